/*
 * Activity that only inflates R.layout.svg_test; initView and initData do nothing.
 */
package com.rendanex.ztl.ui.activity;

import com.rendanex.ztl.R;

import app.ui.base.BaseActivity;

public class SvgTestActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.svg_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}

/*
 * Shows a detail screen whose only wired behavior is that tapping the location text opens
 * ShippingAddressActivity; initView is left empty and all setup runs in initData.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;

public class ScoreShopInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_shop_info;
    }

    @Override
    public void initView() {

    }

    @BindView(R.id.tv_location)
    public TextView tv_location;

    @Override
    public void initData() {
        tv_location.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(ShippingAddressActivity.class);
        }));
    }

}

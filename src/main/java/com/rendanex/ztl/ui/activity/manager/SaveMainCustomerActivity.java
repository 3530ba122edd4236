/*
 * Collects a required customer name and description, then returns both to the caller as strings
 * with RESULT_OK. initData adds a back image that closes, a save text that runs submit, and a
 * close control that hides the tips bar. Unlike the profit screens, validation messages appear in
 * an inline tips bar instead of a toast. submit checks the name, then the description, and shows
 * the first one missing in that bar.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

public class SaveMainCustomerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.et_name)
    public EditText etName;

    @BindView(R.id.et_desc)
    public ScrollEditText etDesc;

    /**
     * The tips bar is made visible by showTip and hidden by the close control.
     */
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;

    @BindView(R.id.tv_tips)
    public TextView tvClose, tvTips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_customer;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("客户及营销");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView imgBack = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imgBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imgBack);
        imgBack.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView tvConfirm = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvConfirm.setText("保存");
        tvConfirm.setTextColor(getResources().getColorStateList(R.color.item_textview_selector1));
        titleBar.setRightView(tvConfirm);
        tvConfirm.setOnClickListener(new DebounceClickListener(v -> submit()));

        // INVISIBLE rather than GONE keeps the bar's space, so the content below does not shift
        // when it is dismissed.
        tvClose.setOnClickListener(new DebounceClickListener(v -> llTips.setVisibility(View.INVISIBLE)));
    }

    public final void submit() {
        // The name is checked first; when both are empty only the name tip shows.
        if (TextUtils.isEmpty(etName.getText())) {
            showTip("客户名称必填");
            return;
        }

        if (TextUtils.isEmpty(etDesc.getText())) {
            showTip("客户简介必填");
            return;
        }

        KeyboardUtils.hideKeyboard(this);

        // Both values go back as plain strings under the keys name and desc.
        Intent intent = new Intent();
        intent.putExtra("name", etName.getText().toString());
        intent.putExtra("desc", etDesc.getText().toString());
        setResult(RESULT_OK, intent);
        close();
    }

    /**
     * Each call replaces the previous tip and shows the bar again, even after it was dismissed.
     */
    public final void showTip(String str) {
        llTips.setVisibility(View.VISIBLE);
        tvTips.setText(str);
    }
}

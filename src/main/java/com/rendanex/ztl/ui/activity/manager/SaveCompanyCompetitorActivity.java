/*
 * Collects a competitor's name and product description and hands them back to the calling screen
 * as the activity result. initData builds the title bar with a back button and a save button. The
 * back button closes without a result, and the save button runs submit. submit checks the two
 * inputs in order and reports the first failure in the tip bar through showTip. When both pass, it
 * returns RESULT_OK with extras "name" and "desc" and closes.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.app.Activity;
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

/**
 * 企业-保存主要竞争对手
 */
public class SaveCompanyCompetitorActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_desc)
    public ScrollEditText etDesc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_competitor;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("主要竞争对手");

        // attachToRoot is false, so inflate returns the inflated view itself, which the cast
        // needs, and TitleBar places it through setLeftView.
        ClickImageView leftImg = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        leftImg.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftImg);
        // Closing here skips setResult, so the caller receives no result data.
        leftImg.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView rightText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_right_text, titleBar, false);
        rightText.setText("保存");
        rightText.setTextColor(getResources().getColorStateList(R.color.item_textview_selector1));
        titleBar.setRightView(rightText);
        rightText.setOnClickListener(new DebounceClickListener(v -> submit()));

        // INVISIBLE hides the tip bar but keeps its space in the layout, so the form below does
        // not shift.
        tvClose.setOnClickListener(new DebounceClickListener(v -> llTips.setVisibility(View.INVISIBLE)));
    }

    public final void submit() {
        // TextUtils.isEmpty treats null and zero-length text alike, so whitespace-only input still
        // passes this check.
        if (TextUtils.isEmpty(etName.getText())) {
            showTip("对手名称必填");
            return;
        }

        if (TextUtils.isEmpty(etDesc.getText())) {
            showTip("产品及简介必填");
            return;
        }

        // The keyboard is hidden only on the success path; a failed check leaves it open for
        // correction.
        KeyboardUtils.hideKeyboard(SaveCompanyCompetitorActivity.this);
        Intent intent = new Intent();
        intent.putExtra("name", etName.getText().toString());
        intent.putExtra("desc", etDesc.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        close();
    }

    /**
     * There is one shared tip bar, so a new message replaces the previous one, and it stays
     * visible until the close label is tapped.
     */
    public final void showTip(String msg) {
        llTips.setVisibility(View.VISIBLE);
        tvTips.setText(msg);
    }
}

/*
 * Shows a form for a name and a description, checks that both are filled in, and returns them to
 * the calling activity as a result. initData builds the title bar with a back button and a save
 * button. save checks the fields in order and shows the first problem in an inline tip bar. On
 * success it puts the text into an Intent under "name" and "desc" and closes with RESULT_OK. The
 * tip bar stays visible until its close control hides it.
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

public class SaveMainSupplierActivity extends BaseActivity {

  @BindView(R.id.title_bar) public TitleBar titleBar;
  @BindView(R.id.tv_tips) public TextView tvTips;
  @BindView(R.id.tv_close) public TextView tvClose;
  @BindView(R.id.ll_tips) public LinearLayout llTips;

  @BindView(R.id.et_name) public EditText etName;
  @BindView(R.id.et_desc) public ScrollEditText etDesc;

  @Override
  public int getLayoutId() {
    return R.layout.activity_main_supplier;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initData() {

    StatusBarUtils.setStatusBarPadding(this, titleBar);
    titleBar.setTitle("供应商信息");

    LayoutInflater inflater = LayoutInflater.from(getContext());

    ClickImageView ivNavBack =
        (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
    ivNavBack.setImageResource(R.mipmap.nav_back);
    titleBar.setLeftView(ivNavBack);
    ivNavBack.setOnClickListener(new DebounceClickListener(v -> close()));
    // 保存
    TextView tvSubmitConfirm =
        (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
    tvSubmitConfirm.setText("保存");
    tvSubmitConfirm.setTextColor(getResources().getColorStateList(R.color.item_textview_selector1));
    titleBar.setRightView(tvSubmitConfirm);
    tvSubmitConfirm.setOnClickListener(new DebounceClickListener(v -> save()));

    // INVISIBLE hides the tip bar but keeps its space in the layout, so the form below does not
    // move.
    tvClose.setOnClickListener(new DebounceClickListener(v -> llTips.setVisibility(View.INVISIBLE)));
  }

  /**
   * The checks stop at the first empty field, so only one tip shows at a time. Whitespace-only
   * text counts as filled, because TextUtils.isEmpty only checks for length zero. The keyboard is
   * hidden before the result is set and the screen closes.
   */
  public final void save() {
    if (TextUtils.isEmpty(etName.getText())) {
      showTip("客户名称必填");
      return;
    }
    if (TextUtils.isEmpty(etDesc.getText())) {
      showTip("客户简介必填");
      return;
    }
    KeyboardUtils.hideKeyboard(this);
    Intent intent = new Intent();
    intent.putExtra("name", etName.getText().toString());
    intent.putExtra("desc", etDesc.getText().toString());
    setResult(Activity.RESULT_OK, intent);
    close();
  }


  /**
   * Makes the tip bar visible and replaces its text. A later call overwrites the earlier message.
   */
  public final void showTip(String tip) {
    llTips.setVisibility(View.VISIBLE);
    tvTips.setText(tip);
  }

}

/*
 * Collects a supplier order (order name, supplier, a weight ratio and a cooperation date) and
 * returns it to the caller as an Intent result. initData builds the back and save buttons in the
 * title bar and lets the close control hide the inline tip bar. It also opens a time picker when
 * the date field is tapped, and the picker writes both the shown date and orderTime. save checks
 * every field in order and shows the first problem in the tip bar. On success it returns the
 * values with RESULT_OK.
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
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.core.main.ui.widget.picker.builder.TimePickerBuilder;
import app.core.main.ui.widget.picker.listener.OnTimeSelectListener;
import app.core.main.ui.widget.picker.view.TimePicker;
import app.util.KeyboardUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SaveSupplyOrderActivity extends BaseActivity {

  @BindView(R.id.title_bar) public TitleBar titleBar;
  @BindView(R.id.tv_tips) public TextView tvTips;
  @BindView(R.id.tv_close) public TextView tvClose;
  @BindView(R.id.ll_tips) public LinearLayout llTips;

  @BindView(R.id.et_name) public EditText etName;
  @BindView(R.id.et_supply) public EditText etSupply;
  @BindView(R.id.et_radio) public EditText etRadio;
  @BindView(R.id.tv_time) public TextView tvTime;

  public TimePicker timePicker;
  /**
   * Start of the chosen day in epoch milliseconds. It stays 0 until a date is picked.
   */
  public long orderTime;

  @Override
  public int getLayoutId() {
    return R.layout.activity_supply_order;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {

    StatusBarUtils.setStatusBarPadding(this, titleBar);
    titleBar.setTitle("供应商订单");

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

    // INVISIBLE keeps the tip bar's space in the layout, so the fields below do not move.
    tvClose.setOnClickListener(new DebounceClickListener(v -> llTips.setVisibility(View.INVISIBLE)));

    tvTime.setOnClickListener(new DebounceClickListener(v -> {
      KeyboardUtils.hideKeyboard(this);
      timePicker.show();
    }));

    // The listener above reads the timePicker field only when tapped, so creating the picker after
    // it is fine.
    setupTimePicker();
  }

  public final void setupTimePicker() {

    // 时间选择器
    TimePickerBuilder builder = new TimePickerBuilder(getContext(),
        new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            // The shown date uses dots between year, month and day.
            tvTime.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Zeroing the time fields stores midnight of the chosen day in the default time zone.
            // So 08:00 and 15:30 on the same day give the same orderTime.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            orderTime = calendar.getTimeInMillis();
          }
        });
    builder.setDialog(false);
    timePicker = builder.build();
  }

  /**
   * Fields are checked in screen order and the first failure becomes the tip. The ratio must lie
   * in (0, 100]: 100 passes, while 0 and 120 are refused with different messages.
   */
  public final void save() {
    if (TextUtils.isEmpty(etName.getText())) {
      showTip("订单名称必填");
      return;
    }
    if (TextUtils.isEmpty(etSupply.getText())) {
      showTip("供应商必填");
      return;
    }
    if (TextUtils.isEmpty(etRadio.getText())) {
      showTip("权重比必填");
      return;
    }
    // The parsed value, not the raw text, is both range-checked and returned as a double under
    // "radio".
    double radio = NumberUtils.parseDoubleRounded(etRadio.getText().toString());
    if (radio <= 0) {
      showTip("权重比必须大于0");
      return;
    }
    if (radio > 100) {
      showTip("权重比必须不大于100");
      return;
    }
    if (TextUtils.isEmpty(tvTime.getText())) {
      showTip("合作时间必填");
      return;
    }

    KeyboardUtils.hideKeyboard(this);
    Intent intent = new Intent();
    intent.putExtra("name", etName.getText().toString());
    intent.putExtra("supply", etSupply.getText().toString());
    intent.putExtra("radio", radio);
    intent.putExtra("time", orderTime);
    setResult(Activity.RESULT_OK, intent);
    close();
  }


  /**
   * Makes the tip bar visible and replaces its text. Each call overwrites the earlier message.
   */
  public final void showTip(String tip) {
    llTips.setVisibility(View.VISIBLE);
    tvTips.setText(tip);
  }

}

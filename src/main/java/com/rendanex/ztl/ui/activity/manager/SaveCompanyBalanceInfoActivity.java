/*
 * Collects one balance sheet entry, a year-month plus eight amounts, and returns it to the calling
 * screen as an activity result rather than storing it. initData sets up the title bar with Cancel
 * (close) and Confirm (submit) and connects the month field to a picker built in initTimePicker.
 * Picking a date fills the month text and selectedTime. submit requires all nine inputs in a fixed
 * order and stops at the first empty one with a toast. It then puts "time" and "value1" to
 * "value8" into an Intent, sets RESULT_OK and closes.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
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

public class SaveCompanyBalanceInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.et_edit_1)
    public EditText etEdit1;

    @BindView(R.id.et_edit_2)
    public EditText etEdit2;

    @BindView(R.id.et_edit_3)
    public EditText etEdit3;

    @BindView(R.id.et_edit_4)
    public EditText etEdit4;

    @BindView(R.id.et_edit_5)
    public EditText etEdit5;

    @BindView(R.id.et_edit_6)
    public EditText etEdit6;

    @BindView(R.id.et_edit_7)
    public EditText etEdit7;

    @BindView(R.id.et_edit_8)
    public EditText etEdit8;

    /**
     * Milliseconds of the picked date at 00:00:00.000 local time, set on each selection; it is not
     * part of the returned Intent.
     */
    public long selectedTime;

    /**
     * Built by initTimePicker at the end of initData and reused for every tap on the month field.
     */
    public TimePicker timePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_balance_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentImageHeader(this, titleBar);
        titleBar.setTitle("资产负债表");

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        TextView cancelView = (TextView) layoutInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        cancelView.setText("取消");
        // One colour state list is shared by both header texts so Cancel and Confirm are styled
        // alike.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.item_textview_update);
        cancelView.setTextColor(colorStateList);
        titleBar.setLeft30View(cancelView);
        cancelView.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView submitView = (TextView) layoutInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        submitView.setText("确定");
        submitView.setTextColor(colorStateList);
        titleBar.setRightView(submitView);
        submitView.setOnClickListener(new DebounceClickListener(v -> submit()));

        // The keyboard is hidden first so it does not cover the picker. timePicker is read only
        // when tapped, by which time initTimePicker below has assigned it.
        tvTime.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            timePicker.show();
        }));

        initTimePicker();
    }

    public final void initTimePicker(){
        final OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The month text uses the device locale and a four-digit year, hyphen, two-digit
                // month pattern; submit returns this string as "time".
                tvTime.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date));
                // Only the time-of-day fields are zeroed; year, month and day stay as the picker
                // returned them.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                selectedTime = calendar.getTimeInMillis();
            }
        };
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(this, timeSelectListener);
        // Only the first two of the six columns are enabled, which matches the year-month text
        // written on selection.
        pvTimeBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pvTimeBuilder.setCancelable(false);
        timePicker = pvTimeBuilder.build();
    }

    public final void submit() {
        // The check is on the displayed month text, so the form cannot be submitted until a month
        // has been picked or the field already holds text.
        if (TextUtils.isEmpty(tvTime.getText())) {
            showMessage("具体年月必填");
            return;
        }

        // The eight amounts are checked one by one in screen order, and only the first empty field
        // is reported.
        if (TextUtils.isEmpty(etEdit1.getText())) {
            showMessage("流动资产必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit2.getText())) {
            showMessage("非流动资产必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit3.getText())) {
            showMessage("资产总计必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit4.getText())) {
            showMessage("流动负债必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit5.getText())) {
            showMessage("非流动负债必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit6.getText())) {
            showMessage("负债总计必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit7.getText())) {
            showMessage("股东权益合计必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit8.getText())) {
            showMessage("负债股东权益合计必填");
            return;
        }

        // The keyboard is dismissed before the screen closes so it does not stay over the caller.
        KeyboardUtils.hideKeyboard(this);

        Intent intent = new Intent();
        // The month is passed as the displayed string, not as selectedTime.
        intent.putExtra("time", tvTime.getText().toString());
        // Each amount is converted with NumberUtils.parseDoubleRounded. Empty input was ruled out
        // above, but the text is not checked further here, and no field is recomputed from the
        // others, so value3 is not derived from value1 and value2.
        intent.putExtra("value1", NumberUtils.parseDoubleRounded(etEdit1.getText().toString()));
        intent.putExtra("value2", NumberUtils.parseDoubleRounded(etEdit2.getText().toString()));
        intent.putExtra("value3", NumberUtils.parseDoubleRounded(etEdit3.getText().toString()));
        intent.putExtra("value4", NumberUtils.parseDoubleRounded(etEdit4.getText().toString()));
        intent.putExtra("value5", NumberUtils.parseDoubleRounded(etEdit5.getText().toString()));
        intent.putExtra("value6", NumberUtils.parseDoubleRounded(etEdit6.getText().toString()));
        intent.putExtra("value7", NumberUtils.parseDoubleRounded(etEdit7.getText().toString()));
        intent.putExtra("value8", NumberUtils.parseDoubleRounded(etEdit8.getText().toString()));

        // The caller receives RESULT_OK with keys time and value1 to value8. Cancel closes without
        // setting a result.
        setResult(Activity.RESULT_OK, intent);
        close();
    }

    /**
     * Every validation message goes through this one method, which shows it as a toast.
     */
    public final void showMessage(String s) {
        showToast(s);
    }

}

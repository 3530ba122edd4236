/*
 * Collects a year and seven required entries for a profit forecast, then returns them to the
 * caller as an activity result. initData sets up cancel and confirm texts, makes the time field
 * open a picker, and builds that picker through showTimePicker. The picker callback writes the
 * year into tvTime and a start-of-day timestamp into selectedTime. submit checks eight fields in
 * order and toasts at the first empty one. Otherwise it returns the year text, six parsed doubles
 * and one free-text description, then closes.
 */
package com.rendanex.ztl.ui.activity.manager;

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
import app.util.NumberUtils;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;
import app.core.main.ui.widget.picker.listener.OnTimeSelectListener;
import app.core.main.ui.widget.picker.builder.TimePickerBuilder;
import app.core.main.ui.widget.picker.view.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SaveCompanyProfitForecastInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * The first six boxes are parsed to doubles in submit. The seventh, the income composition
     * description, goes back as raw text.
     */
    @BindView(R.id.et_edit_7)
    public EditText etEdit1, etEdit2, etEdit3, etEdit4, etEdit5, etEdit6, etEdit7;

    /**
     * Start of the picked day in milliseconds, local time; 0 until a pick is made.
     */
    public long selectedTime;

    /**
     * Built once by showTimePicker when initData ends; the tvTime click handler reads it only on
     * tap.
     */
    public TimePicker pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_profit_forecast_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("盈利预测");

        LayoutInflater inflater = LayoutInflater.from(getContext());

        TextView tvCancel = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvCancel.setText("取消");
        // Both header texts share one ColorStateList.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.item_textview_update);
        tvCancel.setTextColor(colorStateList);
        titleBar.setLeft30View(tvCancel);
        // Cancel only calls close() and sets no result here.
        tvCancel.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView tvConfirm = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(colorStateList);
        titleBar.setRightView(tvConfirm);
        tvConfirm.setOnClickListener(new DebounceClickListener(v -> submit()));

        tvTime.setOnClickListener(new DebounceClickListener(v -> {
            // Closes the keyboard from the entry boxes before the picker opens.
            KeyboardUtils.hideKeyboard(SaveCompanyProfitForecastInfoActivity.this);
            pickerView.show();
        }));

        // Builds the picker without showing it.
        showTimePicker();
    }


    public final void showTimePicker() {
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year is written, so every pick within one year gives the same text.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
                tvTime.setText(formatter.format(date));

                // Keep only the date part of the selection
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                selectedTime = c.getTimeInMillis();
            }
        };

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getContext(), timeSelectListener);
        // Only the first of six flags is true, matching the year-only text written by the
        // listener.
        pickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
        pickerBuilder.setCancelable(false);
        pickerView = pickerBuilder.build();
    }

    public final void submit() {
        // Eight checks run in order and return at the first empty field, so only the earliest
        // missing entry is reported per press.
        if (TextUtils.isEmpty(tvTime.getText())) {
            showTip("预计收入构成年份必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit1.getText())) {
            showTip("应缴纳所得税必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit2.getText())) {
            showTip("所得税必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit3.getText())) {
            showTip("净利润必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit4.getText())) {
            showTip("整体毛利率必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit5.getText())) {
            showTip("总费用必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit6.getText())) {
            showTip("营业总收入必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit7.getText())) {
            showTip("收入组成描述必填");
            return;
        }

        // Reached only when all eight fields are non-empty.
        KeyboardUtils.hideKeyboard(this);

        Intent intent = new Intent();
        // The keys are time and value1 to value7. value1 to value6 follow the check order: tax
        // payable, income tax, net profit, overall gross margin, total expenses, total operating
        // revenue.
        intent.putExtra("time", tvTime.getText().toString());
        intent.putExtra("value1", NumberUtils.parseDoubleRounded(etEdit1.getText().toString()));
        intent.putExtra("value2", NumberUtils.parseDoubleRounded(etEdit2.getText().toString()));
        intent.putExtra("value3", NumberUtils.parseDoubleRounded(etEdit3.getText().toString()));
        intent.putExtra("value4", NumberUtils.parseDoubleRounded(etEdit4.getText().toString()));
        intent.putExtra("value5", NumberUtils.parseDoubleRounded(etEdit5.getText().toString()));
        intent.putExtra("value6", NumberUtils.parseDoubleRounded(etEdit6.getText().toString()));
        // value7 is put as a String extra, unlike the double extras above, so the caller must read
        // it as text.
        intent.putExtra("value7", etEdit7.getText().toString());
        // The result is set before close() so it goes back with the finishing activity.
        setResult(RESULT_OK, intent);
        close();
    }

    /**
     * Sends every validation message through the base class toast.
     */
    public final void showTip(String str) {
        showToast(str);
    }
}

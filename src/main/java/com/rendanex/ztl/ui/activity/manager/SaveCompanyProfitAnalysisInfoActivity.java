/*
 * Collects a year-month and four required figures for a profitability analysis entry, then returns
 * them to the calling screen as an activity result. initData puts cancel and confirm texts in the
 * title bar, makes the time field open a picker, and builds that picker once through
 * showTimePicker. The picker callback writes the formatted month into tvTime and a start-of-day
 * timestamp into selectedTime. submit checks the fields in order and stops at the first empty one
 * with a toast; otherwise it puts the time text and four parsed doubles into the result Intent and
 * closes.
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

public class SaveCompanyProfitAnalysisInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * submit checks these boxes in order 1 to 4 and returns them as value1 to value4: gross
     * margin, debt ratio, return on equity and inventory turnover.
     */
    @BindView(R.id.et_edit_4)
    public EditText etEdit1, etEdit2, etEdit3, etEdit4;

    /**
     * Start of the picked day in milliseconds, local time; stays 0 until a date is picked.
     */
    public long selectedTime;

    /**
     * Built once by showTimePicker at the end of initData. The tvTime click handler reads this
     * field only when clicked, so the picker exists before any tap can reach it.
     */
    public TimePicker pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_profit_analysis_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("盈利能力分析");

        LayoutInflater inflater = LayoutInflater.from(getContext());

        TextView tvCancel = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvCancel.setText("取消");
        // One ColorStateList is shared by both header texts.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.item_textview_update);
        tvCancel.setTextColor(colorStateList);
        titleBar.setLeft30View(tvCancel);
        // Cancel only calls close(); unlike submit it sets no result here.
        tvCancel.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView tvConfirm = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(colorStateList);
        titleBar.setRightView(tvConfirm);
        tvConfirm.setOnClickListener(new DebounceClickListener(v -> submit()));

        tvTime.setOnClickListener(new DebounceClickListener(v -> {
            // Hides any soft keyboard left open by an amount box so it does not stay up over the
            // picker.
            KeyboardUtils.hideKeyboard(SaveCompanyProfitAnalysisInfoActivity.this);
            pickerView.show();
        }));

        // Builds pickerView without showing it; it appears only when tvTime is tapped.
        showTimePicker();
    }


    public final void showTimePicker() {
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are written, so any two days in the same month give the same
                // text.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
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
        // Of the six flags only the first two are true, matching the year-month text the listener
        // writes.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.setCancelable(false);
        pickerView = pickerBuilder.build();
    }

    public final void submit() {
        // Checks run top to bottom and return at the first empty field, so one press shows at most
        // one tip, for the earliest missing entry.
        if (TextUtils.isEmpty(tvTime.getText())) {
            showTip("具体年月必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit1.getText())) {
            showTip("毛利率必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit2.getText())) {
            showTip("资产负债率必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit3.getText())) {
            showTip("净资产收益率必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit4.getText())) {
            showTip("存货周转率必填");
            return;
        }

        // Reached only when the time and all four boxes are non-empty.
        KeyboardUtils.hideKeyboard(this);

        // The caller reads the keys time and value1 to value4; time is the displayed year-month
        // text, not selectedTime.
        Intent intent = new Intent();
        intent.putExtra("time", tvTime.getText().toString());
        intent.putExtra("value1", NumberUtils.parseDoubleRounded(etEdit1.getText().toString()));
        intent.putExtra("value2", NumberUtils.parseDoubleRounded(etEdit2.getText().toString()));
        intent.putExtra("value3", NumberUtils.parseDoubleRounded(etEdit3.getText().toString()));
        intent.putExtra("value4", NumberUtils.parseDoubleRounded(etEdit4.getText().toString()));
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

/*
 * Collects a year-month, operating revenue and net profit, then returns them to the calling screen
 * as an activity result. initData sets up cancel and confirm texts, makes the time field open a
 * picker, and builds that picker through showTimePicker. The picker callback fills tvTime with the
 * year-month and selectedTime with a start-of-day timestamp. submit checks three fields in order
 * and stops at the first empty one with a toast. Otherwise it returns the time text and two parsed
 * doubles, then closes.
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

public class SaveCompanyProfitInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * submit reads etEdit1 as operating revenue and etEdit2 as net profit.
     */
    @BindView(R.id.et_edit_2)
    public EditText etEdit1, etEdit2;

    /**
     * Start of the picked day in milliseconds, local time; 0 until a pick.
     */
    public long selectedTime;

    /**
     * Created by showTimePicker at the end of initData; read by the tvTime click handler only when
     * tapped.
     */
    public TimePicker pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_profit_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("收益情况");

        LayoutInflater inflater = LayoutInflater.from(getContext());

        TextView tvCancel = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvCancel.setText("取消");
        // One ColorStateList is shared by both header texts.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.item_textview_update);
        tvCancel.setTextColor(colorStateList);
        titleBar.setLeft30View(tvCancel);
        // Cancel only calls close(); it sets no result here.
        tvCancel.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView tvConfirm = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(colorStateList);
        titleBar.setRightView(tvConfirm);
        tvConfirm.setOnClickListener(new DebounceClickListener(v -> submit()));

        tvTime.setOnClickListener(new DebounceClickListener(v -> {
            // Closes any open keyboard before the picker is shown.
            KeyboardUtils.hideKeyboard(SaveCompanyProfitInfoActivity.this);
            pickerView.show();
        }));

        // Builds the picker now; it is shown only on a tvTime tap.
        showTimePicker();
    }


    public final void showTimePicker() {
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Year and month only; every day of one month gives the same text.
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
        // Only the first two of six flags are true, matching the year-month text.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.setCancelable(false);
        pickerView = pickerBuilder.build();
    }

    public final void submit() {
        // Checks return at the first empty field, so one press reports one missing entry.
        if (TextUtils.isEmpty(tvTime.getText())) {
            showTip("具体年月必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit1.getText())) {
            showTip("营业收入必填");
            return;
        }

        if (TextUtils.isEmpty(etEdit2.getText())) {
            showTip("净利润必填");
            return;
        }

        // Reached only when time, revenue and profit are all filled in.
        KeyboardUtils.hideKeyboard(this);

        // The caller reads the keys time, value1 and value2; time carries the tvTime text.
        Intent intent = new Intent();
        intent.putExtra("time", tvTime.getText().toString());
        intent.putExtra("value1", NumberUtils.parseDoubleRounded(etEdit1.getText().toString()));
        intent.putExtra("value2", NumberUtils.parseDoubleRounded(etEdit2.getText().toString()));
        // The result is set before close() so it goes back with the finishing activity.
        setResult(RESULT_OK, intent);
        close();
    }

    /**
     * All validation messages go through the base class toast.
     */
    public final void showTip(String str) {
        showToast(str);
    }
}

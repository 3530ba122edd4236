/*
 * Records one milestone in a company's history, made of a picked date and a background text, and
 * returns both to the caller as the activity result. initData sets up the title bar, the tip bar's
 * close label and the date label, then builds the picker. The picker's selection handler writes
 * both the visible label and the start-of-day timestamp in time. submit checks the label and the
 * text and shows the first failure through showTip. When both pass, it returns RESULT_OK with
 * extras "time" and "background".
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
import app.util.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 企业-保存历史沿革
 */
public class SaveCompanyHistoryActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.et_background)
    public EditText etBackground;

    /**
     * Start of the picked day in epoch milliseconds, default time zone. It stays 0 until a date is
     * chosen, but submit will not proceed while tvTime is empty.
     */
    public long time;
    public TimePicker dateSelector;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_history;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("历史沿革");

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

        // INVISIBLE hides the tip bar but keeps its space, so the form does not shift.
        tvClose.setOnClickListener(new DebounceClickListener(v -> llTips.setVisibility(View.INVISIBLE)));

        // The keyboard is hidden before the picker opens. dateSelector is assigned by
        // initTimePicker at the end of initData, before any tap can arrive.
        tvTime.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(SaveCompanyHistoryActivity.this);
            dateSelector.show();
        }));

        initTimePicker();
    }

    public final void initTimePicker() {
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label shows year.month.day; the lines below reset time to that day's start.
                tvTime.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Zeroing the clock fields makes every pick on the same day give one value. For
                // example, 09:12:45.300 becomes 00:00:00.000 of that day.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                time = calendar.getTimeInMillis();
            }
        };
        TimePickerBuilder dateSelectorBuilder = new TimePickerBuilder(getContext(), timeSelectListener);
        dateSelectorBuilder.setCancelable(false);
        dateSelector = dateSelectorBuilder.build();
    }

    public final void submit() {
        // The label is checked rather than time, because only the selection handler fills either
        // one, so an empty label means no date was picked.
        if (TextUtils.isEmpty(tvTime.getText())) {
            showTip("时间必填");
            return;
        }

        if (TextUtils.isEmpty(etBackground.getText())) {
            showTip("背景必填");
            return;
        }

        // The keyboard is hidden only once every check passes; a failed check keeps it open for
        // correction.
        KeyboardUtils.hideKeyboard(SaveCompanyHistoryActivity.this);
        Intent intent = new Intent();
        // "time" is sent as a long and "background" as the entered text.
        intent.putExtra("time", time);
        intent.putExtra("background", etBackground.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        close();
    }

    /**
     * There is one shared tip bar, so a new message replaces the earlier one until the close label
     * is tapped.
     */
    public final void showTip(String msg) {
        llTips.setVisibility(View.VISIBLE);
        tvTips.setText(msg);
    }
}

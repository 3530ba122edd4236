/*
 * Collects a name and a day range for filtering and passes them to one listener when the user
 * confirms. The two date labels open the same pickDay method, which stores the chosen day into
 * beginTime or endTime and writes it into the matching label. Reset puts both fields back to -1.
 * Confirm reads the fields as they stand at that moment and closes the popup whether or not a
 * listener was set.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rendanex.ztl.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.main.ui.widget.picker.builder.TimePickerBuilder;
import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Filter of the project admin list: a name (et_name) and a joining period whose first and last
 * day are picked with the date picker (tv_begin_time, tv_end_time). tv_reset clears all three;
 * tv_confirm reports them and closes. The period is reported as epoch milliseconds of the start
 * of the first day and the end of the last day, -1 where no day was picked.
 */
public class AdminPopup extends BasePopupWindow {

    public EditText nameView;
    public TextView beginView;
    public TextView endView;
    /**
     * -1 means no day was picked; pickDay treats only positive values as a stored day, so with -1
     * the picker opens on the current day.
     */
    public long beginTime = -1;
    public long endTime = -1;
    public OnFilterListener filterListener;
    /**
     * Formats only the day, so the end label shows the picked day even though endTime holds its
     * last millisecond.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public interface OnFilterListener {
        void onFilter(String searchName, long beginTime, long endTime);
    }

    public AdminPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        nameView = (EditText) findViewById(R.id.et_name);
        beginView = (TextView) findViewById(R.id.tv_begin_time);
        endView = (TextView) findViewById(R.id.tv_end_time);
        beginView.setOnClickListener(new DebounceClickListener(view -> pickDay(true)));
        endView.setOnClickListener(new DebounceClickListener(view -> pickDay(false)));
        findViewById(R.id.tv_reset).setOnClickListener(new DebounceClickListener(view -> {
            nameView.setText("");
            // The fields are cleared along with the labels, so a later confirm reports -1 for
            // both.
            beginTime = -1;
            endTime = -1;
            beginView.setText("");
            endView.setText("");
        }));
        findViewById(R.id.tv_confirm).setOnClickListener(new DebounceClickListener(view -> {
            if (filterListener != null) {
                // Nothing links the two days, so the listener gets them in whatever order they
                // were picked; the name may be empty after trimming.
                filterListener.onFilter(nameView.getText().toString().trim(), beginTime, endTime);
            }
            dismiss();
        }));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_admin);
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.filterListener = listener;
    }

    public void showPopup() {
        showPopupWindow();
    }

    public final void pickDay(boolean begin) {
        Calendar start = Calendar.getInstance();
        // The picker opens on the day already stored for the chosen end, or on the current day
        // when none is stored.
        long current = begin ? beginTime : endTime;
        if (current > 0) {
            start.setTimeInMillis(current);
        }
        new TimePickerBuilder(getContext(), (date, v) -> {
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            if (begin) {
                // The start bound is truncated to 00:00:00.000 local time, so records from any
                // time on the first day fall inside the range.
                day.set(Calendar.HOUR_OF_DAY, 0);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.SECOND, 0);
                day.set(Calendar.MILLISECOND, 0);
                beginTime = day.getTimeInMillis();
                beginView.setText(dateFormat.format(new Date(beginTime)));
            } else {
                // The end bound is the day's last millisecond: on a 24-hour day, endTime = that
                // day's midnight + 86,399,999 ms, which keeps the whole last day inside an
                // inclusive comparison.
                day.set(Calendar.HOUR_OF_DAY, 23);
                day.set(Calendar.MINUTE, 59);
                day.set(Calendar.SECOND, 59);
                day.set(Calendar.MILLISECOND, 999);
                endTime = day.getTimeInMillis();
                endView.setText(dateFormat.format(new Date(endTime)));
            }
        }).setDate(start).build().show();
    }
}

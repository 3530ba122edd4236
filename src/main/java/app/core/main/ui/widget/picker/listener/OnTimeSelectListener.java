package app.core.main.ui.widget.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Confirm callback of the date/time picker (TimePicker): the chosen date and the confirm button.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

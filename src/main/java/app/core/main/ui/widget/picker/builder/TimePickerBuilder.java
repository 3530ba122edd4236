package app.core.main.ui.widget.picker.builder;

import android.content.Context;

import java.util.Calendar;

import app.core.main.ui.widget.picker.listener.OnTimeSelectListener;
import app.core.main.ui.widget.picker.view.TimePicker;

/**
 * Collects the settings of a date/time picker; build() creates the TimePicker.
 * type = which of year, month, day, hour, minute, second are shown (default year, month, day);
 * setCancelable(false) = a touch outside does not close it; setDialog(true) = shown
 * in the middle of the screen instead of at the bottom.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener selectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public Calendar date;
    public boolean cancelable = true;
    public boolean asDialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setDialog(boolean asDialog) {
        this.asDialog = asDialog;
        return this;
    }

    public TimePicker build() {
        return new TimePicker(this);
    }
}

package app.core.main.ui.widget.picker.view;

import android.view.View;

import com.rendanex.ztl.ui.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.main.ui.widget.picker.builder.TimePickerBuilder;
import app.core.main.ui.widget.picker.listener.OnTimeSelectListener;

/**
 * Date/time picker: wheels for year (1900-2100), month, day, hour, minute and second, of which
 * type[] chooses the ones shown. It starts at the builder's date (default now); the day wheel
 * follows the length of the chosen month. Confirm reports the date made of all six wheels, the
 * hidden ones keeping the start date's values.
 */
public class TimePicker extends BasePickerView {

    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2100;
    public static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public final WheelView[] wheels = new WheelView[6];
    public final OnTimeSelectListener selectListener;

    public TimePicker(TimePickerBuilder builder) {
        super(builder.context);
        this.selectListener = builder.selectListener;
        setCancelable(builder.cancelable);
        setAsDialog(builder.asDialog);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        int[] firsts = {START_YEAR, 1, 1, 0, 0, 0};
        int[] lasts = {END_YEAR, 12, 31, 23, 59, 59};
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = addWheel();
            wheel.setCyclic(builder.cyclic);
            wheel.setLabel(LABELS[i]);
            wheel.setAdapter(new WheelView.ListAdapter<>(range(firsts[i], lasts[i])));
            wheel.setCurrentItem(values[i] - firsts[i]);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
        updateDays();
    }

    @Override
    public void onSubmit(View submitButton) {
        if (selectListener != null) {
            selectListener.onTimeSelect(selectedCalendar().getTime(), submitButton);
        }
    }

    public final Calendar selectedCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1 + wheels[2].getCurrentItem(),
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        return calendar;
    }

    /**
     * Gives the day wheel as many days as the chosen month has, keeping the day where possible.
     */
    public final void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2].getItemsCount() == days) {
            return;
        }
        int day = Math.min(wheels[2].getCurrentItem(), days - 1);
        wheels[2].setAdapter(new WheelView.ListAdapter<>(range(1, days)));
        wheels[2].setCurrentItem(day);
    }

    public static List<Integer> range(int first, int last) {
        List<Integer> values = new ArrayList<>();
        for (int value = first; value <= last; value++) {
            values.add(value);
        }
        return values;
    }
}

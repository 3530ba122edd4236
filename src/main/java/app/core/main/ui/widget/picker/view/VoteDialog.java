package app.core.main.ui.widget.picker.view;

import android.view.View;

import com.rendanex.ztl.ui.widget.wheelview.view.WheelView;

import java.util.List;

import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.listener.OnOptionsSelectChangeListener;
import app.core.main.ui.widget.picker.listener.OnOptionsSelectListener;

/**
 * Options picker with up to three linked wheels: the second wheel lists options2.get(index of the
 * first) and the third options3.get(first).get(second), e.g. province / city / district. Wheels
 * without options are hidden. Built by VoteDialogBuilder; confirm reports the three indexes.
 * setSelectOptions, setSelectedIndex and selectProvince / selectCity / selectArea are the same
 * call.
 */
public class VoteDialog<T> extends BasePickerView {

    public final WheelView wheel1;
    public final WheelView wheel2;
    public final WheelView wheel3;
    public List<T> options1;
    public List<? extends List<?>> options2;
    public List<? extends List<? extends List<?>>> options3;
    public final OnOptionsSelectListener selectListener;
    public final OnOptionsSelectChangeListener changeListener;

    public VoteDialog(VoteDialogBuilder builder) {
        super(builder.context);
        this.selectListener = builder.selectListener;
        this.changeListener = builder.changeListener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        if (builder.title != null) {
            setTitleText(builder.title);
        }
        if (builder.submitText != null) {
            setSubmitText(builder.submitText);
        }
        if (builder.submitColor != null) {
            setSubmitColor(builder.submitColor);
        }
        if (builder.backgroundColor != null) {
            setBackgroundColor(builder.backgroundColor);
        }
        if (builder.labels != null) {
            wheel1.setLabel(builder.labels[0]);
            wheel2.setLabel(builder.labels[1]);
            wheel3.setLabel(builder.labels[2]);
        }
        wheel1.setOnItemSelectedListener(index -> {
            fillWheel2(index);
            notifyChanged();
        });
        wheel2.setOnItemSelectedListener(index -> {
            fillWheel3(wheel1.getCurrentItem(), index);
            notifyChanged();
        });
        wheel3.setOnItemSelectedListener(index -> notifyChanged());
        setPicker(null, null, null);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel1.setAdapter(new WheelView.ListAdapter<>(options1));
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillWheel2(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        fillWheel2(wheel1.getCurrentItem());
        wheel2.setCurrentItem(option2);
        fillWheel3(wheel1.getCurrentItem(), wheel2.getCurrentItem());
        wheel3.setCurrentItem(option3);
    }

    public void setSelectedIndex(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectedIndex(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectedIndex(int option1, int option2, int option3) {
        setSelectOptions(option1, option2, option3);
    }

    public void selectProvince(int province) {
        setSelectOptions(province, 0, 0);
    }

    public void selectCity(int province, int city) {
        setSelectOptions(province, city, 0);
    }

    public void selectArea(int province, int city, int area) {
        setSelectOptions(province, city, area);
    }

    @Override
    public void onSubmit(View submitButton) {
        if (selectListener == null) {
            return;
        }
        int o1 = wheel1.getCurrentItem();
        int o2 = options2 == null ? 0 : clamp(wheel2.getCurrentItem(), sizeAt(options2, o1));
        int o3 = 0;
        if (options3 != null && o1 < options3.size() && options3.get(o1) != null) {
            o3 = clamp(wheel3.getCurrentItem(), sizeAt(options3.get(o1), o2));
        }
        selectListener.onOptionsSelect(o1, o2, o3, submitButton);
    }

    public final void fillWheel2(int option1) {
        if (options2 == null) {
            wheel2.setAdapter(null);
        } else {
            wheel2.setAdapter(new WheelView.ListAdapter<>(listAt(options2, option1)));
        }
        fillWheel3(option1, 0);
    }

    public final void fillWheel3(int option1, int option2) {
        if (options3 == null) {
            wheel3.setAdapter(null);
        } else {
            List<? extends List<?>> level = option1 < options3.size() ? options3.get(option1) : null;
            wheel3.setAdapter(new WheelView.ListAdapter<>(level == null ? null : listAt(level, option2)));
        }
    }

    public final void notifyChanged() {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem());
        }
    }

    public static List<?> listAt(List<? extends List<?>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() ? lists.get(index) : null;
    }

    public static int sizeAt(List<? extends List<?>> lists, int index) {
        List<?> list = listAt(lists, index);
        return list == null ? 0 : list.size();
    }

    public static int clamp(int index, int size) {
        return index >= 0 && index < size ? index : 0;
    }
}

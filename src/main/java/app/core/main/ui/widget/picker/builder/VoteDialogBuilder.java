package app.core.main.ui.widget.picker.builder;

import android.content.Context;

import app.core.main.ui.widget.picker.listener.OnOptionsSelectChangeListener;
import app.core.main.ui.widget.picker.listener.OnOptionsSelectListener;
import app.core.main.ui.widget.picker.view.VoteDialog;

/**
 * Collects the settings of an options picker; build() creates the VoteDialog.
 * setBackgroundColor is the colour behind the wheels.
 */
public class VoteDialogBuilder {

    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public String title;
    public String submitText;
    public Integer submitColor;
    public Integer backgroundColor;
    public String[] labels;

    public VoteDialogBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public VoteDialogBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public VoteDialogBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public VoteDialogBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public VoteDialogBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Unit text shown after the centre item of each wheel.
     */
    public VoteDialogBuilder setLabels(String label1, String label2, String label3) {
        this.labels = new String[]{label1, label2, label3};
        return this;
    }

    public VoteDialogBuilder setOnSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public <T> VoteDialog<T> build() {
        return new VoteDialog<>(this);
    }
}

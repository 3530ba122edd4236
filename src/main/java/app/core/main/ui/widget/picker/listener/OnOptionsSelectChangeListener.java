package app.core.main.ui.widget.picker.listener;

/**
 * Called while the options picker is open, each time a wheel settles on another item.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

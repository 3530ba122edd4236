/*
 * Callback that receives the wheel's current vertical scroll offset.
 */
package app.ui.picker.listener;

public interface WheelScrollListener {
    void onScrolled(int currentScrollY);
}

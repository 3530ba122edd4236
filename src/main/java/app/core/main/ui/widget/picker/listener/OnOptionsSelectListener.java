package app.core.main.ui.widget.picker.listener;

import android.view.View;

/**
 * Confirm callback of the options picker (VoteDialog): the index chosen on each wheel (0 for a
 * wheel that is not shown) and the confirm button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

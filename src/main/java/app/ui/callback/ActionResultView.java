/*
 * Callback reporting an action's outcome as a success flag plus a message string.
 */
package app.ui.callback;

import app.ui.base.BaseView;

public interface ActionResultView extends BaseView {
    void showActionResult(boolean isSuccess, String msg);
}

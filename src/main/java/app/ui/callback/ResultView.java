/*
 * Extends BaseView with one callback reporting a success flag and a result string.
 */
package app.ui.callback;

import app.ui.base.BaseView;

public interface ResultView extends BaseView {
    void showResult(boolean success, String resultInfo);
}

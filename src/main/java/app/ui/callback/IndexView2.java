/*
 * Extends BaseView with one callback that reports a new int index.
 */
package app.ui.callback;

import app.ui.base.BaseView;

public interface IndexView2 extends BaseView {
    void onIndexChanged(int index);
}

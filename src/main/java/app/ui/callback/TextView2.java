/*
 * Extends BaseView with one callback that receives a text string.
 */
package app.ui.callback;

import app.ui.base.BaseView;

public interface TextView2 extends BaseView {
    void showText(String text);
}

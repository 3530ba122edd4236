/*
 * Callback carrying a single boolean toggle state for the implementer to show.
 */
package app.ui.callback;

import app.ui.base.BaseView;

public interface ToggleStateView extends BaseView {

    void showToggleState(boolean isToggle);

}

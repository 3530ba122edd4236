/*
 * Extends BaseView with four boolean setters that independently toggle comments, sharing,
 * following and subscribing.
 */
package app.ui.callback;

import app.ui.base.BaseView;

public interface ToggleView2 extends BaseView {
    void setAllowComments(boolean isAllow);

    void setAllowShare(boolean isAllow);

    void setAllowFollow(boolean isAllow);

    void setAllowSubscribe(boolean isAllow);
}

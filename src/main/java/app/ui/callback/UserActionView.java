/*
 * Callbacks delivering a User detail object and a signal that logout happened.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.User;

import app.ui.base.BaseView;

public interface UserActionView extends BaseView {
    void showUserDetail(User user);

    void showLoggedOut();
}

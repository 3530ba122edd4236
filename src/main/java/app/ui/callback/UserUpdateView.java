/*
 * Callbacks for a user update: the updated User, or an error string.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.User;

import app.ui.base.BaseView;

public interface UserUpdateView extends BaseView {
    void showUpdatedUser(User user);

    void showUpdateError(String error);
}

/*
 * Callback receiving a User paired with an isSuccess flag.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.User;

import app.ui.base.BaseView;

/**
 * 用户信息视图
 *
 */
public interface UserInfoView extends BaseView {

    void showUserInfo(boolean isSuccess, User user);

}

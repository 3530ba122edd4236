/*
 * Callback receiving a single InviteCode object for the implementer to display.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.InviteCode;

import app.ui.base.BaseView;

/**
 * 邀请码视图
 *
 */
public interface InviteCodeView extends BaseView {

    void showInviteCode(InviteCode inviteCode);

}

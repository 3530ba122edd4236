/*
 * Receives WeChat SDK callbacks carried by intents and turns a successful authorization code into
 * a server request, then closes itself. initData creates the API handle and hands the launching
 * intent to handleIntent, and onNewIntent does the same for later intents, so onResp runs with
 * this activity as handler. With a user session the code goes to sendVerificationCode and the
 * result returns through showActionResult; without one it goes to loginWithWechatCode and returns
 * through showUserDetail. Success posts an EventBus message, and failures, request errors and
 * requests from WeChat all end in close().
 */
package com.rendanex.ztl.wxapi;

import android.content.Intent;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.User;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.base.BaseActivity;
import app.api.UserRepository;
import app.data.UserSession;
import app.ui.callback.ActionResultView;
import app.ui.callback.UserActionView;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, UserActionView, ActionResultView {
    public UserRepository mAccountController;
    public IWXAPI mWxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_null;
    }

    @Override
    public void initView() {
        mAccountController = new UserRepository();
    }

    @Override
    public void initData() {
        // The false argument turns off the SDK's signature check on the WeChat app; the handle is
        // kept so onNewIntent can reuse it.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            Intent intent = getIntent();
            mWxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not served; the activity just closes.
        close();
    }

    @Override
    public void onResp(BaseResp resp) {

        com.orhanobut.logger.Logger.d("ErrCode: " + resp.errCode, new Object[0]);
        com.orhanobut.logger.Logger.d("respType: " + resp.getType(), new Object[0]);
        // errCode 0 with type 1 is a successful authorization response
        if (resp.errCode == 0 && resp.getType() == 1) {
            // The cast holds only because type 1 is the SDK's SendAuth response type, which the
            // condition above has already checked.
            String code = ((SendAuth.Resp) resp).code;
            com.orhanobut.logger.Logger.d("登录成功", new Object[0]);

            // a logged-in user binds WeChat, otherwise the code is used to log in
            if (UserSession.getInstance().isLoggedIn()) {
                // mAccountController comes from initView, so that must have run before any
                // response reaches this point.
                mAccountController.sendVerificationCode(code, (ActionResultView) this);
            } else {
                mAccountController.loginWithWechatCode(code, (UserActionView) this);
            }
        } else {
            close();

        }

    }

    @Override
    public void onRequestError(String err) {
        super.onRequestError(err);
        // A failed request ends the flow with no retry; the base class handles the error first.
        close();
    }


    public void onRequestStart() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // This relies on initData having set mWxApi; setIntent keeps getIntent in step with the
        // intent being handled.
        mWxApi.handleIntent(intent, this);
    }

    // BaseSubscriber calls this when a request completes or fails, so each request ends here.
    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        close();
    }

    @Override
    public void showUserDetail(User user) {
        // Screens listening on the default EventBus learn of the login only through this message
        // name.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("WECHAT_LOGIN_SUCC"));
        close();
    }

    @Override
    public void showLoggedOut() {
    }

    @Override
    public void showActionResult(boolean succ, String msg) {
        // A bind the server refused changes nothing.
        if (!succ) {
            close();
            return;
        }
        // The flag is set only if a session still exists when the result arrives; the event is
        // posted either way.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().getUser().setWxLoginResultCode(1);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("WECHAT_BIND_SUCC"));
        close();
    }


}

package com.rendanex.ztl.login;

import static com.rendanex.ztl.login.LoginFlow.opened;
import static com.rendanex.ztl.login.LoginFlow.smsCode;
import static com.rendanex.ztl.login.LoginFlow.tap;
import static com.rendanex.ztl.login.LoginFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.login.BindWXActivity;
import com.rendanex.ztl.ui.activity.login.LoginVerifyActivity;
import com.rendanex.ztl.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.UserSession;

/** J06-J19, J115: each job reached from the launcher, served by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    LoginFlow.Events events;

    @Before
    public void install() {
        events = LoginFlow.freshInstall();
    }

    @After
    public void uninstall() {
        LoginFlow.uninstall(events);
    }

    @Test
    public void j06SmsCodeLogin() throws Exception {
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        tap(login.btnLogin);
        assertEquals("请输入手机号码", toast());
        login.etAccount.setText("1357007");
        tap(login.btnLogin);
        assertEquals("手机号码格式错误", toast());
        tap(login.tvGetCode);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mobile_valid), toast());
        login.etAccount.setText("13570070001");
        tap(login.btnLogin);
        assertEquals("请输入验证码", toast());

        tap(login.tvGetCode);
        assertTrue(AppStart.waitFor(() -> login.smsCodeId != null));
        assertTrue(login.tvGetCode.getText().toString().endsWith("秒"));
        assertFalse(login.tvGetCode.isClickable());
        String code = smsCode("13570070001");
        login.etCode.setText(code.equals("000000") ? "000001" : "000000");
        tap(login.btnLogin);
        assertTrue(AppStart.waitFor(() -> "验证码错误或已过期".equals(toast())));
        login.etCode.setText(code);
        tap(login.btnLogin);
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("M7001", UserSession.getInstance().getUser().getCode());
        assertTrue(events.commands.contains("LOGIN_SUCCESS"));
        assertEquals("M7001", LoginFlow.pushAlias());
        assertTrue(login.isFinishing());
    }

    @Test
    public void j07j08PasswordLoginOnANewDeviceVerifiedBySms() throws Exception {
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        LoginFlow.passwordLogin(login, "13570070002", "device7002");
        assertFalse(UserSession.getInstance().isLoggedIn());
        LoginVerifyActivity verify = opened(LoginVerifyActivity.class);
        assertEquals("13570070002", verify.etAccout.getText().toString());
        tap(verify.tvGetCode);
        assertTrue(AppStart.waitFor(() -> verify.smsCodeId != null));
        verify.etCode.setText(smsCode("13570070002"));
        tap(verify.btnRegister);
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertTrue(events.commands.contains("LOGIN_SUCCESS"));
        assertTrue(verify.isFinishing());

        // This device is now the user's: the password alone logs in.
        UserSession.getInstance().clearUser();
        LoginFlow.passwordLogin(LoginFlow.loginScreen(AppStart.startFromLauncher()), "13570070002", "device7002");
        assertEquals("M7002", UserSession.getInstance().getUser().getCode());
    }

    @Test
    public void j09j10j115WechatLoginBindAndCallback() throws Exception {
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        tap(login.ivWechat);
        assertEquals("请先安装微信", toast());

        // J115 -> J09 result 2: a WeChat identity bound to no user opens BindWXActivity (J10).
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                LoginFlow.wechatAuthCallback("wx-auth-7004")).setup().get();
        AppStart.settle();
        assertTrue(entry.isFinishing());
        BindWXActivity bind = opened(BindWXActivity.class);
        tap(bind.btnLogin);
        assertEquals("请输入手机号码", toast());
        bind.etAccout.setText("13570070004");
        tap(bind.tvGetCode);
        assertTrue(AppStart.waitFor(() -> bind.smsCodeId != null));
        bind.etCode.setText(smsCode("13570070004"));
        tap(bind.btnLogin);
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("M7004", UserSession.getInstance().getUser().getCode());
        assertTrue(events.commands.contains("WECHAT_LOGIN_SUCC"));
        assertTrue(bind.isFinishing() && login.isFinishing());

        // J09 result 1: the identity is now bound, so the next WeChat login logs the user in.
        UserSession.getInstance().clearUser();
        events.commands.clear();
        LoginActivity again = LoginFlow.loginScreen(AppStart.startFromLauncher());
        Robolectric.buildActivity(WXEntryActivity.class, LoginFlow.wechatAuthCallback("wx-auth-7004")).setup();
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("M7004", UserSession.getInstance().getUser().getCode());
        assertEquals("M7004", LoginFlow.pushAlias());
        assertTrue(events.commands.contains("LOGIN_SUCCESS") && events.commands.contains("WECHAT_LOGIN_SUCC"));
        assertTrue(again.isFinishing());

        // J115 for a logged-in user: the callback binds the identity to that user.
        UserSession.getInstance().clearUser();
        LoginFlow.loggedIn("13570070005", "bound7005");
        events.commands.clear();
        Robolectric.buildActivity(WXEntryActivity.class, LoginFlow.wechatAuthCallback("wx-auth-7005")).setup();
        assertTrue(AppStart.waitFor(() -> events.commands.contains("WECHAT_BIND_SUCC")));
        assertEquals(1, UserSession.getInstance().getUser().getWxLoginResultCode());
        UserSession.getInstance().clearUser();
        Robolectric.buildActivity(WXEntryActivity.class, LoginFlow.wechatAuthCallback("wx-auth-7005")).setup();
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("M7005", UserSession.getInstance().getUser().getCode());
    }
}

package com.rendanex.ztl.login;

import static com.rendanex.ztl.login.LoginFlow.opened;
import static com.rendanex.ztl.login.LoginFlow.smsCode;
import static com.rendanex.ztl.login.LoginFlow.tap;
import static com.rendanex.ztl.login.LoginFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.InfomationEditActivity;
import com.rendanex.ztl.ui.activity.InvestmentSelectActivity;
import com.rendanex.ztl.ui.activity.SettingActivity;
import com.rendanex.ztl.ui.activity.investor.PostInvestmentActivity;
import com.rendanex.ztl.ui.activity.login.InvestorCheckActivity;
import com.rendanex.ztl.ui.activity.login.InvestorCheckSuccessActivity;
import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.activity.login.RealNameCheckSuccessActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.rendanex.ztl.ui.activity.login.BindWXActivity;
import com.rendanex.ztl.ui.activity.login.ForgetPsdActivity;
import com.rendanex.ztl.ui.activity.login.RegisterActivity;
import com.rendanex.ztl.ui.activity.login.RegisterSuccessActivity;
import com.rendanex.ztl.ui.activity.mine.ChangePayPsdActivity;
import com.rendanex.ztl.ui.activity.mine.ChangePsdActivity;
import com.rendanex.ztl.ui.activity.mine.ResetPayPsdActivity;
import com.rendanex.ztl.ui.activity.login.LoginVerifyActivity;
import com.rendanex.ztl.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserSession;

/** J06-J19, J115: each job reached from the launcher, served by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class LoginJobsTest {

    /**
     * The subscriber that freshInstall put on the default EventBus; tests read its commands list
     * to check which bus commands the app posted.
     */
    LoginFlow.Events events;

    @Before
    public void install() {
        // Clearing the session and database singletons here means a user logged in by an earlier
        // test in the same JVM is not seen, so the fifth tab opens LoginActivity.
        events = LoginFlow.freshInstall();
    }

    @After
    public void uninstall() {
        // Without unregistering, every earlier test's Events stays on the default bus and keeps
        // collecting commands.
        LoginFlow.uninstall(events);
    }

    @Test
    public void j06SmsCodeLogin() throws Exception {
        // The screen opens in SMS-code mode: an empty form asks for the telephone, and a filled
        // telephone then asks for a code, not a password.
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        tap(login.btnLogin);
        assertEquals("请输入手机号码", toast());
        // Seven digits fail the local format check, so no request reaches the server.
        login.etAccount.setText("1357007");
        tap(login.btnLogin);
        assertEquals("手机号码格式错误", toast());
        tap(login.tvGetCode);
        // The toast is compared with the mobile_valid string resource, so the test follows that
        // resource's text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mobile_valid), toast());
        login.etAccount.setText("13570070001");
        tap(login.btnLogin);
        assertEquals("请输入验证码", toast());

        // smsCodeId is set only when the server's answer arrives, which is why the next step waits
        // for it.
        tap(login.tvGetCode);
        assertTrue(AppStart.waitFor(() -> login.smsCodeId != null));
        // While the countdown runs, the button shows a text ending in the seconds suffix and
        // cannot be tapped again.
        assertTrue(login.tvGetCode.getText().toString().endsWith("秒"));
        assertFalse(login.tvGetCode.isClickable());
        String code = smsCode("13570070001");
        // Chooses a code sure to differ from the delivered one: if the server sent 000000 the
        // guess is 000001, otherwise it is 000000.
        login.etCode.setText(code.equals("000000") ? "000001" : "000000");
        tap(login.btnLogin);
        assertTrue(AppStart.waitFor(() -> "验证码错误或已过期".equals(toast())));
        login.etCode.setText(code);
        tap(login.btnLogin);
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("M7001", UserSession.getInstance().getUser().getCode());
        assertTrue(events.commands.contains("LOGIN_SUCCESS"));
        // pushAlias reads JPushInterface's static alias field by reflection; matching the member
        // code shows the app set the push alias after login.
        assertEquals("M7001", LoginFlow.pushAlias());
        assertTrue(login.isFinishing());
    }

    @Test
    public void j07j08PasswordLoginOnANewDeviceVerifiedBySms() throws Exception {
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        // For this telephone the server treats the device as new, so the password alone does not
        // log in; passwordLogin's own wait for login ends without success.
        LoginFlow.passwordLogin(login, "13570070002", "device7002");
        assertFalse(UserSession.getInstance().isLoggedIn());
        // opened fails the test if LoginVerifyActivity was not started.
        LoginVerifyActivity verify = opened(LoginVerifyActivity.class);
        // The verification screen arrives with the telephone already filled in.
        assertEquals("13570070002", verify.etAccout.getText().toString());
        AppStart.saveScreen(verify);
        tap(verify.tvGetCode);
        assertTrue(AppStart.waitFor(() -> verify.smsCodeId != null));
        verify.etCode.setText(smsCode("13570070002"));
        tap(verify.btnRegister);
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertTrue(events.commands.contains("LOGIN_SUCCESS"));
        assertTrue(verify.isFinishing());

        // This device is now the user's: the password alone logs in.
        UserSession.getInstance().clearUser();
        // The same password now logs in directly, with no verification screen, proving the server
        // remembered the device.
        LoginFlow.passwordLogin(LoginFlow.loginScreen(AppStart.startFromLauncher()), "13570070002", "device7002");
        assertEquals("M7002", UserSession.getInstance().getUser().getCode());
    }

    @Test
    public void j09j10j115WechatLoginBindAndCallback() throws Exception {
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        // No WeChat app is present, so this only toasts; the app's WeChat answer is made by
        // wechatAuthCallback instead.
        tap(login.ivWechat);
        assertEquals("请先安装微信", toast());

        // J115 -> J09 result 2: a WeChat identity bound to no user opens BindWXActivity (J10).
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                LoginFlow.wechatAuthCallback("wx-auth-7004")).setup().get();
        // settle lets WXEntryActivity's server request complete before checking that it finished
        // itself.
        AppStart.settle();
        assertTrue(entry.isFinishing());
        // The auth code is bound to no user on the server, so the app asks for a telephone to bind
        // it to.
        BindWXActivity bind = opened(BindWXActivity.class);
        AppStart.saveScreen(bind);
        tap(bind.btnLogin);
        assertEquals("请输入手机号码", toast());
        // Binding needs a telephone and its SMS code, in that order, before the bind button
        // succeeds.
        bind.etAccout.setText("13570070004");
        tap(bind.tvGetCode);
        assertTrue(AppStart.waitFor(() -> bind.smsCodeId != null));
        bind.etCode.setText(smsCode("13570070004"));
        tap(bind.btnLogin);
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("M7004", UserSession.getInstance().getUser().getCode());
        assertTrue(events.commands.contains("WECHAT_LOGIN_SUCC"));
        // A successful bind finishes both the bind screen and the login screen beneath it.
        assertTrue(bind.isFinishing() && login.isFinishing());

        // J09 result 1: the identity is now bound, so the next WeChat login logs the user in.
        UserSession.getInstance().clearUser();
        // Cleared so the next checks see only commands posted by this second WeChat login.
        events.commands.clear();
        LoginActivity again = LoginFlow.loginScreen(AppStart.startFromLauncher());
        // The same auth code now maps to a user, so the callback logs in without a bind screen.
        Robolectric.buildActivity(WXEntryActivity.class, LoginFlow.wechatAuthCallback("wx-auth-7004")).setup();
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("M7004", UserSession.getInstance().getUser().getCode());
        assertEquals("M7004", LoginFlow.pushAlias());
        assertTrue(events.commands.contains("LOGIN_SUCCESS") && events.commands.contains("WECHAT_LOGIN_SUCC"));
        assertTrue(again.isFinishing());

        // J115 for a logged-in user: the callback binds the identity to that user.
        UserSession.getInstance().clearUser();
        // loggedIn logs in with the password and returns to the Mine tab, so a user is logged in
        // when the next callback arrives.
        LoginFlow.loggedIn("13570070005", "bound7005");
        events.commands.clear();
        Robolectric.buildActivity(WXEntryActivity.class, LoginFlow.wechatAuthCallback("wx-auth-7005")).setup();
        assertTrue(AppStart.waitFor(() -> events.commands.contains("WECHAT_BIND_SUCC")));
        // After binding, the logged-in user's WeChat login result code is 1.
        assertEquals(1, UserSession.getInstance().getUser().getWxLoginResultCode());
        UserSession.getInstance().clearUser();
        // With no user logged in, the code just bound logs in as M7005, proving the bind was
        // stored on the server.
        Robolectric.buildActivity(WXEntryActivity.class, LoginFlow.wechatAuthCallback("wx-auth-7005")).setup();
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("M7005", UserSession.getInstance().getUser().getCode());
    }

    @Test
    public void j11RegisterWithAnInvitationCodeAwardsTheInviterThenLogIn() throws Exception {
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        // tapText climbs from the text view to its nearest clickable parent in the title bar.
        LoginFlow.tapText(login.titleBar, "注册");
        RegisterActivity register = opened(RegisterActivity.class);
        // An empty form shows four inline tips, one per required field, instead of a toast.
        tap(register.btnRegister);
        assertEquals("请输入手机号码", register.tvAccountTips.getText().toString());
        assertEquals("请输入验证码", register.tvCodeTips.getText().toString());
        assertEquals("请输入登录密码", register.tvPsdTips.getText().toString());
        assertEquals("请输入积分支付密码", register.tvPaypsdTips.getText().toString());
        AppStart.saveScreen(register);
        register.etAccount.setText("13570070099");
        tap(register.tvGetCode);
        assertTrue(AppStart.waitFor(() -> register.smsCodeId != null));
        register.etCode.setText(smsCode("13570070099"));
        register.etPsd.setText("new7011pw");
        register.etPayPsd.setText("pay7011pw");
        register.etInviteCode.setText("ZD7001"); // M7001's invitation code
        com.alibaba.fastjson.JSONObject inviter = AppStart.table("users").stream()
                .filter(u -> "M7001".equals(u.getString("code"))).findFirst().get();
        // Points and award are read before registering; for example, 100 points and an award of 50
        // must give 150 afterwards.
        int points = inviter.getIntValue("integral");
        int award = AppStart.storeObject("settings").getIntValue("invitateAward");
        tap(register.btnRegister);
        // The latest toast is the failure message, so a server refusal shows up in the report.
        assertTrue(String.valueOf(toast()), AppStart.waitFor(register::isFinishing));
        opened(RegisterSuccessActivity.class);
        // The inviter earns the invitation award (settings.invitateAward), with a row in the points history.
        assertEquals(points + award, inviter.getIntValue("integral"));
        // Besides the points, the inviter needs a history row carrying the award amount and the
        // invitation remark.
        assertTrue(AppStart.table("integralRecords").stream().anyMatch(r -> "M7001".equals(r.getString("memberCode"))
                && r.getIntValue("integral") == award && "邀请好友奖励".equals(r.getString("remark"))));

        // The telephone is registered now: a second registration is refused by the server.
        LoginFlow.tapText(login.titleBar, "注册");
        // The login screen is still underneath, so its register button opens a second
        // RegisterActivity.
        RegisterActivity again = opened(RegisterActivity.class);
        again.etAccount.setText("13570070099");
        tap(again.tvGetCode);
        assertTrue(AppStart.waitFor(() -> again.smsCodeId != null));
        again.etCode.setText(smsCode("13570070099"));
        again.etPsd.setText("other7011pw");
        again.etPayPsd.setText("pay7011pw");
        tap(again.btnRegister);
        // The refusal comes as a toast and the screen stays open.
        assertTrue(AppStart.waitFor(() -> "该手机号已注册".equals(toast())));
        assertFalse(again.isFinishing());

        // The new password logs in through the login screen kept from the start of the test.
        LoginFlow.passwordLogin(login, "13570070099", "new7011pw");
        assertEquals("13570070099", UserSession.getInstance().getUser().getTelephone());
        // Registration set a pay password, so the flag is 1.
        assertEquals(1, UserSession.getInstance().getUser().getPayPasswordSetFlag());
    }

    @Test
    public void j12ForgotPasswordThenTheNewOneLogsIn() throws Exception {
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        // The screen starts in code mode, so this switches it before tapping the forgot-password
        // link.
        tap(login.tvChange);
        tap(login.tv_forget);
        ForgetPsdActivity forget = opened(ForgetPsdActivity.class);
        AppStart.saveScreen(forget);
        forget.etAccout.setText("13570070006");
        tap(forget.btnRegister);
        assertEquals("请输入验证码", toast());
        tap(forget.tvGetCode);
        assertTrue(AppStart.waitFor(() -> forget.smsCodeId != null));
        forget.etCode.setText(smsCode("13570070006"));
        tap(forget.btnRegister);
        assertEquals("请输入登录密码", toast());
        forget.etPsd.setText("abcdefgh");
        tap(forget.btnRegister);
        // Eight letters with no digit or symbol fail the password rule locally.
        assertEquals("密码至少需要6-16位数字和字母或者符号的组合", toast());
        forget.etPsd.setText("renewed7006");
        tap(forget.btnRegister);
        assertTrue(AppStart.waitFor(forget::isFinishing));
        assertTrue(events.commands.contains("RESET_PSD_SUCCESS"));

        // The old password is refused with a toast; passwordLogin's wait ends without login and
        // only the toast is checked.
        LoginFlow.passwordLogin(login, "13570070006", "forgot7006");
        assertEquals("手机号或密码错误", toast());
        LoginFlow.passwordLogin(login, "13570070006", "renewed7006");
        assertEquals("M7006", UserSession.getInstance().getUser().getCode());
    }

    @Test
    public void j13ChangeLoginPasswordLogsOut() throws Exception {
        MainActivity main = LoginFlow.loggedIn("13570070007", "change7007");
        LoginFlow.mineEntry(main, "设置");
        SettingActivity setting = opened(SettingActivity.class);
        // Each settings row opens its own screen, fetched with opened.
        tap(setting.rl_change_psd);
        ChangePsdActivity change = opened(ChangePsdActivity.class);
        tap(change.tvChange);
        // Errors on this screen go to tvTips, not to a toast.
        assertEquals("请输入旧密码", change.tvTips.getText().toString());
        AppStart.saveScreen(change);
        change.etOldPsd.setText("change7007");
        tap(change.tvChange);
        assertEquals("请输入新密码", change.tvTips.getText().toString());
        change.etNewPsd.setText("change7007");
        tap(change.tvChange);
        // A new password equal to the old one is refused before any request.
        assertEquals("新密码不可与旧密码一致", change.tvTips.getText().toString());
        change.etOldPsd.setText("wrong7007");
        change.etNewPsd.setText("changed7007");
        tap(change.tvChange);
        // Only the server knows the old password is wrong, so the tip is awaited.
        assertTrue(AppStart.waitFor(() -> "旧密码错误".contentEquals(change.tvTips.getText())));
        change.etOldPsd.setText("change7007");
        tap(change.tvChange);
        assertTrue(AppStart.waitFor(change::isFinishing));
        // A successful change logs the user out, posts LOGIN_OUT_SUCCESS and starts LoginActivity,
        // which the next line picks up.
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(events.commands.contains("LOGIN_OUT_SUCCESS"));
        LoginFlow.passwordLogin(opened(LoginActivity.class), "13570070007", "changed7007");
        assertEquals("M7007", UserSession.getInstance().getUser().getCode());
    }

    @Test
    public void j14ChangePayPassword() throws Exception {
        MainActivity main = LoginFlow.loggedIn("13570070008", "paypsd7008");
        LoginFlow.mineEntry(main, "设置");
        SettingActivity setting = opened(SettingActivity.class);
        tap(setting.rl_chage_paypsd);
        ChangePayPsdActivity change = opened(ChangePayPsdActivity.class);
        tap(change.tvChange);
        AppStart.saveScreen(change);
        assertEquals("请输入旧密码", change.tvTips.getText().toString());
        // A new pay password of six digits only breaks the same mixed-characters rule.
        change.etOldPayPsd.setText("pay7008a");
        change.etNewPayPsd.setText("123456");
        tap(change.tvChange);
        assertEquals("密码至少需要6-16位数字和字母或者符号的组合", change.tvTips.getText().toString());
        change.etOldPayPsd.setText("pay7008x");
        change.etNewPayPsd.setText("pay7008b");
        tap(change.tvChange);
        // A wrong old pay password is refused by the server, so the tip is awaited.
        assertTrue(AppStart.waitFor(() -> "旧积分支付密码错误".contentEquals(change.tvTips.getText())));
        change.etOldPayPsd.setText("pay7008a");
        tap(change.tvChange);
        assertTrue(AppStart.waitFor(change::isFinishing));
        // The settings screen is still open; reusing the first old password now fails, proving the
        // change was saved.
        tap(setting.rl_chage_paypsd);
        ChangePayPsdActivity again = opened(ChangePayPsdActivity.class);
        again.etOldPayPsd.setText("pay7008a");
        again.etNewPayPsd.setText("pay7008c");
        tap(again.tvChange);
        assertTrue(AppStart.waitFor(() -> "旧积分支付密码错误".contentEquals(again.tvTips.getText())));
    }

    @Test
    public void j15SetPayPasswordBySms() throws Exception {
        MainActivity main = LoginFlow.loggedIn("13570070009", "reset7009");
        // This user starts with no pay password set.
        assertEquals(0, UserSession.getInstance().getUser().getPayPasswordSetFlag());
        LoginFlow.mineEntry(main, "设置");
        SettingActivity setting = opened(SettingActivity.class);
        tap(setting.rl_reset_paypsd);
        ResetPayPsdActivity reset = opened(ResetPayPsdActivity.class);
        AppStart.saveScreen(reset);
        reset.etPhoneNum.setText("1357007");
        tap(reset.tvNext);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mobile_valid), toast());
        reset.etPhoneNum.setText("13570070009");
        tap(reset.tvNext);
        assertEquals("请输入验证码", toast());
        // The code must be requested and delivered before the next button accepts it.
        tap(reset.tvGetCode);
        assertTrue(AppStart.waitFor(() -> reset.smsCodeId != null));
        reset.etSmsCode.setText(smsCode("13570070009"));
        tap(reset.tvNext);
        assertEquals("请输入积分支付密码", toast());
        reset.etPayPsd.setText("pay7009new");
        tap(reset.tvNext);
        assertTrue(AppStart.waitFor(reset::isFinishing));
        // Setting the pay password by SMS flips the flag to 1 in the session.
        assertEquals(1, UserSession.getInstance().getUser().getPayPasswordSetFlag());
        assertTrue(events.commands.contains("RESET_PAY_PSD_SUCCESS"));
        // The new pay password then works as the old one in the change screen.
        tap(setting.rl_chage_paypsd);
        ChangePayPsdActivity change = opened(ChangePayPsdActivity.class);
        change.etOldPayPsd.setText("pay7009new");
        change.etNewPayPsd.setText("pay7009two");
        tap(change.tvChange);
        assertTrue(AppStart.waitFor(change::isFinishing));
    }

    @Test
    public void j16RealNameVerificationWithABusinessCardPhoto() throws Exception {
        MainActivity main = LoginFlow.loggedIn("13570070010", "realname7010");
        tap(LoginFlow.mine(main).btnEdit);
        RealNameCheckActivity real = opened(RealNameCheckActivity.class);
        AppStart.saveScreen(real);
        LoginFlow.tapText(real.titleBar, "提交");
        assertEquals("个人名片不能为空", toast());
        // Granting first keeps the app from asking for permissions, so the gallery pick proceeds.
        LoginFlow.permissionsGranted();
        // pickFromGallery chooses the gallery in CameraPopup and returns a content URI that serves
        // a generated JPEG.
        LoginFlow.pickFromGallery(real, real.ivIdCard, 7010);
        LoginFlow.tapText(real.titleBar, "提交");
        assertEquals("请输入真实姓名", toast());
        real.etRealName.setText("卫实名");
        LoginFlow.tapText(real.titleBar, "提交");
        assertEquals("请输入微信号", toast());
        // The second required field is etIdNum, the one behind the WeChat-number toast.
        real.etIdNum.setText("110101199001017010");
        LoginFlow.tapText(real.titleBar, "提交");
        assertTrue(String.valueOf(toast()), AppStart.waitFor(real::isFinishing));
        RealNameCheckSuccessActivity success = opened(RealNameCheckSuccessActivity.class);
        // Leaving the success screen posts REALNAME_POST_SUCCESS.
        tap(success.btnAction1);
        assertTrue(events.commands.contains("REALNAME_POST_SUCCESS"));
        // The status 2 arrives only after the server answers, hence the wait.
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().getUser().getRealnameAuthStatus() == 2));
    }

    @Test
    public void j17j18j19InvestorVerification() throws Exception {
        MainActivity main = LoginFlow.loggedIn("13570070011", "investor7011");
        tap(LoginFlow.mine(main).btnEdit);
        InvestorCheckActivity check = opened(InvestorCheckActivity.class);
        // The fields are looked up by id on the activity's layout.
        TextView area = check.findViewById(R.id.tv_invest_area);
        TextView turn = check.findViewById(R.id.tv_invest_turn);
        TextView money = check.findViewById(R.id.tv_invest_money);
        TextView resume = check.findViewById(R.id.tv_person_info);
        TextView history = check.findViewById(R.id.tv_person_history);
        TextView institution = check.findViewById(R.id.tv_investor);
        View titleBar = check.findViewById(R.id.title_bar);
        AppStart.saveScreen(check);

        LoginFlow.tapText(titleBar, "提交");
        assertEquals("主要关注领域不能为空", toast());
        // Positions 0 and 2 of the first tag layout; the field joins the picked names with a
        // Chinese enumeration comma.
        pickTags(area, R.id.tfl_sift_type0, 0, 2);
        assertEquals("医疗健康、人工智能", area.getText().toString());
        LoginFlow.tapText(titleBar, "提交");
        assertEquals("主要关注轮次不能为空", toast());
        // 重置 clears a tapped tag and keeps the picker open, so confirming picks nothing
        tap(turn);
        // The latest popup window is the picker the tap just opened.
        View turns = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) turns.findViewById(R.id.tfl_sift_type5)).getChildAt(2).performClick();
        // Reset clears the tag tapped above, so confirming leaves the field empty.
        tap(turns.findViewById(R.id.btn_reset));
        tap(turns.findViewById(R.id.btn_ok));
        assertEquals("", turn.getText().toString());
        // One tag at position 1 fills the field with the A-round name.
        pickTags(turn, R.id.tfl_sift_type5, 1);
        assertEquals("A轮", turn.getText().toString());
        LoginFlow.tapText(titleBar, "提交");
        assertEquals("单笔投资金额不能为空", toast());
        tap(money);
        // Confirming the dialog without moving its picker keeps the first amount range.
        LoginFlow.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("1000万以下", money.getText().toString());
        LoginFlow.tapText(titleBar, "提交");
        assertEquals("个人履历不能为空", toast());

        // J18: each long text in its own editor.
        tap(resume);
        // Each long-text field opens its own InfomationEditActivity, and submitting writes the
        // text back into the field.
        InfomationEditActivity edit = opened(InfomationEditActivity.class);
        AppStart.saveScreen(edit);
        edit.etContent.setText("十年医疗投资经验");
        LoginFlow.tapText(edit.titleBar, "提交");
        assertEquals("十年医疗投资经验", resume.getText().toString());
        LoginFlow.tapText(titleBar, "提交");
        assertEquals("投资历史不能为空", toast());
        tap(history);
        // A second editor instance serves the investment history field.
        InfomationEditActivity edit2 = opened(InfomationEditActivity.class);
        edit2.etContent.setText("领投康睿生物A轮");
        LoginFlow.tapText(edit2.titleBar, "提交");
        assertEquals("领投康睿生物A轮", history.getText().toString());

        // J19: the institutions, searched by name; "add" opens PostInvestmentActivity.
        tap(institution);
        InvestmentSelectActivity select = opened(InvestmentSelectActivity.class);
        // The list is filled from the server, so the test waits for a known institution to show.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(select.recyclerView, "远景资本")));
        AppStart.saveScreen(select);
        select.etSearch.setText("晨星");
        // The Enter key starts the search for the typed name.
        select.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The filtered list no longer shows the other institution.
        assertTrue(AppStart.waitFor(() -> !AppStart.showsText(select.recyclerView, "远景资本")));
        // startedIntent only checks that PostInvestmentActivity was started; the test does not
        // open it.
        tap(select.tvNoInvestor);
        LoginFlow.startedIntent(PostInvestmentActivity.class);
        // Tapping a search result finishes the picker and writes the name into the field.
        LoginFlow.tapText(select.recyclerView, "晨星创投");
        assertTrue(select.isFinishing());
        assertEquals("晨星创投", institution.getText().toString());

        // The business card: the gallery's photo, cropped, uploaded, then the application.
        LoginFlow.permissionsGranted();
        LoginFlow.pickFromGallery(check, check.findViewById(R.id.fl_head), 7011);
        // After the gallery pick the app starts the cropper, whose intent is taken from the queue.
        Intent crop = LoginFlow.startedIntent(CropImageActivity.class);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper's result code and intent are handed back to the check screen by hand, since
        // the two activities are built separately.
        shadowOf(check).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        LoginFlow.tapText(titleBar, "提交");
        assertTrue(String.valueOf(toast()), AppStart.waitFor(check::isFinishing));
        InvestorCheckSuccessActivity success = opened(InvestorCheckSuccessActivity.class);
        // Leaving the success screen posts INVESTOR_POST_SUCCESS.
        LoginFlow.tapText(success.getWindow().getDecorView(), "返回");
        assertTrue(events.commands.contains("INVESTOR_POST_SUCCESS"));
        // The investor status 2 arrives after the server answers.
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().getUser().getInvestorAuthStatus() == 2));
    }

    /** Opens the dictionary picker (SelectRightPopup) of the field, taps the tags, confirms. */
    static void pickTags(TextView field, int tagLayout, int... positions) throws Exception {
        // tap sleeps past the tap guard and settles, so the picker popup is open afterwards.
        tap(field);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup tags = popup.findViewById(tagLayout);
        for (int position : positions) {
            // Tags are clicked directly, without tap's delay or settling.
            tags.getChildAt(position).performClick();
        }
        // The picture is saved before confirming, so it shows the tags as picked.
        AppStart.saveView(popup.getRootView(), "SelectRightPopup");
        // Confirming closes the picker and writes the picked tags into the field.
        tap(popup.findViewById(R.id.btn_ok));
    }
}

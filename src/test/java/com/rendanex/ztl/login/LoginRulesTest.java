/*
 * Robolectric tests of the login rules: the register screen's password pattern, which fields each
 * login mode shows, SMS codes that work once and expire, and the splash screen's token refresh.
 * Each test starts from a new install made in the @Before method and is undone in the @After
 * method. Both share the events recorder. Checks against the test server wait with
 * AppStart.waitFor, since the screens answer asynchronously.
 */
package com.rendanex.ztl.login;

import static com.rendanex.ztl.login.LoginFlow.smsCode;
import static com.rendanex.ztl.login.LoginFlow.tap;
import static com.rendanex.ztl.login.LoginFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.SplashActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.login.RegisterActivity;
import com.rendanex.ztl.vo.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.data.PrefsHelper;
import app.data.UserSession;

/** The rules the login jobs rest on: the password rule, SMS codes, the token refresh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class LoginRulesTest {

    /**
     * Recorder returned by LoginFlow.freshInstall; the refresh test reads its commands to see that
     * the logout command was sent.
     */
    LoginFlow.Events events;

    @Before
    public void install() {
        // A new install for each test, so a session or preferences left by an earlier test cannot
        // decide the outcome.
        events = LoginFlow.freshInstall();
    }

    @After
    public void uninstall() {
        // Gets the same recorder that freshInstall returned, so it can undo what that install set
        // up.
        LoginFlow.uninstall(events);
    }

    @Test
    public void passwordRuleTakesSixToSixteenMixedCharacters() {
        // Read from the activity itself, so the pattern tested is the one the register screen
        // applies; String.matches needs the whole input to match.
        String rule = RegisterActivity.PASSWORD_PATTERN;
        // Six characters, the shortest length accepted.
        assertTrue("abc123".matches(rule));
        // Sixteen characters with symbols, the longest length accepted.
        assertTrue("a1@#$%^&*._-+=xy".matches(rule));
        assertFalse("abc12".matches(rule));              // too short
        assertFalse("abcdefgh12345678x".matches(rule));  // too long
        assertFalse("12345678".matches(rule));           // digits only
        assertFalse("abcdefgh".matches(rule));           // letters only
        assertFalse("@abc1234".matches(rule));           // must start with a letter or digit
        assertFalse("abc 1234".matches(rule));           // no spaces
    }

    @Test
    public void loginModeSwitchShowsOnlyThatModesFields() throws Exception {
        // The screen opens in SMS mode, so the code fields show and the password fields are
        // hidden.
        LoginActivity login = LoginFlow.loginScreen(AppStart.startFromLauncher());
        AppStart.saveView(login.getWindow().getDecorView(), "LoginActivity-sms");
        assertTrue(login.etCode.isShown() && login.tvGetCode.isShown() && login.tvUserRule.isShown());
        assertFalse(login.etPsd.isShown() || login.ivShow.isShown() || login.tv_forget.isShown());
        // The switch flips to password mode; only the account field is shown in both modes.
        tap(login.tvChange);
        AppStart.saveView(login.getWindow().getDecorView(), "LoginActivity-password");
        assertTrue(login.etPsd.isShown() && login.ivShow.isShown() && login.tv_forget.isShown());
        assertFalse(login.etCode.isShown() || login.tvGetCode.isShown() || login.tvUserRule.isShown());
        assertTrue(login.etAccount.isShown());
    }

    @Test
    public void smsCodeIsUsedOnceAndExpires() throws Exception {
        // Kept so the second login screen below opens from the same main screen.
        MainActivity main = AppStart.startFromLauncher();
        LoginActivity login = LoginFlow.loginScreen(main);
        login.etAccount.setText("13570070001");
        tap(login.tvGetCode);
        // The code id is set only once the server has answered the code request; waitFor polls
        // until then.
        assertTrue(AppStart.waitFor(() -> login.smsCodeId != null));
        String firstId = login.smsCodeId;
        // The code the test server issued for that number.
        String first = smsCode("13570070001");
        login.etCode.setText(first);
        tap(login.btnLogin);
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));

        // The same code a second time is refused.
        UserSession.getInstance().clearUser();
        // A new login screen after the local logout, so no state from the first screen carries
        // over.
        LoginActivity again = LoginFlow.loginScreen(main);
        again.etAccount.setText("13570070001");
        // Reuses the first request's id with the spent code, so a refusal can only come from the
        // code having been used.
        again.smsCodeId = firstId;
        again.etCode.setText(first);
        tap(again.btnLogin);
        assertTrue(AppStart.waitFor(() -> "验证码错误或已过期".equals(toast())));
        assertFalse(UserSession.getInstance().isLoggedIn());

        // A new code past its time is refused too; each request sends a new code.
        Thread.sleep(520);
        // A new request has to give a new id, which the wait checks against the first one.
        tap(again.tvGetCode);
        assertTrue(AppStart.waitFor(() -> again.smsCodeId != null && !again.smsCodeId.equals(firstId)));
        // The server's record for the new code is set to expire one millisecond ago, so the code
        // itself is right but out of time.
        AppStart.server.smsCode("13570070001").put("expires", System.currentTimeMillis() - 1);
        again.etCode.setText(smsCode("13570070001"));
        // Clears the toasts shown so far, so the same message from the previous step cannot pass
        // the wait below.
        org.robolectric.shadows.ShadowToast.reset();
        tap(again.btnLogin);
        assertTrue(AppStart.waitFor(() -> "验证码错误或已过期".equals(toast())));
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void tokenRefreshedOnceADayAndARefusedRefreshLogsOut() throws Exception {
        // Logs in with a known refresh token, so the test can later put back the token the server
        // has revoked.
        LoginFlow.loggedIn("13570070012", "refresh7012");
        User user = UserSession.getInstance().getUser();
        String access = user.getAccessToken();
        String refresh = user.getRefreshToken();
        // Opens the preferences file named after the package; the test backdates the app's refresh
        // time stamp in it.
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageName());

        // Within 24 hours of the login the start does not refresh.
        AppStart.startFromLauncher();
        // A start soon after login keeps the same access token.
        assertEquals(access, UserSession.getInstance().getUser().getAccessToken());

        // After 25 hours the splash refreshes the pair (the test goes no further than the splash: with the
        // logo's seconds compressed, the next screen's requests would race the refresh that revokes their token).
        prefs.putLong("token_refresh", System.currentTimeMillis() - 25 * 3600_000L);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the splash screen is built from the launcher intent.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertTrue(AppStart.waitFor(() -> !access.equals(UserSession.getInstance().getUser().getAccessToken())));
        assertNotEquals(refresh, UserSession.getInstance().getUser().getRefreshToken());
        // The refresh writes the time stamp anew: it must fall within the last minute.
        assertTrue(prefs.getLong("token_refresh") > System.currentTimeMillis() - 60_000L);

        // A refresh token the server has revoked (the first one) is refused: the start goes on logged out.
        UserSession.getInstance().getUser().setRefreshToken(refresh);
        // Backdated again so the next splash tries a refresh with the revoked token.
        prefs.putLong("token_refresh", System.currentTimeMillis() - 25 * 3600_000L);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertTrue(AppStart.waitFor(() -> !UserSession.getInstance().isLoggedIn()));
        // The refusal goes through the logout command, not only a local session clear.
        assertTrue(events.commands.contains("LOGIN_OUT_SUCCESS"));
        // The logout also empties the saved password.
        assertEquals("", prefs.getString("password"));
    }
}

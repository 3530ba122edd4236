/*
 * Drives the app under Robolectric from its launcher start and checks the rules behind the home
 * area against the local server, whose rows the tests read through AppStart.table and
 * HomeTestSupport.user. Each test resets static singletons first, starts MainActivity and logs in
 * through the login screen where it needs to. It then taps real views and inspects the intents,
 * toasts, popups and preferences that result. A second client, otherClient, talks to the same
 * server with the app's own tokens, so a test can change server state behind the app's back and
 * check how the app reacts. Screens the app only starts as intents are built from those intents
 * with Robolectric so the flow can go on.
 */
package com.rendanex.ztl.home;

import static com.rendanex.ztl.AppStart.answerPermissions;
import static com.rendanex.ztl.home.HomeTestSupport.componentOf;
import static com.rendanex.ztl.home.HomeTestSupport.drain;
import static com.rendanex.ztl.home.HomeTestSupport.fragment;
import static com.rendanex.ztl.home.HomeTestSupport.lastStarted;
import static com.rendanex.ztl.home.HomeTestSupport.latestToast;
import static com.rendanex.ztl.home.HomeTestSupport.logIn;
import static com.rendanex.ztl.home.HomeTestSupport.tapBanner;
import static com.rendanex.ztl.home.HomeTestSupport.tapRowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.SplashActivity;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.equity.EquityQualityActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyScoreActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.ui.fragment.MineFragment;
import com.rendanex.ztl.ui.fragment.index.IndexDisplayProjectFragment;
import com.rendanex.ztl.ui.fragment.index.IndexMenuFragment;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;
import com.rendanex.ztl.vo.HomeBanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.data.PrefsHelper;
import app.data.UserSession;

/** The rules the home jobs rest on: token refresh, sign-in once a day, the VIP gate, banner schemes, scan results, update check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class HomeRulesTest {

    /**
     * Runs before every test so that a session, database handle or event bus subscriber left by an
     * earlier test in the same JVM cannot leak into this one.
     */
    @Before
    public void freshProcess() throws Exception {
        HomeTestSupport.freshProcess();
    }

    /**
     * Opens the preferences named after the package; the tests use them to read and backdate
     * token_refresh and to read APP_NEW_VERSION_CODE.
     */
    static PrefsHelper prefs() {
        return new PrefsHelper(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName());
    }

    /** A request another client of the same account sends to the server. */
    static JSONObject otherClient(String path, String token, JSONObject body) throws Exception {
        // Posts to the local server on whatever port AppStart.server got, under the /app/ prefix;
        // the Authorization header carries the token exactly as given, so an empty string sends an
        // empty header.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + AppStart.server.getPort() + "/app/" + path)
                .openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        http.setRequestProperty("Authorization", token);
        // The body must be written before getInputStream sends the request; try-with-resources
        // closes the stream so the body is complete.
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply as UTF-8 JSON; a reply with an error status makes
        // HttpURLConnection throw here instead of returning, so callers only ever see successful
        // bodies.
        return JSON.parseObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    static void relaunch() throws Exception {
        // Uses the launcher intent the package manager resolves, so the app starts through
        // SplashActivity as a tap on its icon would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Lets the start's posted work and requests finish before the caller reads the session.
        AppStart.settle();
    }

    /**
     * Token refresh on start keys off the token_refresh time: within 24 hours the stored access
     * token is kept, after that it is replaced, and a refused refresh ends the session.
     */
    @Test
    public void tokenRefreshOnStartIsSkippedWithinADayDoneAfterAndRefusedRefreshLogsOut() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        logIn(main, "13600000602", "home6002");
        String access = UserSession.getInstance().getUser().getAccessToken();
        relaunch(); // logged in under 24 h ago: no refresh
        assertEquals(access, UserSession.getInstance().getUser().getAccessToken());

        // 25 * 3600_000L is 90,000,000 ms, 25 hours back and one hour past the 24-hour window, so
        // the next start must refresh.
        prefs().putLong("token_refresh", System.currentTimeMillis() - 25 * 3600_000L);
        relaunch();
        // The refresh is asynchronous, so the test polls until the access token differs from the
        // one saved at login.
        assertTrue(AppStart.waitFor(() -> !access.equals(UserSession.getInstance().getUser().getAccessToken())));
        // A successful refresh rewrites token_refresh to the current time, so it is now under an
        // hour old (3,600,000 ms) and a start right after would skip the refresh.
        assertTrue(System.currentTimeMillis() - prefs().getLong("token_refresh") < 3600_000L);

        // Another client spends the stored refresh token; the app's next refresh is refused.
        JSONObject body = new JSONObject();
        // Spending the app's current refresh token from another client leaves the app holding a
        // token the server no longer accepts.
        body.put("refreshToken", UserSession.getInstance().getUser().getRefreshToken());
        assertTrue(otherClient("auth/refresh", "", body).getBooleanValue("success"));
        // Backdated again so the relaunch does attempt a refresh, which the server now refuses.
        prefs().putLong("token_refresh", System.currentTimeMillis() - 25 * 3600_000L);
        relaunch();
        assertTrue(AppStart.waitFor(() -> !UserSession.getInstance().isLoggedIn()));
    }

    /**
     * Sign-in earns points once per day per account, and the server does the counting, not the
     * screen that offers the button.
     */
    @Test
    public void signInCountsOnceADayAndASecondOneIsRefused() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        logIn(main, "13600000602", "home6002");
        // The row is the server store's live object, so reading integral later shows the server's
        // count after each request.
        JSONObject user = HomeTestSupport.user("M6002");
        int before = user.getIntValue("integral");
        AppStart.clickTab(main, 5);
        MineFragment mine = fragment(main, MineFragment.class);
        // The Mine list fills after the tab opens; tapping before it has rows would find nothing.
        AppStart.waitFor(() -> mine.verticalItems != null && !mine.verticalItems.isEmpty());
        drain(main);
        tapRowShowing(mine.recyclerViewVertical, "我的积分");
        // MyScoreActivity is only started as an intent, so it is built from that intent to run its
        // lifecycle.
        MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class, lastStarted(main)).setup().get();
        AppStart.settle();
        assertEquals("签到", score.btnGet1.getText().toString());

        // The same account signs in on another device first; this screen still offers it.
        JSONObject other = otherClient("member/signin", UserSession.getInstance().getUser().getAccessToken(), new JSONObject());
        assertTrue(other.getBooleanValue("success"));
        // One sign-in adds 10 to integral; for example 120 before becomes 130.
        assertEquals(before + 10, user.getIntValue("integral"));
        score.btnGet1.performClick();
        assertTrue(AppStart.waitFor(() -> "今日已签到".equals(latestToast())));
        // The app's own sign-in is refused with a toast, so the count stays at before + 10 rather
        // than before + 20.
        assertEquals(before + 10, user.getIntValue("integral"));

        // Opened again, the screen shows the day's sign-in done and greys its button.
        MyScoreActivity again = Robolectric.buildActivity(MyScoreActivity.class, lastStartedOrNew(score)).setup().get();
        assertTrue(AppStart.waitFor(() -> "已签到".equals(again.btnGet1.getText().toString())));
        assertFalse(again.btnGet1.isClickable());
        assertEquals(String.valueOf(before + 10), again.tvScore.getText().toString());
    }

    /**
     * Returns a new explicit intent for MyScoreActivity with score as its context; it does not
     * look at what score has started.
     */
    static Intent lastStartedOrNew(MyScoreActivity score) {
        return new Intent(score, MyScoreActivity.class);
    }

    /**
     * The premium project row and the VIP menu entry both refuse non-members: logged out they open
     * login, logged in without VIP they show a popup and start nothing.
     */
    @Test
    public void vipGateStopsLoggedOutAndNonVipUsersAtPremiumEntries() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        IndexDisplayProjectFragment premium = fragment(main, IndexDisplayProjectFragment.class);
        // Picks the first project that is both recommended and flagged excellent; get throws if
        // the store has none, which fails the test early.
        JSONObject excellent = AppStart.table("projects").stream()
                .filter(r -> r.getIntValue("recommend") == 1 && r.getIntValue("excellentFlag") == 1).findFirst().get();
        AppStart.waitFor(() -> HomeTestSupport.showsTextContaining(premium.getView(), excellent.getString("projectName")));
        drain(main);
        tapRowShowing(premium.recyclerView, excellent.getString("projectName"));
        // lastStarted empties the started queue, so later checks only see starts caused by later
        // taps.
        assertEquals(LoginActivity.class.getName(), componentOf(lastStarted(main)));

        logIn(main, "13600000601", "home6001"); // no VIP
        tapRowShowing(premium.recyclerView, excellent.getString("projectName"));
        assertTrue(premium.popup.isShowing());
        assertNull(lastStarted(main));
        premium.popup.getContentView().findViewById(R.id.iv_vip).performClick();
        assertEquals(MyVipActivity.class.getName(), componentOf(lastStarted(main)));

        IndexMenuFragment menu = fragment(main, IndexMenuFragment.class);
        // indexOf(1) is the list position of the menu item whose id is 1, the entry behind the VIP
        // popup; tapMenu taps that position.
        HomeJobsTest.tapMenu(menu.mRecyclerView, menu.itemIds.indexOf(1));
        assertTrue(menu.vipPopup.isShowing());
        AppStart.saveView(menu.vipPopup.getContentView().getRootView(), "VIPQualityPopup");
        // Both popup buttons must be visible, at least 32dp each way and show text or an image, so
        // a person can actually hit them.
        HomeTestSupport.assertUsable(menu.vipPopup.getContentView().findViewById(R.id.iv_vip));
        HomeTestSupport.assertUsable(menu.vipPopup.getContentView().findViewById(R.id.iv_close));
        assertNull(lastStarted(main));
    }

    /**
     * With VIP the same entries open their screens: the menu item opens EquityQualityActivity and
     * the premium row opens the project detail keyed project_ plus its code.
     */
    @Test
    public void vipUserPassesTheGate() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        logIn(main, "13600000602", "home6002"); // VIP until 2030
        IndexMenuFragment menu = fragment(main, IndexMenuFragment.class);
        HomeJobsTest.tapMenu(menu.mRecyclerView, menu.itemIds.indexOf(1));
        assertEquals(EquityQualityActivity.class.getName(), componentOf(lastStarted(main)));

        IndexDisplayProjectFragment premium = fragment(main, IndexDisplayProjectFragment.class);
        JSONObject excellent = AppStart.table("projects").stream()
                .filter(r -> r.getIntValue("recommend") == 1 && r.getIntValue("excellentFlag") == 1).findFirst().get();
        tapRowShowing(premium.recyclerView, excellent.getString("projectName"));
        // The detail is started only after an asynchronous step, so the test waits for a start to
        // appear before taking it.
        assertTrue(AppStart.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent detail = lastStarted(main);
        assertEquals(EquityInfoActivity.class.getName(), componentOf(detail));
        assertEquals("project_" + excellent.getString("projectCode"), detail.getStringExtra("key"));
    }

    @Test
    public void bannerSchemesOpenTheirScreens() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        @SuppressWarnings("unchecked")
        ConvenientBanner<HomeBanner> banner = HomeJobsTest.homeView(main).findViewById(R.id.banner);
        // Banner data arrives asynchronously, and bannerIndex looks items up by their link, so the
        // items must be loaded first.
        AppStart.waitFor(() -> !banner.data.isEmpty());
        drain(main);
        String web = "https://www.example.com/summit/2026";
        tapBanner(banner, HomeJobsTest.bannerIndex(banner, web));
        Intent opened = lastStarted(main);
        assertEquals(WebViewActivity.class.getName(), componentOf(opened));
        assertEquals(web, opened.getStringExtra("url"));

        tapBanner(banner, HomeJobsTest.bannerIndex(banner, "ztlbanner://home?type=newsDetail&code=NW0002"));
        opened = lastStarted(main);
        assertEquals(NewsNormalInfoActivity.class.getName(), componentOf(opened));
        // For type=newsDetail the code query value becomes the newsId extra unchanged.
        assertEquals("NW0002", opened.getStringExtra("newsId"));

        tapBanner(banner, HomeJobsTest.bannerIndex(banner, "ztlbanner://home?type=projectDetail&code=DP0002"));
        assertTrue(AppStart.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        opened = lastStarted(main);
        assertEquals(EquityInfoActivity.class.getName(), componentOf(opened));
        // For type=projectDetail the code is prefixed with project_, so DP0002 becomes
        // project_DP0002.
        assertEquals("project_DP0002", opened.getStringExtra("key"));

        // type=member carries no code and is gated: logged out it opens login, logged in it opens
        // MyVipActivity.
        int member = HomeJobsTest.bannerIndex(banner, "ztlbanner://home?type=member");
        tapBanner(banner, member);
        assertEquals(LoginActivity.class.getName(), componentOf(lastStarted(main)));
        logIn(main, "13600000601", "home6001");
        tapBanner(banner, member);
        assertEquals(MyVipActivity.class.getName(), componentOf(lastStarted(main)));
    }

    /**
     * Scanning needs the camera permission and decodes album images: a refused camera starts
     * nothing, a QR code holding a link toasts the decoded text, and an image without a code
     * toasts a failure.
     */
    @Test
    public void scanResultsFromMineAndRefusedCamera() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        // Answers the storage request the start makes, so that the next permission answer goes to
        // the camera request the scan button raises.
        answerPermissions(main, true); // storage, asked at the start
        // CAMERA refused: the scanner does not open.
        drain(main);
        HomeJobsTest.homeView(main).findViewById(R.id.btnSao).performClick();
        AppStart.settle();
        answerPermissions(main, false);
        assertEquals("权限未开启", latestToast());
        assertNull(lastStarted(main));

        logIn(main, "13600000602", "home6002");
        AppStart.clickTab(main, 5);
        View mineScan = fragment(main, MineFragment.class).ivSao;
        // another http link: shown back
        HomeJobsTest.scanFromAlbum(main, mineScan, HomeJobsTest.qrImage("https://www.example.com/about"));
        assertEquals("解析结果:https://www.example.com/about", latestToast());
        // an image without a code: result type 2
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File image = File.createTempFile("blank", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeJobsTest.scanFromAlbum(main, mineScan, image);
        assertEquals("扫码失败，请重试", latestToast());
    }

    /**
     * Refusing storage on the first start toasts and goes straight to the poster; a later start
     * that is granted runs the version check, offers nothing when the store's version is not
     * newer, and keeps the poster away for the rest of the day.
     */
    @Test
    public void updateCheckOffersNothingWhenNotNewerAndRefusedStorageToasts() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        answerPermissions(main, false);
        assertEquals("权限未开启", latestToast());
        assertTrue(AppStart.waitFor(() -> main.posterPopup.isShowing())); // refused: straight to the poster
        main.posterPopup.dismiss();

        // The next start asks again; granted, the store's version is not newer: nothing is offered,
        // and the poster, already shown today, stays away.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.settle();
        answerPermissions(second, true);
        // The stored APP_NEW_VERSION_CODE matching the store's update versionCode shows the check
        // has run and recorded the version.
        assertTrue(AppStart.waitFor(() -> prefs().getInt("APP_NEW_VERSION_CODE")
                == AppStart.storeObject("update").getIntValue("versionCode")));
        AppStart.settle();
        // Passes if no dialog was shown, if the latest dialog is not an AlertDialog, or if it is
        // no longer showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(second.posterPopup.isShowing());
    }

    /**
     * Logging out from settings, reached from tab five, sends the main pager back to its first
     * page.
     */
    @Test
    public void loggingOutOnTabFiveReturnsToTabOne() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        logIn(main, "13600000603", "home6003");
        AppStart.clickTab(main, 5);
        // clickTab counts tabs from 1 while the pager counts pages from 0, so tab 5 is page 4 and
        // tab 1 is page 0.
        assertEquals(4, main.viewPager.getCurrentItem());
        MineFragment mine = fragment(main, MineFragment.class);
        AppStart.waitFor(() -> mine.verticalItems != null && !mine.verticalItems.isEmpty());
        drain(main);
        tapRowShowing(mine.recyclerViewVertical, "设置");
        com.rendanex.ztl.ui.activity.SettingActivity settings = Robolectric.buildActivity(
                com.rendanex.ztl.ui.activity.SettingActivity.class, lastStarted(main)).setup().get();
        AppStart.settle();
        // The logout runs in SettingActivity, but the check reads main's pager, so the logout has
        // to reach the main screen too.
        settings.rl_logout.performClick();
        AppStart.settle();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(0, main.viewPager.getCurrentItem());
    }
}

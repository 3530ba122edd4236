/*
 * Robolectric tests that start the app from its launcher and drive the project library tab, the
 * project detail screen with its vote, favourite, claim, BP, message and share actions, and the
 * interview screens, as a person would, then check screen fields, started intents, toasts and the
 * local HTTP server's data. Shared helpers find tab 2's fragment, tap a list row, and build
 * whichever activity the tap started from its recorded intent. Login helpers go through
 * LoginActivity and wait on the process-wide UserSession, whose token serverGet then sends so
 * server state (points, likes, statistics) can be compared with what the screens show. Tests
 * needing a user call startLoggedIn first, and several pause 600 ms between taps on the same
 * screen.
 */
package com.rendanex.ztl.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.manage.ManageSteps;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.fragment.EquityFragment;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.R;
import com.rendanex.ztl.fingerlib.FingerprintFragment;
import com.rendanex.ztl.fingerlib.PasswordFragment;
import com.rendanex.ztl.ui.activity.equity.PDFViewerActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryInfoActivity;
import com.rendanex.ztl.ui.activity.manager.CatchProjectActivity;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.mine.ResetPayPsdActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.data.UserSession;

/** J27-J44, J116: project library, project detail, industries and interviews, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ProjectJobsTest {

    /** Each test begins on a device where nobody is logged in (the session is one per JVM). */
    @org.junit.Before
    public void loggedOut() {
        // Without this, a login made by an earlier test in the same JVM would carry over, and the
        // anonymous expectations (the BP request label, login-gated taps opening LoginActivity)
        // would not hold.
        UserSession.getInstance().clearUser();
    }

    // ------------------------------------------------------------------ helpers

    static EquityFragment equityTab(MainActivity main) throws Exception {
        AppStart.clickTab(main, 2);
        // The fragment is searched by type in the manager's list rather than by tag; the first
        // EquityFragment found after switching to tab 2 is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EquityFragment) return (EquityFragment) f;
        }
        throw new AssertionError("tab 2 holds no EquityFragment");
    }

    /** Taps the row of the project in tab 2's list (as a person would) and returns the opened detail. */
    static EquityInfoActivity openFromTab2(MainActivity main, String projectName) throws Exception {
        EquityFragment tab = equityTab(main);
        // Waiting until the name is drawn in the RecyclerView also means projectList has been
        // filled, so the index search below sees the loaded rows.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(tab.recyclerView, projectName)));
        int row = -1;
        for (int i = 0; i < tab.projectList.size(); i++) {
            if (projectName.equals(tab.projectList.get(i).getProjectName())) row = i;
        }
        // The adapter's listener is called with the list index instead of clicking a row view, so
        // the tap does not depend on the row being laid out or scrolled into view.
        tab.projectAdapter.onItemClickListener.onItemClick(row);
        return openNext(main, EquityInfoActivity.class);
    }

    /** The screen the activity started next, built as Android would. */
    static <T extends Activity> T openNext(Activity from, Class<T> type) throws Exception {
        // The intent comes from the queue of activities `from` asked to start, matched by
        // component class name.
        Intent next = startedIntent(from, type);
        assertNotNull("no " + type.getSimpleName() + " started", next);
        // setup() takes the activity through create, start, resume and visible with the captured
        // intent, as a real launch would, and settle lets work it posted run before the caller
        // inspects it.
        T opened = Robolectric.buildActivity(type, next).setup().get();
        AppStart.settle();
        return opened;
    }

    /** The next intent the activity started for that screen (others, e.g. a system settings page, skipped). */
    static Intent startedIntent(Activity from, Class<?> type) throws Exception {
        // A one-element array is the holder the lambda writes to, since a captured local must be
        // effectively final.
        Intent[] found = new Intent[1];
        AppStart.waitFor(() -> {
            Intent next;
            // Each poll drains the started-activity queue; intents for other screens are consumed
            // and dropped, so later lookups no longer see them.
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                // Implicit intents, such as an action for a system page, have no component and are
                // skipped here.
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            // Returning false makes waitFor poll again; if it gives up, found[0] stays null, which
            // the VIP-gate test uses to assert that no detail started.
            return false;
        });
        return found[0];
    }

    /** From a login-gated tap that opened LoginActivity: logs in with the password. */
    static void logIn(Activity from, String phone, String password) throws Exception {
        LoginActivity login = openNext(from, LoginActivity.class);
        // The switch is tapped and the form settled before the account and password fields are
        // filled and the login button is pressed.
        login.tvChange.performClick();
        AppStart.settle();
        login.etAccount.setText(phone);
        login.etPsd.setText(password);
        login.btnLogin.performClick();
        // Login completes asynchronously; the wait ends once the singleton session reports a
        // logged-in user, failing the test if it never does.
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        AppStart.settle();
    }

    /** Launcher, tab 5's login with the password, then back on the main screen. */
    static MainActivity startLoggedIn(String phone, String password) throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        // With nobody logged in, tapping tab 5 starts LoginActivity, which logIn then picks up
        // from the main screen's started intents.
        AppStart.clickTab(main, 5);
        logIn(main, phone, password);
        return main;
    }

    /** What the stand-in server answers the logged-in user for GET app/PATH (its data). */
    static Object serverGet(String path) throws Exception {
        // The request goes to the local server's port with the current session's token, so it must
        // follow a login; it answers as that user would see the data.
        Request request = new Request.Builder().url("http://127.0.0.1:" + AppStart.server.getPort() + "/app/" + path)
                .header("Authorization", UserSession.getInstance().getAccessToken2()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // Only the envelope's "data" member is returned; callers cast it to the JSONObject
            // they expect.
            return JSON.parseObject(response.body().string()).get("data");
        }
    }

    static int points() throws Exception {
        // The point balance is the "integral" field of the member status; vote tests read it
        // before and after, for example 100 points becoming 90 after a 10-point vote.
        return ((JSONObject) serverGet("member/mystatus")).getIntValue("integral");
    }

    /**
     * Passes if, within waitFor's time, either the latest toast's text equals the text or the
     * latest toast's custom view shows it.
     */
    static boolean toasted(String text) throws Exception {
        // The app's own toast carries its text; utilcode's ToastUtils shows it in the toast's view.
        return AppStart.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())
                || (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && AppStart.showsText(ShadowToast.getLatestToast().getView(), text)));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void j27OpensAProjectFromTab2() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = openFromTab2(main, "康睿生物");
        // The detail receives its key as "project_" followed by the project code, and the activity
        // keeps the code part as projectCode.
        assertEquals("project_DP0001", info.getIntent().getStringExtra("key"));
        assertEquals("DP0001", info.projectCode);
        assertTrue(AppStart.showsText(info.tvCompanydesc, "康睿生物"));
        AppStart.saveScreen(info);
    }

    @Test
    public void j28DetailSectionsOpenTheirScreensAndReloadOnLogin() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = openFromTab2(main, "康睿生物");
        // Non-empty intro, team and investment lists show that the detail's sections were loaded
        // from the server.
        assertTrue(info.introList.size() > 0 && info.groupList.size() > 0 && info.investList.size() > 0);
        // Anonymous: the locked BP is offered for request.
        assertEquals("申请BP", info.btnBp.getText().toString());
        // The first industry tag passes the industry index as "first" and the industry's name as
        // the title to the industry screen.
        info.tvFirst.performClick();
        Intent industry = startedIntent(info, IndustryInfoActivity.class);
        assertEquals("1", industry.getStringExtra("first"));
        assertEquals("医疗健康", industry.getStringExtra("titleName"));
        // A login (as the owner, its main manager) posts LOGIN_SUCCESS: the detail reloads with the owner's access.
        info.llCollect.performClick();
        logIn(info, "13800000001", "abc123456");
        // After the login the detail reloads, and the button switches from requesting the BP to
        // viewing it once the owner's access arrives.
        assertTrue(AppStart.waitFor(() -> "查看BP".contentEquals(info.btnBp.getText())));
    }

    @Test
    public void j29FavouriteAndUnfavourite() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity info = openFromTab2(main, "云帆企服");
        // The favourite label is set after the detail's data loads, hence the wait.
        assertTrue(AppStart.waitFor(() -> "收藏".contentEquals(info.tvCollect.getText())));
        info.llCollect.performClick();
        assertTrue(AppStart.waitFor(() -> "已收藏".contentEquals(info.tvCollect.getText())));
        // Reopening the project shows the favourite state kept by the server, not only by the
        // first screen.
        EquityInfoActivity again = openFromTab2(main, "云帆企服");
        assertTrue(AppStart.waitFor(() -> "已收藏".contentEquals(again.tvCollect.getText())));
        Thread.sleep(600);
        again.llCollect.performClick();
        assertTrue(AppStart.waitFor(() -> "收藏".contentEquals(again.tvCollect.getText())));
    }

    /** Taps the vote button and confirms the first tier (1 vote) in the tier dialog. */
    static void voteFirstTier(EquityInfoActivity info) throws Exception {
        // The vote dialog exists only after the detail has loaded, so the vote button is not
        // tapped before then.
        assertTrue(AppStart.waitFor(() -> info.voteDialog != null));
        info.tvGood.performClick();
        AppStart.settle();
        assertTrue(info.voteDialog.dialog.isShowing());
        AppStart.saveView(info.voteDialog.dialog.getWindow().getDecorView(), "VoteDialog");
        // Submitting keeps the tier the dialog starts with, the first one worth one vote.
        info.voteDialog.submitView.performClick();
        AppStart.settle();
    }


    @Test
    public void j30VoteConfirmedByFingerprintSpendsPoints() throws Exception {
        // The fingerprint shadow is obtained before the detail opens, so the fragment's
        // authentication result can be driven from the test.
        ShadowFingerprintManager sensor = AppStart.fingerprintSensor();
        MainActivity main = startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity info = openFromTab2(main, "绿源储能");
        int before = points();
        // The vote count is read from the button text; a successful vote makes it one higher, e.g.
        // 5 becomes 6, while points drop by 10.
        int count = Integer.parseInt(info.tvGood.getText().toString());
        voteFirstTier(info);
        // The confirmation is the fragment added under the tag "fingerFragment", whose dialog
        // states the 10-point cost.
        FingerprintFragment finger = (FingerprintFragment) info.getSupportFragmentManager().findFragmentByTag("fingerFragment");
        assertNotNull(finger);
        assertTrue(AppStart.showsText(finger.getDialog().getWindow().getDecorView(), "需要消耗10积分"));
        AppStart.saveView(finger.getDialog().getWindow().getDecorView(), "FingerprintFragment");
        // A successful scan sends the vote, which the success toast and the count and point checks
        // then confirm.
        sensor.authenticationSucceeds();
        assertTrue(toasted("点赞成功!"));
        assertEquals(String.valueOf(count + 1), info.tvGood.getText().toString());
        assertEquals(before - 10, points());
    }

    @Test
    public void voteConfirmationPaths() throws Exception {
        // A failed finger falls back to the password (J116): empty, wrong, then right.
        ShadowFingerprintManager sensor = AppStart.fingerprintSensor();
        MainActivity main = startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity info = openFromTab2(main, "绿源储能");
        int before = points();
        voteFirstTier(info);
        // Failing MAX_ATTEMPTS times makes the app give up the finger and show its
        // PasswordFragment, which is awaited next.
        for (int i = 0; i < FingerprintFragment.MAX_ATTEMPTS; i++) {
            sensor.authenticationFails();
            AppStart.settle();
        }
        assertTrue(AppStart.waitFor(() -> info.passwordFragment != null && info.passwordFragment.btnConfirm != null));
        PasswordFragment password = info.passwordFragment;
        AppStart.saveView(password.getDialog().getWindow().getDecorView(), "PasswordFragment");
        // Confirming with the field empty only shows the prompt to enter a password.
        password.btnConfirm.performClick();
        assertTrue(toasted("请输入密码"));
        Thread.sleep(600);
        password.etPassword.setText("000000");
        password.btnConfirm.performClick();
        assertTrue(toasted("支付密码错误"));
        // A wrong pay password spends nothing, so the balance is unchanged.
        assertEquals(before, points());
        // Again, choosing the password in the fingerprint dialog, with the right one.
        Thread.sleep(600);
        voteFirstTier(info);
        FingerprintFragment finger = (FingerprintFragment) info.getSupportFragmentManager().findFragmentByTag("fingerFragment");
        // This time the fingerprint dialog's own button switches to the password entry without
        // failing the sensor.
        finger.btnUsePassword.performClick();
        AppStart.settle();
        // A new PasswordFragment replaces the first one, so its fields are used instead of the old
        // references.
        assertTrue(info.passwordFragment != password && info.passwordFragment.etPassword != null);
        info.passwordFragment.etPassword.setText("135790");
        info.passwordFragment.btnConfirm.performClick();
        assertTrue(toasted("点赞成功!"));
        // Only the second, confirmed vote charges, so the balance ends 10 below the starting
        // value.
        assertEquals(before - 10, points());
    }

    @Test
    public void voteWithoutPayPasswordLeadsToSettingOne() throws Exception {
        // This account has no pay password set, so confirming a vote leads to a tip instead of the
        // fingerprint dialog.
        MainActivity main = startLoggedIn("13900000002", "pass2468");
        EquityInfoActivity info = openFromTab2(main, "绿源储能");
        voteFirstTier(info);
        // When no reset screen has started yet, the tip dialog's positive button is tapped and
        // must start ResetPayPsdActivity.
        assertNotNull(startedIntent(info, ResetPayPsdActivity.class) == null ? clickPositive(info) : null);
    }

    /** Taps the positive button of the tip dialog and returns the screen it opened. */
    static Intent clickPositive(EquityInfoActivity info) throws Exception {
        androidx.fragment.app.DialogFragment tip = null;
        // The last DialogFragment in the manager's list is taken as the tip.
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) tip = (androidx.fragment.app.DialogFragment) f;
        }
        assertNotNull(tip);
        assertTrue(AppStart.showsText(tip.getDialog().getWindow().getDecorView(), "您未设置积分支付密码，请先设置积分支付密码"));
        // The positive button is found by its label, anywhere in the dialog's view tree.
        android.view.View positive = findText(tip.getDialog().getWindow().getDecorView(), "立即前往");
        positive.performClick();
        return startedIntent(info, ResetPayPsdActivity.class);
    }

    static android.view.View findText(android.view.View view, String text) {
        // Buttons extend TextView, so they match here too; the search is depth-first, the first
        // match is returned, and null means no view in the tree carries the text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void j31ClaimRequestIsShownOnTheDetail() throws Exception {
        // The form names the main manager of the claims table; the claim sent, the detail shows it under review.
        MainActivity main = startLoggedIn("13900000002", "pass2468");
        EquityInfoActivity info = openFromTab2(main, "绿源储能");
        // An account with no claim of this project sees the claim offer.
        assertEquals("认领", info.tvClaimProject.getText().toString());
        info.llClaimProject.performClick();
        Intent form = startedIntent(info, CatchProjectActivity.class);
        // The claim form is told the project's code.
        assertEquals("DP0003", form.getStringExtra("projectCode"));
        // The expected main manager is the passed (review status 1) claim row of that project
        // marked as main manager; with no such row both sides are null.
        JSONObject owner = AppStart.table("projectClaims").stream().filter(r -> "DP0003".equals(r.getString("displayProjectCode"))
                && r.getIntValue("claimReviewStatus") == 1 && r.getIntValue("mainManagerFlag") == 1).findFirst().orElse(null);
        assertEquals(owner == null ? null : owner.getString("realname"), form.getStringExtra("mainManager"));
        // The form is built from the captured intent, so it opens with the same extras as in the
        // app.
        CatchProjectActivity claim = Robolectric.buildActivity(CatchProjectActivity.class, form).setup().get();
        AppStart.saveScreen(claim);
        claim.etRealName.setText("李华");
        claim.etJob.setText("财务总监");
        claim.etPhoneNum.setText("13900000002");
        // A picture is picked for the head image, then the title bar's right button submits the
        // claim, and the form finishes on success.
        ManageSteps.pickPicture(claim, claim.flHead);
        ManageSteps.rightButton(claim.titleBar).performClick();
        assertTrue(AppStart.waitFor(claim::isFinishing));
        EquityInfoActivity again = openFromTab2(main, "绿源储能");
        // The reopened detail shows the claim under review, and tapping it again only repeats that
        // in a toast.
        assertEquals("认领审核中", again.tvClaimProject.getText().toString());
        again.llClaimProject.performClick();
        assertTrue(toasted("认领审核中"));
    }

    @Test
    public void claimStates() throws Exception {
        // 王工 has no claim of 绿源储能 and no real name yet.
        MainActivity main = startLoggedIn("13700000003", "hello2026");
        EquityInfoActivity unclaimed = openFromTab2(main, "绿源储能");
        // A user without real-name verification gets only the toast, and no claim form opens.
        unclaimed.llClaimProject.performClick();
        assertTrue(toasted("实名认证后才能认领项目"));
    }

    @Test
    public void j32RequestsAccessToTheBp() throws Exception {
        MainActivity main = startLoggedIn("13900000002", "pass2468");
        EquityInfoActivity info = openFromTab2(main, "绿源储能");
        // The BP label is set after the detail's data loads, hence the wait before tapping.
        assertTrue(AppStart.waitFor(() -> "申请BP".contentEquals(info.btnBp.getText())));
        info.btnBp.performClick();
        assertTrue(AppStart.waitFor(() -> "BP申请中".contentEquals(info.btnBp.getText())));
        // The request is kept: the next detail shows it pending, and a second tap only says so.
        EquityInfoActivity again = openFromTab2(main, "绿源储能");
        // The pending request comes back with the reopened detail, so no wait is needed here.
        assertEquals("BP申请中", again.btnBp.getText().toString());
        again.btnBp.performClick();
        assertTrue(toasted("申请中"));
    }

    @Test
    public void accessStates() throws Exception {
        // The owner (the main manager) sees the BP and opens it.
        MainActivity main = startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity own = openFromTab2(main, "康睿生物");
        assertEquals("查看BP", own.btnBp.getText().toString());
        own.btnBp.performClick();
        // The owner's view button opens the PDF viewer with the BP file's name as "pdfName".
        Intent pdf = startedIntent(own, PDFViewerActivity.class);
        assertEquals("康睿生物BP.pdf", pdf.getStringExtra("pdfName"));
        // Messaging one's own project is refused (J33); its passed claim shows as claimed.
        Thread.sleep(600);
        // Owners cannot message their own project, and their passed claim shows as claimed, which
        // a tap only repeats.
        own.btnMsg.performClick();
        assertTrue(toasted("不能给自己项目留言！"));
        assertEquals("已认领", own.tvClaimProject.getText().toString());
        Thread.sleep(600);
        own.llClaimProject.performClick();
        assertTrue(toasted("已认领"));
    }

    @Test
    public void j33MessagesTheProjectOwner() throws Exception {
        // 康睿生物's owner is its main manager, 张明; 李华 has a session with him.
        MainActivity main = startLoggedIn("13900000002", "pass2468");
        EquityInfoActivity info = openFromTab2(main, "康睿生物");
        // The existing session code with the owner loads with the detail; the message tap is made
        // only after it arrives so the intent carries it.
        assertTrue(AppStart.waitFor(() -> "SS0001".equals(info.sessionCode)));
        info.btnMsg.performClick();
        Intent msg = startedIntent(info, MsgCustomerActivity.class);
        // The message screen is addressed to the project: receiver type "1", the project's code as
        // receiver, the existing session and the project name.
        assertEquals("1", msg.getStringExtra("receiveObjType"));
        assertEquals("DP0001", msg.getStringExtra("receiveObjCode"));
        assertEquals("SS0001", msg.getStringExtra("sessionCode"));
        assertEquals("康睿生物", msg.getStringExtra("projectName"));
        AppStart.saveScreen(Robolectric.buildActivity(MsgCustomerActivity.class, msg).setup().get());
    }

    @Test
    public void j34SharesTheDetailAsALongImage() throws Exception {
        // A content provider is registered under the authority "media" before the app starts, so
        // the app's gallery save goes through it.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = openFromTab2(main, "康睿生物");
        Thread.sleep(600);
        info.ivShare.performClick();
        // The long image is drawn (the QR strip shown for it, then hidden again) and saved to the gallery.
        java.io.File saved = new java.io.File("target/gallery/1.jpg");
        // A file left by an earlier run is removed so the check below needs a new save.
        saved.delete();
        // The QR strip being hidden again and a non-empty saved image together show the long image
        // was drawn and written.
        assertTrue(AppStart.waitFor(() -> info.qrCode.getVisibility() == android.view.View.GONE
                && saved.length() > 0));
    }

    static <V> V findView(android.view.View view, Class<V> type) {
        // The search is depth-first from the root itself and returns the first view of the type,
        // or null when none exists.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findView(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void j44InterviewPlaysInTheAppsOwnPlayer() throws Exception {
        // The app is started from the launcher first so its startup runs before the interview
        // screen is built on its own.
        AppStart.startFromLauncher();
        // The interview list row opens the detail with its id.
        Intent open = new Intent(RuntimeEnvironment.getApplication(),
                com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity.class).putExtra("id", "IN0001");
        org.robolectric.android.controller.ActivityController<com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity> screen =
                Robolectric.buildActivity(com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity.class, open).setup();
        com.rendanex.ztl.ui.activity.equity.InterviewPlayerView player =
                findView(screen.get().getWindow().getDecorView(), com.rendanex.ztl.ui.activity.equity.InterviewPlayerView.class);
        // The player loads its interview asynchronously, so it must report initialization before
        // its title and controls are checked.
        assertTrue(AppStart.waitFor(player::isInitialized));
        assertTrue(AppStart.showsText(player, "康睿生物创始人谈ADC新药研发"));
        AppStart.settle();
        player.playView.performClick();
        AppStart.settle();
        assertTrue(player.videoView.isPlaying());
        // Pausing the activity stops playback and resuming restarts it; destroying it releases the
        // media player, leaving none.
        screen.pause();
        assertTrue(!player.videoView.isPlaying());
        screen.resume();
        assertTrue(player.videoView.isPlaying());
        screen.pause().stop().destroy();
        assertEquals(null, player.videoView.getMediaPlayer());
    }

    @Test
    public void j43InterviewListLikeAndOpen() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "abc123456");
        // The home menu's interview entry (home area) opens the list.
        com.rendanex.ztl.ui.activity.equity.InterviewActivity list = Robolectric.buildActivity(
                com.rendanex.ztl.ui.activity.equity.InterviewActivity.class,
                new Intent(main, com.rendanex.ztl.ui.activity.equity.InterviewActivity.class)).setup().get();
        // At least two interviews must load, so the like on the first row and the tap on the
        // second row both have a target.
        assertTrue(AppStart.waitFor(() -> list.interviews.size() >= 2));
        assertEquals("IN0001", list.interviews.get(0).getId());
        AppStart.saveScreen(list);
        // Liking raises the count by one and sets the flag, e.g. 3 likes become 4; the server's
        // first list entry must agree.
        int likes = list.interviews.get(0).getLikeCount();
        assertTrue(AppStart.waitFor(() -> list.findViewById(R.id.ll_good) != null));
        list.findViewById(R.id.ll_good).performClick();
        assertTrue(AppStart.waitFor(() -> list.interviews.get(0).getIlikeFlag() == 1));
        assertEquals(likes + 1, list.interviews.get(0).getLikeCount());
        JSONObject first = ((JSONObject) serverGet("displayprj/interview/list?page=1&limit=10")).getJSONArray("list").getJSONObject(0);
        assertEquals(likes + 1, first.getIntValue("likeCount"));
        assertEquals(1, first.getIntValue("ilikeFlag"));
        Thread.sleep(600);
        // A second tap removes the like, setting the flag back to 0.
        list.findViewById(R.id.ll_good).performClick();
        assertTrue(AppStart.waitFor(() -> list.interviews.get(0).getIlikeFlag() == 0));
        // Row index 1 is the second interview, so the detail it starts carries the id IN0002.
        list.adapter.onItemClickListener.onItemClick(1);
        assertEquals("IN0002", startedIntent(list, com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity.class).getStringExtra("id"));
    }

    @Test
    public void interviewCommentRules() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "abc123456");
        com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity info = Robolectric.buildActivity(
                com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity.class,
                new Intent(main, com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity.class).putExtra("id", "IN0002")).setup().get();
        AppStart.settle();
        info.findViewById(R.id.tv_comment).performClick();
        AppStart.settle();
        // The comment entry is a PopupWindow, found as the latest one the application shadow
        // recorded.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppStart.saveView(popup.getContentView().getRootView(), "InterviewCommentPopup");
        // The popup's first EditText and first Button are taken as the comment input and its
        // submit button.
        android.widget.EditText input = findView(popup.getContentView(), android.widget.EditText.class);
        android.widget.Button submit = findView(popup.getContentView(), android.widget.Button.class);
        submit.performClick();
        assertTrue(toasted("评论内容不能为空"));
        Thread.sleep(600);
        // This text is longer than 50 characters, so it is refused before any request is sent.
        input.setText("这是一条超过五十个字的评论这是一条超过五十个字的评论这是一条超过五十个字的评论这是一条超过五十个字的评论这是一条");
        submit.performClick();
        assertTrue(toasted("评论内容不能超过50字"));
        Thread.sleep(600);
        input.setText("工业视觉很有前景");
        submit.performClick();
        // An accepted comment shows up on the interview screen after the reload.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(info.getWindow().getDecorView(), "工业视觉很有前景")));
        AppStart.saveScreen(info);
    }

    /**
     * Unlike openFromTab2, this returns no screen, because the tap may open the login or the VIP
     * offer; every row with the name is tapped.
     */
    static void tapRow(EquityFragment tab, String projectName) throws Exception {
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(tab.recyclerView, projectName)));
        for (int i = 0; i < tab.projectList.size(); i++) {
            if (projectName.equals(tab.projectList.get(i).getProjectName())) tab.projectAdapter.onItemClickListener.onItemClick(i);
        }
        AppStart.settle();
    }

    @Test
    public void premiumRowsAreBehindTheLoginAndVipGate() throws Exception {
        // Nobody logged in: a premium row opens the login.
        MainActivity main = AppStart.startFromLauncher();
        EquityFragment tab = equityTab(main);
        // Anonymous, the premium row starts LoginActivity, which logIn takes from the main screen.
        tapRow(tab, "深瞳智能");
        // Logged in there without VIP: the VIP offer, no detail.
        logIn(main, "13900000002", "pass2468");
        tapRow(tab, "深瞳智能");
        // A logged-in user without VIP gets the VIP popup, and no detail intent is found before
        // startedIntent gives up.
        assertTrue(tab.vipPopup.isShowing());
        assertEquals(null, startedIntent(main, EquityInfoActivity.class));
        tab.vipPopup.dismiss();
        // Logged out, then in as a VIP member: it opens.
        UserSession.getInstance().clearUser();
        tapRow(tab, "深瞳智能");
        logIn(main, "13800000001", "abc123456");
        // As a VIP member, tapping the row again opens the detail, with the project's code.
        EquityInfoActivity info = openFromTab2(main, "深瞳智能");
        assertEquals("DP0002", info.projectCode);
    }

    @Test
    public void j40IndustryOverviewFromAProjectsTag() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = openFromTab2(main, "康睿生物");
        info.tvFirst.performClick();
        // The industry screen is built from the intent its tag started, and its top institutions
        // are drawn from the server's events.
        IndustryInfoActivity industry = openNext(info, IndustryInfoActivity.class);
        // Its top events and institutions, counted from the server's events of the industry's projects.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(industry.getWindow().getDecorView(), "远景资本")));
        JSONObject statistic = (JSONObject) serverGet("displayprj/industry/service/statistic?firstIndustry=1");
        // The server's statistic for industry 1 counts one project, matching the project whose tag
        // was tapped.
        assertEquals(1, statistic.getIntValue("projectCount"));
        AppStart.saveScreen(industry);
    }
}

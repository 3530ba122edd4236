/*
 * Robolectric tests that drive the Mine tab of MainActivity and the screens it opens, logging in
 * through the real login screen and then asserting on activity fields, toasts, dialogs and the
 * intents each tap starts. startAs produces a logged-in MainActivity; open, started and
 * waitForStart each take the next intent queued on a screen's shadow, so every assertion consumes
 * exactly one start and the next one sees the following start. UserSession is a singleton that
 * survives between tests in one JVM, and the server keeps what earlier tests wrote, so startAs
 * clears any stored login and list checks allow extra, newer rows. Taps on the same kind of
 * control are spaced by 600 ms sleeps so the app's click debounce does not swallow them.
 */
package com.rendanex.ztl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import com.rendanex.ztl.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import razerdp.basepopup.BasePopupWindow;

import androidx.fragment.app.Fragment;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.MsgActivity;
import com.rendanex.ztl.ui.activity.SettingActivity;
import com.rendanex.ztl.ui.activity.equity.PostProjectActivity;
import com.rendanex.ztl.ui.activity.investor.PostInvestmentActivity;
import com.rendanex.ztl.ui.activity.login.InvestorCheckActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.activity.manager.MyProjectActivity;
import com.rendanex.ztl.ui.activity.mine.HistoryRequestActivity;
import com.rendanex.ztl.ui.activity.mine.InviteFriendsActivity;
import com.rendanex.ztl.ui.activity.mine.MineInfoActivity;
import com.rendanex.ztl.ui.activity.mine.MyCollectActivity;
import com.rendanex.ztl.ui.activity.mine.MyScoreActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectActivity;
import com.rendanex.ztl.ui.fragment.MineFragment;
import com.rendanex.ztl.ui.activity.mine.ChangePersonalInfoActivity;
import com.rendanex.ztl.ui.activity.mine.ChangeInvestorInfoActivity;
import com.rendanex.ztl.ui.activity.mine.ChangeInvestmentInfoActivity;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.activity.mine.ScoreShopActivity;
import com.rendanex.ztl.ui.activity.mine.ScoreShopInfoActivity;
import com.rendanex.ztl.ui.activity.mine.ShippingAddressActivity;
import com.rendanex.ztl.ui.activity.mine.ShippingAddressAddActivity;
import com.rendanex.ztl.ui.activity.course.OnlineCourseActivity;
import com.rendanex.ztl.ui.activity.course.OnlineCourseInfoActivity;
import com.rendanex.ztl.ui.activity.mine.VIPInterestsActivity;
import java.time.LocalDate;
import java.time.ZoneId;
import com.rendanex.ztl.ui.activity.mine.MyScoreInfoActivity;
import com.rendanex.ztl.ui.activity.mine.MyScoreRecordActivity;
import com.rendanex.ztl.ui.fragment.mine.MyCollectProjectFragment;
import com.rendanex.ztl.ui.fragment.mine.MyCollectInvestorFragment;
import com.rendanex.ztl.ui.fragment.mine.MyCollectNewsFragment;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestorInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestmentShowInfoActivity;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.vo.CollectProject;
import com.rendanex.ztl.vo.CollectInvest;
import app.data.ApiClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.rendanex.ztl.ui.activity.InfomationEditActivity;
import com.rendanex.ztl.ui.activity.InvestmentSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserSession;

/** J96-J102, J112: the Mine tab and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class MineJobsTest {

    // ---------------------------------------------------------------- helpers

    /** From the launcher, logs in through the Mine tab as that user and shows the tab again. */
    static MainActivity startAs(String telephone, String password) throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        // Clearing a stored user first means tapping the Mine tab below starts LoginActivity,
        // which open then requires, instead of showing a user left by another test.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().clearUser(); // a login left by an earlier test of this JVM
        }
        // Tab index 5 is the Mine tab; while nobody is logged in, this tap must start
        // LoginActivity or the open call fails.
        AppStart.clickTab(main, 5);
        LoginActivity login = open(LoginActivity.class, main);
        login.tvChange.performClick(); // password login
        // settle lets the switch to password login finish before the account and password fields
        // are filled.
        AppStart.settle();
        login.etAccount.setText(telephone);
        login.etPsd.setText(password);
        login.btnLogin.performClick();
        // waitFor polls until the session reports a login; if the credentials are refused it gives
        // up and the assertion fails here rather than at a later lookup.
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        // The second tap shows the tab again now that a user is stored, so MineFragment loads that
        // user's data.
        AppStart.clickTab(main, 5);
        return main;
    }

    static MineFragment mine(MainActivity main) {
        // Only fragments currently attached to main's support manager are searched, so this works
        // only after the Mine tab has been shown.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return (MineFragment) fragment;
        }
        // Failing with an AssertionError rather than returning null makes a missing tab fail at
        // the lookup instead of as a later NullPointerException.
        throw new AssertionError("no MineFragment");
    }

    /** The screen the activity started next, which must be of that type, created and shown. */
    static <T extends Activity> T open(Class<T> type, Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so calling open twice
        // for a single start fails the second time with the null message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // The intent names its target only by class name, so names are compared; an implicit
        // intent with no component would throw here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the caller sent, so it reads the same extras,
        // and setup runs it through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class of the screen the activity started next. */
    static String started(Activity from) {
        // Unlike open, this builds nothing and returns null when nothing was started, which lets a
        // test drain the queue or check that a tap started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        // An intent without a component, such as an implicit one, falls back to its toString so an
        // assertion message still shows what was started.
        return intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
    }

    /** Taps the row of a list that shows that text. */
    static void tapRow(ViewGroup list, String text) throws InterruptedException {
        // Only rows that are currently attached children of the list are searched, and the first
        // row showing the text is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppStart.showsText(row, text)) {
                row.performClick();
                AppStart.settle();
                return;
            }
        }
        // A missing row fails the test at once, so a renamed entry is reported by name.
        throw new AssertionError("no row shows " + text);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String toast() {
        // This reads the last toast the shadow recorded, so it must be called right after the tap
        // whose toast is checked, before any later toast replaces it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Records every text the screen's one reused toast shows (each request also toasts "加载中…"). */
    static List<String> recordToasts(app.ui.base.BaseActivity screen) {
        List<String> texts = new ArrayList<>();
        // The screen reuses a single Toast held in its toast field, so the shadow only sees the
        // last text; this subclass keeps every setText call in order. Only toasts shown after this
        // call are recorded.
        screen.toast = new android.widget.Toast(screen) {
            @Override
            public void setText(CharSequence text) {
                texts.add(text.toString());
                super.setText(text);
            }
        };
        return texts;
    }

    /**
     * The gallery hands back a picture for the popup's "photo" entry (request 10); the crop
     * stand-in crops it and hands its result back to the screen (request 203).
     */
    static void pickFromGallery(Activity screen, BasePopupWindow popup) throws Exception {
        // Picks and crops, the path every caller takes unless it needs the crop cancelled.
        pickFromGallery(screen, popup, true);
    }

    /** As above; when cropped is false the crop screen is left with back, so nothing is cropped. */
    static void pickFromGallery(Activity screen, BasePopupWindow popup, boolean cropped) throws Exception {
        // Granting camera and storage up front lets the photo entry go straight to the gallery
        // intent without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        popup.getContentView().findViewById(R.id.tv_photo).performClick();
        AppStart.settle();
        // The gallery request is taken from the for-result queue; only its action is checked, and
        // the request code is passed back untouched through pick.intent.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The nanoTime suffix gives each call its own file, so a second pick in the same test does
        // not overwrite a picture the screen may still reference.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery-" + System.nanoTime() + ".png");
        // A 64 by 48 solid-colour bitmap is enough for the crop screen to decode; the quality 100
        // argument has no effect on PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file Uri is delivered through onActivityResult, and the screen reacts by starting
        // the crop activity, which is read from the queue next.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // Answering the crop request with RESULT_CANCELED and no data mimics leaving the crop
        // screen with back; no crop activity is built on this path.
        if (!cropped) {
            shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
            AppStart.settle();
            return;
        }
        // The crop activity is built from the screen's own crop intent and, after cropping,
        // finishes itself; waitFor blocks until it has.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertTrue(AppStart.waitFor(cropper::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The crop's own result code and data are forwarded to the screen, which is how the
        // cropped file reaches it.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppStart.settle();
    }

    // ---------------------------------------------------------------- J97

    static void tapRight(TitleBar titleBar) throws InterruptedException {
        Thread.sleep(600); // past the debounce of an earlier tap
        // The right container's first child is the title bar's action, which submits or saves on
        // these screens; settle lets its handler run.
        titleBar.rightContainer.getChildAt(0).performClick();
        AppStart.settle();
    }

    /** Edits a text through InfomationEditActivity, as its own submit hands it back. */
    static void editText(Activity screen, TextView field, String content) throws InterruptedException {
        // Spaces this tap from the previous field or title-bar tap, which would otherwise be
        // dropped by the debounce.
        Thread.sleep(600);
        field.performClick();
        // Tapping the field must start the editor immediately; it is built from that intent so its
        // submit can return the text to this screen.
        InfomationEditActivity editor = open(InfomationEditActivity.class, screen);
        editor.etContent.setText(content);
        tapRight(editor.titleBar);
    }

    @Test
    public void j97PersonalInvestorAndInstitutionInfoAreSavedAndShownAgain() throws Exception {
        MainActivity main = startAs("13800001301", "mine1301");
        MineFragment hub = mine(main);
        // The name appears only after the hub's user load completes, so this waits for it instead
        // of reading it once.
        assertTrue(AppStart.waitFor(() -> "陈静".equals(text(hub.tvName))));
        hub.civHead.performClick();
        MineInfoActivity info = open(MineInfoActivity.class, main);
        // The investor section is only shown for a user with investor details, which this account
        // has.
        assertEquals(View.VISIBLE, info.llInvestor.getVisibility());
        AppStart.saveScreen(info);

        // personal: WeChat not installed, avatar from the gallery, position, e-mail check, save
        info.llPersonal.performClick();
        ChangePersonalInfoActivity personal = open(ChangePersonalInfoActivity.class, info);
        // The position field fills asynchronously from the loaded profile, so the test waits for
        // it before editing.
        assertTrue(AppStart.waitFor(() -> "分析师".equals(personal.etJob.getText().toString())));
        AppStart.saveScreen(personal);
        personal.tvWechat.performClick();
        // No WeChat app exists on the Robolectric device, so tapping the WeChat field toasts
        // instead of starting anything.
        assertEquals("请先安装微信", toast());
        personal.flHead.performClick();
        pickFromGallery(personal, personal.cameraPopup);
        // After the pick and crop, avatarPath names a non-empty local file, showing the cropped
        // picture reached the screen.
        assertTrue(new File(personal.avatarPath).length() > 0);
        personal.etJob.setText("高级分析师");
        personal.etEmail.setText("chenjing-at-mail");
        tapRight(personal.titleBar);
        // An address without an at sign is refused before any save, and the screen stays open for
        // the corrected address below.
        assertEquals("请输入正确的邮箱地址", toast());
        personal.etEmail.setText("cj@mail.example");
        tapRight(personal.titleBar);
        // Finishing is the screen's sign that the save request succeeded.
        assertTrue(AppStart.waitFor(personal::isFinishing));
        Thread.sleep(600);
        info.llPersonal.performClick();
        // A freshly built screen reloads from the server, so these checks prove the values were
        // stored rather than just kept in the edited instance.
        ChangePersonalInfoActivity again = open(ChangePersonalInfoActivity.class, info);
        assertTrue(AppStart.waitFor(() -> "高级分析师".equals(again.etJob.getText().toString())));
        assertEquals("cj@mail.example", again.etEmail.getText().toString());
        // The profile photo URL now points under /files/, meaning the avatar was uploaded with the
        // save.
        assertTrue(again.user.getProfilePhotoUrl().contains("/files/"));

        // investor: loaded with the dictionaries, resume required, history edited and saved
        info.llInvestor.performClick();
        ChangeInvestorInfoActivity investor = open(ChangeInvestorInfoActivity.class, info);
        // The category, round and range labels are built from the user's choices and the
        // dictionaries, so they appear only after both loads finish.
        assertTrue(AppStart.waitFor(() -> "企业服务、人工智能".equals(text(investor.tvInvestCategory))));
        assertEquals("天使轮、A轮", text(investor.tvInvestTurn));
        assertEquals("1000万以下", text(investor.tvInvestScope));
        AppStart.saveScreen(investor);
        // Submitting empty content from the editor clears the resume, which must make the next
        // save show the resume-required string.
        editText(investor, investor.tvInvestInfo, "");
        tapRight(investor.titleBar);
        assertEquals(investor.getString(R.string.change_investor_info_info_empty), toast());
        editText(investor, investor.tvInvestInfo, "十二年科技行业研究经验");
        editText(investor, investor.tvInvestHistory, "参与云帆企服A轮、深瞳智能B轮");
        tapRight(investor.titleBar);
        assertTrue(AppStart.waitFor(investor::isFinishing));
        Thread.sleep(600);
        info.llInvestor.performClick();
        ChangeInvestorInfoActivity investorAgain = open(ChangeInvestorInfoActivity.class, info);
        assertTrue(AppStart.waitFor(() -> "参与云帆企服A轮、深瞳智能B轮".equals(text(investorAgain.tvInvestHistory))));
        assertEquals("十二年科技行业研究经验", text(investorAgain.tvInvestInfo));
        assertEquals("企业服务、人工智能", text(investorAgain.tvInvestCategory));

        // institution: loaded, picker opens J19, position required, card uploaded, saved
        info.llInvestment.performClick();
        ChangeInvestmentInfoActivity institution = open(ChangeInvestmentInfoActivity.class, info);
        assertTrue(AppStart.waitFor(() -> "晨星创投".equals(text(institution.tvInvestment))));
        AppStart.saveScreen(institution);
        institution.tvInvestment.performClick();
        // The institution picker is only checked by class and is not built; its intent is consumed
        // here.
        assertEquals(InvestmentSelectActivity.class.getName(), started(institution));
        institution.etJob.setText("");
        tapRight(institution.titleBar);
        // An empty position blocks the save with the position-required string and the screen stays
        // open.
        assertEquals(institution.getString(R.string.change_investment_info_job_empty), toast());
        institution.etJob.setText("投资总监");
        institution.flHead.performClick();
        pickFromGallery(institution, institution.cameraPopup);
        tapRight(institution.titleBar);
        assertTrue(AppStart.waitFor(institution::isFinishing));
        Thread.sleep(600);
        info.llInvestment.performClick();
        ChangeInvestmentInfoActivity institutionAgain = open(ChangeInvestmentInfoActivity.class, info);
        assertTrue(AppStart.waitFor(() -> "投资总监".equals(institutionAgain.etJob.getText().toString())));
        // The reopened screen carries the uploaded business card URL, so the uploaded file is what
        // the next save keeps.
        assertTrue(institutionAgain.businessCardUrl.contains("/files/"));
        // a picture picked but its crop left: saving keeps the card already uploaded
        institutionAgain.flHead.performClick();
        pickFromGallery(institutionAgain, institutionAgain.cameraPopup, false);
        tapRight(institutionAgain.titleBar);
        assertTrue(AppStart.waitFor(institutionAgain::isFinishing));
    }

    /** MineInfoActivity without a login, and the institution screen closed while a claim is reviewed. */
    @Test
    public void mineInfoGatesLoginAndPendingInstitutionClaim() throws Exception {
        MainActivity main = startAs("13800001304", "mine1304");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "孙琪".equals(text(hub.tvName))));
        hub.civHead.performClick();
        MineInfoActivity info = open(MineInfoActivity.class, main);
        info.llInvestment.performClick();
        assertEquals("投资机构认领审核中", toast());
        // Drains every start the tap queued and checks none targets the institution editor; the
        // loop ends when started returns null.
        for (String next = started(info); next != null; next = started(info)) {
            assertFalse(next.equals(ChangeInvestmentInfoActivity.class.getName()));
        }

        // Clearing the session before building the info screen directly, with no intent, exercises
        // its logged-out branch during setup.
        UserSession.getInstance().clearUser();
        MineInfoActivity loggedOut = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        assertEquals("您尚未登录!", toast());
        // The screen finishes itself during setup when nobody is logged in, right after its toast.
        assertTrue(loggedOut.isFinishing());
    }

    // ---------------------------------------------------------------- J98

    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        // The generic form of mine; isInstance also matches subclasses, and the first attached
        // match is returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Sends what a detail screen's collect button sends (J29, J47, J48, J57), with the session's token. */
    static void addFavorite(String relationCode, int favoritesType, String name) throws Exception {
        // The JSON is assembled by plain concatenation, so relationCode and name must not contain
        // a double quote or backslash; favoritesType is sent as a quoted string, for example 2
        // becomes "2".
        String body = "{\"relationCode\":\"" + relationCode + "\",\"favoritesType\":\"" + favoritesType
                + "\",\"favoritesName\":\"" + name + "\",\"favoritesImageUrl\":\"\"}";
        // The request carries the session's second access token as Authorization, so a user must
        // already be logged in when this runs.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(ApiClient.baseUrl + "favorites/add")
                .header("Authorization", UserSession.getInstance().getAccessToken2())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body))
                .build();
        // The call runs synchronously on the test thread; try-with-resources closes the response,
        // and success is judged by the body containing a true success flag.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"success\":true"));
        }
    }

    static List<String> projectNames(List<CollectProject> rows) {
        // Names are collected in list order, so tests can compare positions such as newest first.
        List<String> names = new ArrayList<>();
        for (CollectProject row : rows) names.add(row.getProjectName());
        return names;
    }

    @Test
    public void j98FavouritesListThreeKindsAndOpenTheirDetails() throws Exception {
        MainActivity main = startAs("13800001301", "mine1301");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "陈静".equals(text(hub.tvName))));
        tapRow(hub.recyclerViewVertical, "我的收藏");
        MyCollectActivity collect = open(MyCollectActivity.class, main);
        MyCollectProjectFragment projects = fragment(collect, MyCollectProjectFragment.class);
        MyCollectInvestorFragment investors = fragment(collect, MyCollectInvestorFragment.class);
        MyCollectNewsFragment news = fragment(collect, MyCollectNewsFragment.class);
        // the seeded favourites of this user (other tests may add more, newer ones); a tab loads when shown
        assertTrue(AppStart.waitFor(() -> projectNames(projects.list).contains("深瞳智能")));
        AppStart.saveScreen(collect);
        tapRow(projects.recyclerView, "深瞳智能");
        // The detail screen is started from a click handler that may run after the tap returns, so
        // this waits for the intent rather than reading it once.
        Intent detail = waitForStart(collect);
        assertEquals(EquityInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The key extra joins the kind and the code, which is how the detail screen knows what to
        // load.
        assertEquals("project_DP0002", detail.getStringExtra("key"));
        // Switching pages makes the investor tab load its list, since each tab loads only when
        // shown.
        collect.viewPager.setCurrentItem(1);
        assertTrue(AppStart.waitFor(() -> investors.list.size() >= 2));
        AppStart.saveView(collect.getWindow().getDecorView(), "MyCollectActivity-investors");
        List<String> investorNames = new ArrayList<>();
        // A row with favorite type 0 is a person and shows the real name; any other type is an
        // institution and shows the company name, matching what the row displays.
        for (CollectInvest row : investors.list) investorNames.add(row.getFavoriteType() == 0 ? row.getRealname() : row.getCompanyName());
        // Both must be present and the institution listed before the person: with the institution
        // at 0 and the person at 1 this holds; a missing person gives -1 and fails.
        assertTrue(investorNames.indexOf("海川投资") >= 0 && investorNames.indexOf("海川投资") < investorNames.indexOf("孙悦"));
        tapRow(investors.recyclerView, "孙悦");
        detail = waitForStart(collect);
        assertEquals(InvestorInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("investor_IR0002", detail.getStringExtra("key"));
        tapRow(investors.recyclerView, "海川投资");
        detail = waitForStart(collect);
        assertEquals(InvestmentShowInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("investment_IV0003", detail.getStringExtra("key"));
        collect.viewPager.setCurrentItem(2);
        assertTrue(AppStart.waitFor(() -> news.list.size() >= 1));
        // The seeded news item is the last row because any news favourites other tests add come
        // first.
        assertEquals("NW0001", news.list.get(news.list.size() - 1).getCode());
        tapRow(news.recyclerView, "深瞳智能完成2亿元B轮融资");
        detail = waitForStart(collect);
        assertEquals(NewsNormalInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("NW0001", detail.getStringExtra("newsId"));
    }

    static Intent waitForStart(Activity from) throws InterruptedException {
        // A one-element array lets the lambda store the intent it polled, since a lambda cannot
        // assign a local variable; the intent is consumed from the queue.
        Intent[] next = new Intent[1];
        assertTrue(AppStart.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        return next[0];
    }

    /** What the detail screens add shows in its own tab only, newest first; a removed one is gone. */
    @Test
    public void favouritesAddedElsewhereShowByKind() throws Exception {
        MainActivity main = startAs("13800001301", "mine1301");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "陈静".equals(text(hub.tvName))));
        // Favourite type 2 is a project and 5 is news, added through the same endpoint the detail
        // screens use.
        addFavorite("DP0004", 2, "云帆企服");
        addFavorite("NW0002", 5, "news");
        tapRow(hub.recyclerViewVertical, "我的收藏");
        MyCollectActivity collect = open(MyCollectActivity.class, main);
        MyCollectProjectFragment projects = fragment(collect, MyCollectProjectFragment.class);
        MyCollectNewsFragment news = fragment(collect, MyCollectNewsFragment.class);
        assertTrue(AppStart.waitFor(() -> projects.list.size() >= 2));
        // The project just added comes before the seeded project, showing newest-first order.
        assertEquals(Arrays.asList("云帆企服", "深瞳智能"), projectNames(projects.list).subList(0, 2));
        // No news code shows up in the project tab, so each kind is listed only in its own tab.
        for (CollectProject row : projects.list) assertFalse(row.getProjectCode().startsWith("NW"));
        collect.viewPager.setCurrentItem(2);
        assertTrue(AppStart.waitFor(() -> news.list.size() >= 2));
        // The news just added is first in the news tab for the same newest-first reason.
        assertEquals("NW0002", news.list.get(0).getCode());
        // Switching to the news page leaves the project list's rows in place.
        assertTrue(AppStart.showsText(projects.recyclerView, "云帆企服"));
    }

    // ---------------------------------------------------------------- J99

    @Test
    public void j99PointsSignInAndHistory() throws Exception {
        MainActivity main = startAs("13800001303", "mine1303");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "赵磊".equals(text(hub.tvName))));
        tapRow(hub.recyclerViewVertical, "我的积分");
        MyScoreActivity score = open(MyScoreActivity.class, main);
        // Per-task rewards are filled from the status load, so the test waits for them before
        // reading the buttons.
        assertTrue(AppStart.waitFor(() -> "10积分".equals(text(score.tvScore1))));
        assertEquals("50积分", text(score.tvScore3));
        assertEquals("已实名", text(score.btnGet3));
        assertEquals("去认证", text(score.btnGet4));
        assertEquals("签到", text(score.btnGet1));
        AppStart.saveScreen(score);
        // The total is read before signing in so the increase can be checked; for example 120
        // before must become 130 after.
        int before = Integer.parseInt(text(score.tvScore));

        score.btnGet1.performClick(); // sign-in (J22): the status reloads
        assertTrue(AppStart.waitFor(() -> "已签到".equals(text(score.btnGet1))));
        assertEquals(before + 10, Integer.parseInt(text(score.tvScore)));
        // After signing in the button is made unclickable, so a second sign-in cannot be sent from
        // it.
        assertFalse(score.btnGet1.isClickable());

        score.btnGet2.performClick();
        // Each started call consumes the intent of the tap just before it, so the following
        // assertion sees only the next tap's start.
        assertEquals(InviteFriendsActivity.class.getName(), started(score));
        score.btnGet4.performClick();
        assertEquals(InvestorCheckActivity.class.getName(), started(score));
        score.tvDesc.performClick();
        MyScoreInfoActivity history = open(MyScoreInfoActivity.class, score);
        // History is newest first, so the sign-in just made is the first row with its 10 points.
        assertTrue(AppStart.waitFor(() -> !history.scoreList.isEmpty()));
        assertEquals("每日签到", history.scoreList.get(0).getRemark());
        assertEquals(10, history.scoreList.get(0).getIntegralNumber());
        // The list renders an earning with a plus sign, checked here as +10.
        assertTrue(AppStart.showsText(history.superRecyclerView, "+10"));
        AppStart.saveScreen(history);
        score.btnVip.performClick();
        assertEquals(MyVipActivity.class.getName(), started(score));
    }

    /** The real-name-first dialog of the investor entry; the unreached record screen lists its rows. */
    @Test
    public void pointsEntriesAskForRealNameFirst() throws Exception {
        MainActivity main = startAs("13800001302", "mine1302");
        MineFragment hub = mine(main);
        // The hub's edit button shows the not-verified text only after the user loads, which this
        // waits for.
        assertTrue(AppStart.waitFor(() -> "去实名".equals(text(hub.btnEdit))));
        tapRow(hub.recyclerViewVertical, "我的积分");
        MyScoreActivity score = open(MyScoreActivity.class, main);
        assertTrue(AppStart.waitFor(() -> "去实名".equals(text(score.btnGet3))));
        score.btnGet4.performClick();
        AppStart.settle();
        // The investor entry opens an AlertDialog instead of a screen for a user without real-name
        // verification.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("未实名，请先实名认证", shadowOf(dialog).getMessage().toString());
        AppStart.saveView(dialog.getWindow().getDecorView(), "RealNameDialog");
        // Confirming the dialog starts real-name verification, the same screen the real-name entry
        // opens directly below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertEquals(RealNameCheckActivity.class.getName(), started(score));
        score.btnGet3.performClick();
        assertEquals(RealNameCheckActivity.class.getName(), started(score));

        // as the start command opens it with -Dscreen
        MyScoreRecordActivity records = Robolectric.buildActivity(MyScoreRecordActivity.class).setup().get();
        AppStart.settle();
        // Built without an intent or a login, the record screen still fills its adapter with
        // exactly 20 rows and lays out some of them.
        assertEquals(20, records.adapter.getItemCount());
        assertTrue(records.superRecyclerView.getChildCount() > 0);
        AppStart.saveScreen(records);
    }

    // ---------------------------------------------------------------- J101

    /** Taps a card's exchange button, confirms the popup, and types the pay password when asked. */
    static void exchange(MyVipActivity vip, String card, String payPassword) throws Exception {
        // Spaces this exchange from earlier taps so the debounce does not drop the card button.
        Thread.sleep(600);
        for (int i = 0; i < vip.recyclerView.getChildCount(); i++) {
            View row = vip.recyclerView.getChildAt(i);
            // There is no break, so every attached row showing the card's text has its button
            // tapped.
            if (AppStart.showsText(row, card)) row.findViewById(R.id.btn_month).performClick();
        }
        AppStart.settle();
        // The exchange popup must be showing before its confirm button is tapped.
        assertTrue(vip.exchangePopup.isShowing());
        AppStart.saveView(vip.exchangePopup.getContentView().getRootView(), "ExchangeVipPopup");
        vip.exchangePopup.getContentView().findViewById(R.id.btn_exchange).performClick();
        AppStart.settle(); // no fingerprint on this device: the password is asked for (J116)
        // The password is typed into the password fragment the confirm step opened.
        vip.passwordFragment.etPassword.setText(payPassword);
        vip.passwordFragment.btnConfirm.performClick();
        AppStart.settle();
    }

    @Test
    public void j101VipExchangedForPointsOpensTheVipGates() throws Exception {
        MainActivity main = startAs("13800001301", "mine1301");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "普通用户".equals(text(hub.tvVipTag))));
        hub.btnVip.performClick();
        MyVipActivity vip = open(MyVipActivity.class, main);
        // The screen is ready once the status has loaded and all three cards are laid out.
        assertTrue(AppStart.waitFor(() -> vip.vipStatus != null && vip.recyclerView.getChildCount() == 3));
        assertEquals("普通用户", text(vip.tvName));
        int points = vip.vipStatus.getIntegral();
        assertEquals("积分:" + points, text(vip.tvScore));
        // The monthly card costs 100 points, as the later balance check shows, so at least that
        // many are needed for the exchange to go through.
        assertTrue(points >= 100);
        AppStart.saveScreen(vip);

        exchange(vip, "月卡", "000000");
        // A wrong pay password is refused with a toast while the exchange popup and password entry
        // stay up, so the right password can be typed into them next.
        assertEquals("支付密码错误", toast());
        // the popup counts from the device's today, the server from its own (Asia/Shanghai)
        assertEquals("兑换成功后到期时间" + LocalDate.now().plusDays(30) + "日", text(vip.exchangePopup.expireView));
        // The expected end date uses the Shanghai zone to match the server's today; near midnight
        // the device's date and the server's can differ by a day.
        String end = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(30).toString();
        // Recording starts before the right password because the success toast is followed by
        // other toasts that would hide it from toast().
        List<String> toasts = recordToasts(vip);
        Thread.sleep(600);
        vip.passwordFragment.etPassword.setText("246802");
        vip.passwordFragment.btnConfirm.performClick();
        assertTrue(AppStart.waitFor(() -> "VIP用户".equals(text(vip.tvName))));
        assertTrue(toasts.contains("兑换成功！"));
        assertEquals("VIP会员" + end + "日到期，剩余30天", text(vip.tvTime));
        // The monthly card takes exactly 100 points; for example 150 points leave 50.
        assertEquals("积分:" + (points - 100), text(vip.tvScore));
        assertEquals(1, UserSession.getInstance().getUser().getVipFlag()); // the VIP gates of J25, J26, J37, J38
        assertTrue(AppStart.waitFor(() -> "VIP用户".equals(text(hub.tvVipTag)))); // VIP_EXCHANGE_SUCC

        // the spending is in the points history
        Thread.sleep(600);
        tapRow(hub.recyclerViewVertical, "我的积分");
        MyScoreActivity score = open(MyScoreActivity.class, main);
        score.tvDesc.performClick();
        MyScoreInfoActivity history = open(MyScoreInfoActivity.class, score);
        assertTrue(AppStart.waitFor(() -> !history.scoreList.isEmpty()));
        assertEquals("兑换VIP月卡", history.scoreList.get(0).getRemark());
        // Integral type 1 marks a spending row, which the list renders with a minus sign.
        assertEquals(1, history.scoreList.get(0).getIntegralType());
        assertTrue(AppStart.showsText(history.superRecyclerView, "-100"));

        Thread.sleep(600);
        // The title bar's right item opens the VIP benefits screen.
        TextView right = (TextView) vip.titleBar.rightContainer.getChildAt(0);
        right.performClick();
        assertEquals(VIPInterestsActivity.class.getName(), started(vip));
    }

    /** A VIP's new card extends the end date; too few points are refused by the server. */
    @Test
    public void vipExchangeExtendsTheEndDateAndNeedsThePoints() throws Exception {
        MainActivity main = startAs("13800000001", "abc123456");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "VIP用户".equals(text(hub.tvVipTag))));
        hub.btnVip.performClick();
        MyVipActivity vip = open(MyVipActivity.class, main);
        assertTrue(AppStart.waitFor(() -> vip.vipStatus != null && vip.recyclerView.getChildCount() == 3));
        // The current end date is parsed in ISO form so the extension can be computed from it.
        LocalDate end = LocalDate.parse(vip.vipStatus.getEndDate());
        int points = vip.vipStatus.getIntegral();
        // Fewer than 900 points means the yearly card must be refused.
        assertTrue(points < 900);

        exchange(vip, "年卡", "135790");
        // The server refuses the yearly card and the shown balance is unchanged.
        assertEquals("积分不足", toast());
        assertEquals("积分:" + points, text(vip.tvScore));
        // Both the password fragment and the popup are closed so the next exchange call finds the
        // popup freshly shown.
        vip.passwordFragment.dismiss();
        vip.exchangePopup.dismiss();
        AppStart.settle();

        exchange(vip, "月卡", "135790");
        // A VIP's new card extends from the current end date, not from today: an end 10 days away
        // becomes 40 days away.
        String newEnd = end.plusDays(30).toString();
        assertTrue(AppStart.waitFor(() -> text(vip.tvTime).startsWith("VIP会员" + newEnd + "日到期")));
        assertEquals("积分:" + (points - 100), text(vip.tvScore));
    }

    // ---------------------------------------------------------------- J100

    @Test
    public void j100InviteFriendsShowsTheCodeCopiesAndSavesTheCard() throws Exception {
        MainActivity main = startAs("13800001301", "mine1301");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "陈静".equals(text(hub.tvName))));
        tapRow(hub.recyclerViewVertical, "推荐有礼");
        InviteFriendsActivity invite = open(InviteFriendsActivity.class, main);
        // The invite code fills asynchronously, and the QR image must have a drawable once it
        // does.
        assertTrue(AppStart.waitFor(() -> "CJ1301".equals(text(invite.tvInviteCode))));
        assertNotNull(invite.ivQrCode.getDrawable());
        AppStart.saveScreen(invite);
        invite.tvCopy.performClick();
        assertEquals("复制成功！", toast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                invite.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the invite code on the clipboard as the first item of the primary
        // clip.
        assertEquals("CJ1301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Recording starts here so every toast of both save attempts is kept in order.
        List<String> toasts = recordToasts(invite);
        invite.btnSave.performClick();
        // Denying the permission request gives a toast and leaves the screenshot popup hidden.
        AppStart.answerPermissions(invite, false);
        assertTrue(toasts.contains("权限未开启"));
        assertFalse(invite.screenShotPopup.isShowing());
        Thread.sleep(600);
        invite.btnSave.performClick();
        // Granting it saves the card picture and shows the screenshot popup.
        AppStart.answerPermissions(invite, true);
        assertTrue(AppStart.waitFor(() -> toasts.contains("图片已保存")));
        assertTrue(invite.screenShotPopup.isShowing());
        AppStart.saveView(invite.screenShotPopup.getContentView().getRootView(), "ScreenShotPopup");
    }

    // ---------------------------------------------------------------- J102, J112 (opened with -Dscreen)

    @Test
    public void j102ScoreShopAndShippingAddressScreens() throws Exception {
        // These screens are opened directly without a login, so the app is only pointed at the
        // server before building them.
        AppStart.pointAppAtStandInServer();
        ScoreShopActivity shop = Robolectric.buildActivity(ScoreShopActivity.class).setup().get();
        AppStart.settle();
        // The shop list must have at least one item after its load settles.
        assertTrue(shop.recyclerView.getAdapter().getItemCount() > 0);
        AppStart.saveScreen(shop);
        ScoreShopInfoActivity item = Robolectric.buildActivity(ScoreShopInfoActivity.class).setup().get();
        AppStart.saveScreen(item);
        // The location field of the item screen opens the address list.
        item.tv_location.performClick();
        ShippingAddressActivity addresses = open(ShippingAddressActivity.class, item);
        AppStart.saveScreen(addresses);
        Thread.sleep(600);
        // The address list's right title item opens the add-address screen, checked by class and
        // then built.
        addresses.titleBar.rightContainer.getChildAt(0).performClick();
        AppStart.saveScreen(open(ShippingAddressAddActivity.class, addresses));
    }

    @Test
    public void j112OnlineCourseListAndDetail() throws Exception {
        AppStart.pointAppAtStandInServer();
        OnlineCourseActivity courses = Robolectric.buildActivity(OnlineCourseActivity.class).setup().get();
        AppStart.settle();
        // The course list loads exactly 20 courses.
        assertEquals(20, courses.recyclerView.getAdapter().getItemCount());
        AppStart.saveScreen(courses);
        // Tapping the first attached row must start the course detail screen.
        courses.recyclerView.getChildAt(0).performClick();
        OnlineCourseInfoActivity course = open(OnlineCourseInfoActivity.class, courses);
        AppStart.settle();
        // The description tip opens a popup, which must be showing after settle.
        course.tvDescTip.performClick();
        AppStart.settle();
        assertTrue(course.descPopup.isShowing());
        AppStart.saveScreen(course);
        AppStart.saveView(course.descPopup.getContentView().getRootView(), "OnlineCourseDescPopup");
    }

    // ---------------------------------------------------------------- J96

    @Test
    public void j96MineHubShowsTheUserAndOpensEachEntry() throws Exception {
        MainActivity main = startAs("13800000001", "abc123456");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "张明".equals(text(hub.tvName))));
        assertEquals("已实名", text(hub.tvNameTag));
        assertEquals("编辑资料", text(hub.btnEdit));
        assertEquals(View.VISIBLE, hub.tvInvestor.getVisibility());
        assertTrue(AppStart.waitFor(() -> "VIP用户".equals(text(hub.tvVipTag))));
        // The unread badge is shown with a positive count for this user.
        assertEquals(View.VISIBLE, hub.mvUnread.getVisibility());
        assertTrue(Integer.parseInt(text(hub.mvUnread)) > 0);
        AppStart.saveView(main.getWindow().getDecorView(), "MineFragment");

        // Each tap below is followed by started, which consumes its intent, so every assertion
        // checks only the tap just before it.
        hub.civHead.performClick();
        assertEquals(MineInfoActivity.class.getName(), started(main));
        hub.btnVip.performClick();
        assertEquals(MyVipActivity.class.getName(), started(main));
        hub.btnEdit.performClick();
        assertEquals(MineInfoActivity.class.getName(), started(main));
        hub.ivMsg.performClick();
        assertEquals(MsgActivity.class.getName(), started(main));

        // Labels and screen classes are paired by index: the grid row showing grid[i] must start
        // gridScreens[i].
        String[] grid = {"项目管理", "提交项目", "提交机构", "我的申请"};
        Class<?>[] gridScreens = {MyProjectActivity.class, PostProjectActivity.class, PostInvestmentActivity.class,
                HistoryRequestActivity.class};
        for (int i = 0; i < grid.length; i++) {
            tapRow(hub.recyclerViewHorizontal, grid[i]);
            assertEquals(gridScreens[i].getName(), started(main));
        }
        // The vertical list is checked the same way, one label per expected screen.
        String[] list = {"我的转让", "我的积分", "我的收藏", "推荐有礼", "设置"};
        Class<?>[] listScreens = {TransferProjectActivity.class, MyScoreActivity.class, MyCollectActivity.class,
                InviteFriendsActivity.class, SettingActivity.class};
        for (int i = 0; i < list.length; i++) {
            tapRow(hub.recyclerViewVertical, list[i]);
            assertEquals(listScreens[i].getName(), started(main));
        }
    }

    /** The gates by verification state: btnEdit's text and target, the real-name dialog of the grid and transfers. */
    @Test
    public void mineHubGatesFollowTheVerificationState() throws Exception {
        // not real-name verified: "去实名", grid and transfers ask for real-name first
        MainActivity main = startAs("13800001302", "mine1302");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "去实名".equals(text(hub.btnEdit))));
        assertEquals("未实名", text(hub.tvNameTag));
        hub.btnEdit.performClick();
        assertEquals(RealNameCheckActivity.class.getName(), started(main));
        // Both lists are checked in one loop, tapping the grid's project-management entry or the
        // list's transfer entry, each of which must ask for real-name first.
        for (ViewGroup list : new ViewGroup[]{hub.recyclerViewHorizontal, hub.recyclerViewVertical}) {
            tapRow(list, list == hub.recyclerViewHorizontal ? "项目管理" : "我的转让");
            // The tap opens an AlertDialog instead of a screen, taken as the latest dialog the
            // shadow recorded.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("未实名，请先实名认证", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            assertEquals(RealNameCheckActivity.class.getName(), started(main));
        }
        // real-name verified, no investor: "认证投资人" opens the investor check
        main = startAs("13900000002", "pass2468");
        MineFragment hub2 = mine(main);
        assertTrue(AppStart.waitFor(() -> "认证投资人".equals(text(hub2.btnEdit))));
        hub2.btnEdit.performClick();
        assertEquals(InvestorCheckActivity.class.getName(), started(main));
        // investor check under review: "投资人审核中", not clickable
        main = startAs("13800001303", "mine1303");
        MineFragment hub3 = mine(main);
        assertTrue(AppStart.waitFor(() -> "投资人审核中".equals(text(hub3.btnEdit))));
        // While the investor check is under review, the edit button is made unclickable.
        assertFalse(hub3.btnEdit.isClickable());
    }
}

/*
 * Robolectric tests that drive the settings, about, web page, PDF, image viewer and error report
 * screens through the app's real UI and the local test server. Each test starts MainActivity with
 * AppStart.startFromLauncher and moves on by tapping views. NewsSteps.next then builds the
 * activity from the intent the previous screen recorded, so screens open in the order a user would
 * open them. Results are checked in views, toasts, dialogs, started intents and the server's
 * tables. Tests that edit a server row or object in place restore the old values in a finally
 * block, so later tests in the same JVM see the original data.
 */
package com.rendanex.ztl.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.AboutUsActivity;
import com.rendanex.ztl.ui.activity.InformationErrorActivity;
import com.rendanex.ztl.ui.activity.InformationErrorSuccessActivity;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.PhotoViewActivity;
import com.rendanex.ztl.ui.activity.SettingActivity;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.activity.equity.PDFViewerActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.ui.fragment.NewsFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsAllFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsPolicyFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsReportsFragment;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ResearchReportList;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.UserSession;
import cn.jpush.android.api.JPushInterface;
import app.ui.helper.webbridge.JsImageBridge;

/** J106-J111: settings, about, the web, PDF and image viewers and the error report, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class SettingsViewersJobsTest {

    /**
     * Installs the media provider under the "media" authority and grants both storage permissions,
     * so downloads and saves go ahead without a prompt. j110 calls it only after checking the
     * refused path.
     */
    static void grantStorage() {
        NewsSteps.galleryInstalled();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * logInFromMine opens the fifth tab and logs in if asked, because the settings entry needs a
     * session. The tap runs on the main view pager, and next fails with an AssertionError if any
     * activity other than SettingActivity was started.
     */
    static SettingActivity openSettings(MainActivity main) throws Exception {
        NewsSteps.logInFromMine(main);
        NewsSteps.tapText(main.viewPager, "设置");
        return NewsSteps.next(main, SettingActivity.class);
    }

    /**
     * Returns the simple class name of the activity the tap started, or null if nothing was
     * started. The regex drops everything up to the last dot, so ".ui.activity.AboutUsActivity"
     * becomes "AboutUsActivity". NewsSteps.tap sleeps 550 ms before clicking, so rows tapped one
     * after another all get past the debounce.
     */
    static String tapAndName(SettingActivity settings, View row) throws InterruptedException {
        NewsSteps.tap(row);
        Intent intent = NewsSteps.nextIntent(settings);
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void j106SettingsOpensItsEntriesClearsTheCacheAndChecksForUpdates() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        grantStorage();
        SettingActivity settings = openSettings(main);
        AppStart.saveScreen(settings);
        // the version shown is the app's, the one the server's update data does not exceed
        assertEquals(AppStart.storeObject("update").getString("versionName"), settings.tvAppVersion.getText().toString());
        // nextIntent takes one intent off the recorded queue per call, so each assertion sees only
        // the activity its own row started. The settings screen stays the current screen
        // throughout.
        assertEquals("ChangePsdActivity", tapAndName(settings, settings.rl_change_psd));
        assertEquals("ChangePayPsdActivity", tapAndName(settings, settings.rl_chage_paypsd));
        assertEquals("ResetPayPsdActivity", tapAndName(settings, settings.rl_reset_paypsd));
        assertEquals("AboutUsActivity", tapAndName(settings, settings.rl_aboutus));
        assertEquals("UserRuleActivity", tapAndName(settings, settings.rl_user));
        assertEquals("UserYinsiActivity", tapAndName(settings, settings.rl_yinsi));
        // clear cache after its confirm dialog
        NewsSteps.tap(settings.rl_cache);
        // This dialog is kept as confirm so the update check further down can tell its own, newer
        // dialog apart from it.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.dlg_clear_cache), shadowOf(confirm).getMessage().toString());
        // waitForToast polls until the toast appears, so a toast shown after the cache work
        // completes is still caught.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NewsSteps.waitForToast("缓存清除成功！");
        // update check: the store's version is not newer, then a newer one offers the upgrade
        NewsSteps.tap(settings.rl_update);
        NewsSteps.waitForToast("当前已是最新版本！");
        // storeObject hands back the server's object itself, and the edits below change what the
        // next update request receives. The finally block puts both original fields back.
        JSONObject update = AppStart.storeObject("update");
        int versionCode = update.getIntValue("versionCode");
        String versionName = update.getString("versionName");
        // A versionCode of 9999 makes the server's version newer than the installed one, so the
        // second check shows a dialog whose title is built from versionName, here "9.9.9".
        update.put("versionCode", 9999);
        update.put("versionName", "9.9.9");
        try {
            NewsSteps.tap(settings.rl_update);
            // Waits for a dialog that is showing and is not the earlier cache confirm, because
            // getLatestAlertDialog may still return that one until the update dialog appears.
            assertTrue(AppStart.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
                    && ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
            assertEquals("是否升级到9.9.9版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            update.put("versionCode", versionCode);
            update.put("versionName", versionName);
        }
    }

    public static class Events {
        final List<MessageEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void j106LogoutClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        SettingActivity settings = openSettings(main);
        // Sets a push alias first, so the test can show that logout sets it back to null.
        JPushInterface.setAlias(settings, 0, "M1001");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The subscriber is unregistered in finally so that a failed assertion does not leave it
        // on the shared default bus for later tests.
        try {
            assertEquals("LoginActivity", tapAndName(settings, settings.rl_logout));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The first event must reset the unread count to 0. The logout event may come at any later
        // position, which is why it is checked with anyMatch.
        assertEquals("RED_NUM_FOR_UNREAD_MSG", events.seen.get(0).getCmd());
        assertEquals(0, events.seen.get(0).getData());
        assertTrue(events.seen.stream().anyMatch(e -> "LOGIN_OUT_SUCCESS".equals(e.getCmd())));
        // Reads the static alias field of JPushInterface by reflection, since the test can only
        // see its value that way.
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        assertNull(alias.get(null));
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The saved password must be blanked to "" rather than removed. A missing key would return
        // the null default and fail this check.
        assertEquals("", settings.getSharedPreferences(settings.getPackageName(), 0).getString("password", null));
    }

    @Test
    public void j107AboutUsPlaysTheIntroVideoAndExpandsItsText() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        SettingActivity settings = openSettings(main);
        settings.rl_aboutus.performClick();
        AppStart.settle();
        AboutUsActivity about = NewsSteps.next(settings, AboutUsActivity.class);
        AppStart.saveScreen(about);
        // getLocationInWindow fills the array with [x, y]. Index 1 is the top edge, so a smaller
        // value means the view sits higher on the screen.
        int[] bar = new int[2], player = new int[2];
        about.titleBar.getLocationInWindow(bar);
        about.playerView.getLocationInWindow(player);
        assertTrue("the title bar sits above the player", bar[1] < player[1]);
        // Reads IjkVideoView's private uri field to check that the player was given mediaUrl plus
        // "UI-video/intro.mp4".
        Field uri = com.dl7.player.media.IjkVideoView.class.getDeclaredField("uri");
        uri.setAccessible(true);
        assertEquals(Uri.parse(AboutUsActivity.mediaUrl + "UI-video/intro.mp4"), uri.get(about.playerView.primaryVideoView));
        assertNotNull(about.playerView.primaryVideoView.getMediaPlayer());
        assertEquals(about.getString(R.string.about_us_desc), about.tvDesc.getText().toString());
        // The description starts collapsed at 4 lines. Each tap on tvShowDetail toggles the limit
        // between Integer.MAX_VALUE and 4 and changes the label to match.
        assertEquals(4, about.tvDesc.getMaxLines());
        NewsSteps.tap(about.tvShowDetail);
        assertEquals("收起详情", about.tvShowDetail.getText().toString());
        assertEquals(Integer.MAX_VALUE, about.tvDesc.getMaxLines());
        NewsSteps.tap(about.tvShowDetail);
        assertEquals("展示详情", about.tvShowDetail.getText().toString());
        assertEquals(4, about.tvDesc.getMaxLines());
    }

    @Test
    public void j108WebViewShowsAServedPageAndReportsARefusedOne() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        NewsFragment news = NewsSteps.newsTab(main);
        // Selects page 6 of the news pager. child then looks the page up as TabNewsPolicyFragment
        // and throws if that fragment is not attached.
        news.viewPager.setCurrentItem(6);
        AppStart.settle();
        TabNewsPolicyFragment policies = NewsSteps.child(news, TabNewsPolicyFragment.class);
        // Waits for more than one policy, because the refused-page case below uses the second
        // entry.
        assertTrue(AppStart.waitFor(() -> policies.newsList.size() > 1));
        String title = policies.newsList.get(0).getTitle();
        NewsSteps.tapText(policies.getView(), title);
        WebViewActivity web = NewsSteps.next(main, WebViewActivity.class);
        // loadInWebView fetches the address the activity passed to loadUrl and drives its
        // WebViewClient callbacks. The page text it returns must contain the tapped title.
        assertTrue(NewsSteps.loadInWebView(web.webView).contains(title));
        AppStart.saveScreen(web);
        // After onProgressChanged(100) and onPageFinished, the horizontal progress bar must be
        // hidden.
        assertEquals(View.INVISIBLE, web.progressHorizontal.getVisibility());
        // a policy whose page sits on a server that refuses the connection
        JSONObject policy = AppStart.table("policies").stream()
                .filter(r -> r.getString("title").equals(policies.newsList.get(1).getTitle())).findFirst().get();
        // The original url is kept so the finally block can restore it.
        String url = policy.getString("url");
        // refusedAddress binds a free port and closes it again at once, so connections to that
        // address are refused.
        policy.put("url", NewsSteps.refusedAddress() + "policy.html");
        try {
            // autoRefresh reloads the list so the edited url reaches the adapter. The wait
            // continues until the second item carries it.
            policies.refreshLayout.autoRefresh();
            assertTrue(AppStart.waitFor(() -> policies.newsList.get(1).getUrl().equals(policy.getString("url"))));
            NewsSteps.tapText(policies.getView(), policies.newsList.get(1).getTitle());
        } finally {
            // Restoring here is harmless: the tap above has already recorded an intent holding the
            // refused address.
            policy.put("url", url);
        }
        WebViewActivity refused = NewsSteps.next(main, WebViewActivity.class);
        // fetch throws an IOException for the refused connection, and loadInWebView then returns
        // null after reporting onReceivedError. That error must produce the failure toast.
        assertNull(NewsSteps.loadInWebView(refused.webView));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j109PdfViewerDownloadsRendersAndSharesTheReport() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        grantStorage();
        NewsFragment news = NewsSteps.newsTab(main);
        // Selects page 5 of the pager, which is then looked up as the reports tab.
        news.viewPager.setCurrentItem(5);
        AppStart.settle();
        TabNewsReportsFragment reports = NewsSteps.child(news, TabNewsReportsFragment.class);
        assertTrue(AppStart.waitFor(() -> !reports.reports.isEmpty()));
        ResearchReportList report = reports.reports.get(1);
        // The download starts from the tv_review view inside the report's row, not from the row
        // itself.
        reportRow(reports, report.getTitle()).findViewById(R.id.tv_review).performClick();
        AppStart.settle();
        PDFViewerActivity pdf = NewsSteps.next(main, PDFViewerActivity.class);
        // The download runs asynchronously, and pdfFile stays null until it finishes.
        assertTrue(AppStart.waitFor(() -> pdf.pdfFile != null));
        // The file must be stored under the parent directory of the app's external files dir.
        assertTrue(pdf.pdfFile.getAbsolutePath().startsWith(
                RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParent()));
        assertNotNull(NewsSteps.loadInWebView(pdf.webView));
        assertEquals(View.VISIBLE, pdf.shareView.getVisibility());
        AppStart.saveScreen(pdf);
        pdf.shareView.performClick();
        Intent[] started = new Intent[1];
        // The chooser may be started some time after the click. The lambda stores the intent it
        // found in a one-element array, because a lambda cannot assign a local variable.
        assertTrue(AppStart.waitFor(() -> (started[0] = NewsSteps.nextIntent(pdf)) != null));
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and that intent must
        // carry the PDF type and a stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Climbs from the title's text view up to the row that is a direct child of the RecyclerView.
     * If the title is not on screen, findText returns null and the loop fails with a
     * NullPointerException, which is why callers scroll to the row first.
     */
    static View reportRow(TabNewsReportsFragment reports, String title) {
        View view = NewsSteps.findText(reports.getView(), title);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void j109PdfViewerErrorPaths() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        grantStorage();
        // a report whose file the server no longer has
        NewsFragment news = NewsSteps.newsTab(main);
        news.viewPager.setCurrentItem(5);
        AppStart.settle();
        TabNewsReportsFragment reports = NewsSteps.child(news, TabNewsReportsFragment.class);
        // Picks the report whose url lies under pages/removed/, a file the server does not serve.
        JSONObject removed = AppStart.table("reports").stream()
                .filter(r -> r.getString("url").startsWith("pages/removed/")).findFirst().get();
        // That report is only reached by loading another page. The wait ends when the list and the
        // adapter agree on size and the list contains the removed report's title.
        reports.refreshLayout.autoLoadMore();
        assertTrue(AppStart.waitFor(() -> reports.reports.size() == reports.adapter.getItemCount()
                && reports.reports.stream().anyMatch(r -> r.getTitle().equals(removed.getString("title")))));
        // A linear search for its index. The wait above guarantees the title is present, so the
        // loop ends before running past the list.
        int position = 0;
        while (!reports.reports.get(position).getTitle().equals(removed.getString("title"))) position++;
        reports.recyclerView.scrollToPosition(position);
        AppStart.settle();
        reportRow(reports, removed.getString("title")).findViewById(R.id.tv_review).performClick();
        AppStart.settle();
        PDFViewerActivity failed = NewsSteps.next(main, PDFViewerActivity.class);
        // When the download fails, the viewer shows a toast, keeps pdfFile null and leaves the
        // share button invisible.
        NewsSteps.waitForToast("加载失败，请重试!");
        assertNull(failed.pdfFile);
        assertEquals(View.INVISIBLE, failed.shareView.getVisibility());
        // a downloaded file that is gone by the time it is shared
        reports.recyclerView.scrollToPosition(0);
        AppStart.settle();
        ResearchReportList report = reports.reports.get(0);
        reportRow(reports, report.getTitle()).findViewById(R.id.tv_review).performClick();
        AppStart.settle();
        PDFViewerActivity pdf = NewsSteps.next(main, PDFViewerActivity.class);
        assertTrue(AppStart.waitFor(() -> pdf.pdfFile != null));
        // Deletes the downloaded file before sharing, so the share click finds no file and shows a
        // toast instead of starting a chooser.
        assertTrue(pdf.pdfFile.delete());
        pdf.shareView.performClick();
        NewsSteps.waitForToast("文件资源为空");
    }

    @Test
    public void j110ImageViewerFromTheArticlePageSwipesAndSaves() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        NewsFragment news = NewsSteps.newsTab(main);
        TabNewsAllFragment all = NewsSteps.child(news, TabNewsAllFragment.class);
        assertTrue(AppStart.waitFor(() -> !all.normalNews.isEmpty()));
        NewsSteps.tapText(all.getView(), all.normalNews.get(0).getNewsTitle());
        NewsNormalInfoActivity article = NewsSteps.next(main, NewsNormalInfoActivity.class);
        // the page's script hands the bridge its images, as the injected script does on a tap
        String base = "http://127.0.0.1:" + AppStart.server.getPort() + "/";
        String first = base + NewsSteps.storedImage("news-1.png");
        String second = base + NewsSteps.storedImage("news-2.png");
        String missing = base + "files/news-missing.png";
        // Calls the bridge the way the page's script does: urls joined with "@:ztl:@" and the
        // tapped url second. The viewer therefore opens at position 2 of 3.
        new JsImageBridge(article).openImage(first + "@:ztl:@" + second + "@:ztl:@" + missing + "@:ztl:@", second);
        PhotoViewActivity viewer = NewsSteps.next(article, PhotoViewActivity.class);
        assertEquals("2/3", viewer.photoOrderTv.getText().toString());
        AppStart.saveScreen(viewer);
        viewer.mPager.setCurrentItem(0);
        AppStart.settle();
        assertEquals("1/3", viewer.photoOrderTv.getText().toString());
        // storage refused, then granted
        NewsSteps.tap(viewer.saveTv);
        // RxPermissions asks through a headless fragment with this tag. The test answers it
        // directly with -1, which is PERMISSION_DENIED, for both permissions.
        androidx.fragment.app.Fragment requester = viewer.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        requester.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1, -1});
        NewsSteps.waitForToast(viewer.getString(R.string.no_permission));
        // After a refusal, no progress dialog may be left showing.
        assertTrue(viewer.progressDialog == null || !viewer.progressDialog.isShowing());
        grantStorage();
        NewsSteps.tap(viewer.saveTv);
        NewsSteps.waitForToast("保存成功");
        // a picture the server does not hold fails to load
        viewer.mPager.setCurrentItem(2);
        AppStart.settle();
        NewsSteps.tap(viewer.saveTv);
        NewsSteps.waitForToast("保存失败");
        NewsSteps.tap(viewer.crossIv);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void j110ImageViewerShowsTheDescriptions() throws Exception {
        // The descUrls entries match imageUrls by index. curImageUrl "b.png" opens index 1, so the
        // second description shows first, and paging to 0 shows the first.
        MainActivity main = AppStart.startFromLauncher();
        Intent intent = new Intent(main, PhotoViewActivity.class)
                .putExtra("imageUrls", new String[]{"a.png", "b.png"})
                .putExtra("descUrls", new String[]{"第一张", "第二张"})
                .putExtra("curImageUrl", "b.png");
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        assertEquals("第二张", viewer.tvImgDesc.getText().toString());
        viewer.mPager.setCurrentItem(0);
        AppStart.settle();
        assertEquals("第一张", viewer.tvImgDesc.getText().toString());
    }

    /**
     * Logs in through the fifth tab before building the form straight from the given intent.
     */
    static InformationErrorActivity errorForm(MainActivity main, Intent intent) throws Exception {
        NewsSteps.logInFromMine(main);
        InformationErrorActivity form = Robolectric.buildActivity(InformationErrorActivity.class, intent).setup().get();
        AppStart.settle();
        return form;
    }

    @Test
    public void j111ErrorReportForAProjectSectionIsStoredAndShowsSuccess() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        JSONObject project = AppStart.table("projects").get(0);
        Intent intent = new Intent(main, InformationErrorActivity.class)
                .putExtra("objCode", project.getString("projectCode"))
                .putExtra("objName", project.getString("projectName"))
                .putExtra("objDesc", "基本信息")
                .putExtra("objContent", "基本信息,融资历程")
                .putExtra("errorType", 3);
        InformationErrorActivity form = errorForm(main, intent);
        // errorType 3 with two sections in objContent must give two selectable tags once
        // errorTypes has loaded.
        assertTrue(AppStart.waitFor(() -> form.errorTypes != null && form.errorTypes.size() == 2));
        assertEquals(2, form.tflContent.getChildCount());
        // The nanoTime suffix makes the text unique, so the row checked below comes from this run.
        String text = "融资金额有误 " + System.nanoTime();
        form.etContent.setText(text);
        // The table size before posting; a successful post must add exactly one row.
        int before = NewsSteps.tableSize("errorCorrections");
        AppStart.settle();
        AppStart.saveScreen(form);
        NewsSteps.tap(form.btnPost);
        assertTrue(AppStart.waitFor(form::isFinishing));
        InformationErrorSuccessActivity success = NewsSteps.next(form, InformationErrorSuccessActivity.class);
        AppStart.saveScreen(success);
        assertEquals("提交成功", success.tvTitle.getText().toString());
        assertTrue(form.isFinishing());
        List<JSONObject> rows = AppStart.table("errorCorrections");
        assertEquals(before + 1, rows.size());
        JSONObject row = rows.get(rows.size() - 1);
        assertEquals(text, row.getString("errorDescription"));
        assertEquals(project.getString("projectCode"), row.getString("errorObjCode"));
        assertEquals(3, row.getIntValue("errorType"));
        assertEquals(1, row.getIntValue("errorContentType"));
        // the member logged in (an earlier test class of the JVM may have left another one logged in)
        assertEquals(app.data.UserSession.getInstance().getUserCode(), row.getString("memberCode"));
    }

    @Test
    public void j111ErrorReportChecksItsText() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        JSONObject investor = AppStart.table("investors").get(0);
        Intent intent = new Intent(main, InformationErrorActivity.class)
                .putExtra("objCode", investor.getString("investorCode"))
                .putExtra("objName", investor.getString("realname"))
                .putExtra("errorType", 1);
        InformationErrorActivity form = errorForm(main, intent);
        int before = NewsSteps.tableSize("errorCorrections");
        // The first post uses performClick directly. The later tap call sleeps 550 ms, which takes
        // it past the debounce this click started.
        form.btnPost.performClick();
        NewsSteps.waitForToast("请输入问题描述");
        // 201 characters, one over the 200-character limit, so posting must fail with the length
        // toast and store nothing.
        StringBuilder long201 = new StringBuilder();
        for (int i = 0; i < 201; i++) long201.append('字');
        form.etContent.setText(long201);
        NewsSteps.tap(form.btnPost);
        NewsSteps.waitForToast("问题描述请不要超过200字");
        assertEquals(before, NewsSteps.tableSize("errorCorrections"));
        // a project section without a tag
        Intent section = new Intent(main, InformationErrorActivity.class)
                .putExtra("objCode", "P0001").putExtra("objName", "x").putExtra("errorType", 3);
        // errorType 3 without objContent offers no tag to choose, so posting must be refused and
        // the table size must stay the same.
        InformationErrorActivity sectionForm = errorForm(main, section);
        sectionForm.etContent.setText("团队信息不全");
        sectionForm.btnPost.performClick();
        NewsSteps.waitForToast("请选择纠错内容");
        assertEquals(before, NewsSteps.tableSize("errorCorrections"));
    }
}

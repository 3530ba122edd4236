package com.rendanex.ztl.home;

import static com.rendanex.ztl.AppStart.answerPermissions;
import static com.rendanex.ztl.home.HomeTestSupport.componentOf;
import static com.rendanex.ztl.home.HomeTestSupport.drain;
import static com.rendanex.ztl.home.HomeTestSupport.fragment;
import static com.rendanex.ztl.home.HomeTestSupport.lastStarted;
import static com.rendanex.ztl.home.HomeTestSupport.latestToast;
import static com.rendanex.ztl.home.HomeTestSupport.logIn;
import static com.rendanex.ztl.home.HomeTestSupport.showsTextContaining;
import static com.rendanex.ztl.AppStart.table;
import static com.rendanex.ztl.home.HomeTestSupport.tapBanner;
import static com.rendanex.ztl.home.HomeTestSupport.tapRowShowing;
import static com.rendanex.ztl.home.HomeTestSupport.assertUsable;
import static com.rendanex.ztl.home.HomeTestSupport.top;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.CaptureActivity;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.MsgActivity;
import com.rendanex.ztl.ui.activity.SearchActivity;
import com.rendanex.ztl.ui.activity.SearchInvestorActivity;
import com.rendanex.ztl.ui.activity.SearchProjectActivity;
import com.rendanex.ztl.ui.activity.SplashActivity;
import com.rendanex.ztl.ui.activity.UserRuleActivity;
import com.rendanex.ztl.ui.activity.UserYinsiActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryLibActivity;
import com.rendanex.ztl.ui.activity.equity.InterviewActivity;
import com.rendanex.ztl.ui.activity.event.EventActivity;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.activity.index.IndexNewsPolicyActivity;
import com.rendanex.ztl.ui.activity.index.IndexNewsReportsActivity;
import com.rendanex.ztl.ui.activity.investor.InvestmentShowInfoActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyScoreActivity;
import com.rendanex.ztl.ui.activity.news.NewsHotInfoActivity;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowInfoActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowLiveActivity;
import com.rendanex.ztl.ui.fragment.EquityFragment;
import com.rendanex.ztl.ui.fragment.IndexFragmentNew;
import com.rendanex.ztl.ui.fragment.InvestFragment;
import com.rendanex.ztl.ui.fragment.InvestmentFragment;
import com.rendanex.ztl.ui.fragment.MineFragment;
import com.rendanex.ztl.ui.fragment.index.IndexBidExpressFragment;
import com.rendanex.ztl.ui.fragment.index.IndexDisplayProjectFragment;
import com.rendanex.ztl.ui.fragment.index.IndexIncreaseFragment;
import com.rendanex.ztl.ui.fragment.index.IndexInvestmentFragment;
import com.rendanex.ztl.ui.fragment.index.IndexMenuFragment;
import com.rendanex.ztl.ui.fragment.index.IndexNewsFragment;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.popup.RoadShowLivePosterPopup;
import com.rendanex.ztl.vo.HomeBanner;
import com.rendanex.ztl.vo.NewsHot;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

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
import app.data.SearchRecordRepository;
import app.data.UserSession;
import app.util.AppVersionUtils;

/** Start-up, home feed and search jobs (J01-J05, J20-J26, J103-J105), each reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class HomeJobsTest {

    @Before
    public void freshProcess() throws Exception {
        HomeTestSupport.freshProcess();
    }

    static View homeView(MainActivity main) {
        return fragment(main, IndexFragmentNew.class).getView();
    }

    static PrefsHelper prefs() {
        return new PrefsHelper(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void j01FirstRunConsentLinksAndExit() throws Exception {
        AppStart.pointAppAtStandInServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(consent.isShowing());
        assertUsable(splash.ivLogo);
        assertUsable(consent.getContentView().findViewById(R.id.tv_exit));
        assertUsable(consent.getContentView().findViewById(R.id.tv_enter));
        TextView content = consent.getContentView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        java.util.Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        drain(splash);
        links[0].onClick(content);
        assertEquals(UserYinsiActivity.class.getName(), componentOf(lastStarted(splash)));
        links[1].onClick(content);
        assertEquals(UserRuleActivity.class.getName(), componentOf(lastStarted(splash)));

        // "退出" finishes the app and leaves the consent unstored; the next start asks again.
        consent.getContentView().findViewById(R.id.tv_exit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertFalse(prefs().getBoolean("index_enter"));
        assertEquals(null, componentOf(lastStarted(splash)));

        MainActivity main = AppStart.startFromLauncher();
        assertTrue(prefs().getBoolean("index_enter"));
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void j02BusCommandsSwitchTabsAndBackTwiceExits() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        View home = homeView(main);
        // "more" of the capital-increase section: tab 2 with the capital-increase filter
        home.findViewById(R.id.tvMore1).performClick();
        AppStart.settle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(1, fragment(main, EquityFragment.class).siftPopup.siftType);
        // "more" of the institutions page of section 3: tab 3 opened on its investor page
        AppStart.clickTab(main, 1);
        ((ViewPager) home.findViewById(R.id.viewpager3)).setCurrentItem(1);
        home.findViewById(R.id.tvMore3).performClick();
        AppStart.settle();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(0, fragment(main, InvestFragment.class).viewPager.getCurrentItem());
        // news "more": tab 4
        AppStart.clickTab(main, 1);
        home.findViewById(R.id.tvMore4).performClick();
        AppStart.settle();
        assertEquals(3, main.viewPager.getCurrentItem());

        AppStart.clickTab(main, 1);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_hint), latestToast());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void j03NewerVersionInTheStoreIsOfferedForcedAndDownloaded() throws Exception {
        AppStart.pointAppAtStandInServer();
        JSONObject update = AppStart.storeObject("update");
        JSONObject saved = (JSONObject) update.clone();
        byte[] apk = "PK\u0003\u0004 stand-in apk of version 9.9.9".getBytes("UTF-8");
        try {
            AppStart.pointAppAtStandInServer();
            AppStart.storeFiles().put("ztl-9.9.9.apk", apk);
            update.put("versionCode", AppVersionUtils.getVersionCode() + 1);
            update.put("versionName", "9.9.9");
            update.put("versionInfo", "修复已知问题");
            update.put("androidUpdateFlag", 1);
            update.put("apkUrl", "http://127.0.0.1:" + AppStart.server.getPort() + "/files/ztl-9.9.9.apk");

            MainActivity main = AppStart.startFromLauncher();
            answerPermissions(main, true);
            assertTrue(AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
            assertFalse("forced: no way to dismiss", shadowOf(dialog).isCancelable());
            assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
            assertEquals(AppVersionUtils.getVersionCode() + 1, prefs().getInt("APP_NEW_VERSION_CODE"));

            drain(main);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            File downloaded = new File(main.getExternalFilesDir("apk"), "ztl-9.9.9.apk");
            assertTrue(AppStart.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
            Intent install = shadowOf(main).getNextStartedActivity(); // the installer: another program
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        } finally {
            update.clear();
            update.putAll(saved);
            AppStart.storeFiles().remove("ztl-9.9.9.apk");
        }
    }

    @Test
    public void j04DailyPosterOpensItsRoadShow() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        answerPermissions(main, true); // no newer version in the store: the poster check follows
        assertTrue(AppStart.waitFor(() -> main.posterPopup.isShowing()));
        long now = System.currentTimeMillis();
        JSONObject expected = table("posters").stream()
                .filter(r -> r.getIntValue("enabled") == 1 && r.getLongValue("endTime") > now)
                .min(Comparator.comparingLong(r -> r.getLongValue("startTime"))).get();
        assertTrue(prefs().getLong("poster_show_time") > 0);
        AppStart.saveView(main.posterPopup.getContentView().getRootView(), "RoadShowLivePosterPopup");
        assertUsable(main.posterPopup.getContentView().findViewById(R.id.iv_poster));
        assertUsable(main.posterPopup.getContentView().findViewById(R.id.iv_close));
        drain(main);
        main.posterPopup.getContentView().findViewById(R.id.iv_poster).performClick();
        Intent opened = lastStarted(main);
        assertEquals(RoadShowInfoActivity.class.getName(), componentOf(opened));
        assertEquals(expected.getString("targetCode"), opened.getStringExtra("code"));
    }

    static int unreadInStore(String userCode) throws Exception {
        return (int) table("messages").stream()
                .filter(r -> userCode.equals(r.getString("receiverCode")) && r.getIntValue("readFlag") == 0).count();
    }

    @Test
    public void j05UnreadBadgeOnHomeAndMineRefreshedByLoginAndReadEvents() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        View badge = homeView(main).findViewById(R.id.mvUnread);
        logIn(main, "13600000603", "home6003");
        int unread = unreadInStore("M6003");
        assertTrue(unread > 0);
        assertTrue(AppStart.waitFor(() -> badge.getVisibility() == View.VISIBLE
                && ((TextView) badge).getText().toString().equals(String.valueOf(unread))));
        MineFragment mine = fragment(main, MineFragment.class);
        assertEquals(String.valueOf(unread), mine.mvUnread.getText().toString());
        AppStart.saveScreen(main).renameTo(new File("target/screens/Home-J05.png"));

        // A new message reaches the user: the server stores it and the push arrives.
        JSONObject message = new JSONObject();
        message.put("code", "LM6099");
        message.put("sessionCode", "SS6001");
        message.put("senderCode", "M1002");
        message.put("receiverCode", "M6003");
        message.put("messageContent", "补充材料已发送。");
        message.put("createTime", System.currentTimeMillis());
        message.put("readFlag", 0);
        table("messages").add(message);
        try {
            Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
            push.setPackage(main.getPackageName());
            push.addCategory(main.getPackageName());
            push.putExtra("cn.jpush.android.TITLE", "新留言");
            push.putExtra("cn.jpush.android.MESSAGE", "补充材料已发送。");
            main.sendBroadcast(push);
            assertTrue(AppStart.waitFor(() -> ((TextView) badge).getText().toString().equals(String.valueOf(unread + 1))));
            assertTrue(AppStart.waitFor(() -> mine.mvUnread.getText().toString().equals(String.valueOf(unread + 1))));
        } finally {
            table("messages").remove(message);
        }
    }

    @Test
    public void j20HomeShowsEverySectionAndPullRefreshReloadsThem() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        View home = homeView(main);
        @SuppressWarnings("unchecked")
        ConvenientBanner<HomeBanner> banner = home.findViewById(R.id.banner);
        @SuppressWarnings("unchecked")
        ConvenientBanner<NewsHot> ticker = home.findViewById(R.id.bannerHot);
        long banners = table("homeBanners").stream().filter(r -> r.getIntValue("type") == 2).count();
        assertTrue(AppStart.waitFor(() -> banner.data.size() == banners));
        // The header's controls from the first frame, each section's title above its list, the
        // menu five entries to a row.
        for (int id : new int[]{R.id.btnSearch, R.id.tvSign, R.id.btnMsg, R.id.btnSao, R.id.tvMore1, R.id.tvMore2,
                R.id.tvMore3, R.id.tvMore4}) {
            assertUsable(home.findViewById(id));
        }
        int[][] sections = {{R.id.indicator1, R.id.viewpager1}, {R.id.indicator2, R.id.viewpager2},
                {R.id.indicator3, R.id.viewpager3}, {R.id.indicator4, R.id.viewpager4}};
        for (int[] section : sections) {
            View title = home.findViewById(section[0]);
            assertTrue(top(title) + title.getHeight() <= top(home.findViewById(section[1])));
        }
        RecyclerView menu = fragment(main, IndexMenuFragment.class).mRecyclerView;
        assertTrue(menu.getChildAt(0).getWidth() * 5 <= menu.getWidth());
        assertEquals(Math.min(10, table("newsFlashes").size()), ticker.data.size());
        JSONObject investing = table("projects").stream().filter(r -> r.getIntValue("capitalIncreaseStatus") == 1)
                .findFirst().get();
        assertTrue(AppStart.waitFor(() -> showsTextContaining(
                fragment(main, IndexIncreaseFragment.class).getView(), investing.getString("projectName"))));
        JSONObject latestEvent = table("investEvents").stream()
                .max(Comparator.comparingLong(r -> r.getLongValue("investDate"))).get();
        assertTrue(showsTextContaining(fragment(main, IndexBidExpressFragment.class).getView(),
                latestEvent.getString("projectName")));
        JSONObject recommended = table("projects").stream().filter(r -> r.getIntValue("recommend") == 1).findFirst().get();
        assertTrue(showsTextContaining(fragment(main, IndexDisplayProjectFragment.class).getView(),
                recommended.getString("projectName")));
        JSONObject institution = table("investments").stream().filter(r -> r.getIntValue("recommend") == 1).findFirst().get();
        assertTrue(showsTextContaining(fragment(main, IndexInvestmentFragment.class).getView(),
                institution.getString("companyName")));
        JSONObject newest = table("news").stream().filter(r -> r.getIntValue("enabled") == 1)
                .max(Comparator.comparingLong(r -> r.getLongValue("occurredTime"))).get();
        assertTrue(showsTextContaining(fragment(main, IndexNewsFragment.class).getView(), newest.getString("newsTitle")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvSign).getVisibility()); // logged out: sign-in offered

        // Rows added on the server show after a pull-refresh.
        JSONObject news = new JSONObject();
        news.put("code", "NW6099");
        news.put("newsCategory", "1");
        news.put("newsTitle", "首页下拉刷新后的最新资讯");
        news.put("newsDescription", "");
        news.put("occurredTime", newest.getLongValue("occurredTime") + 60_000L);
        news.put("createTime", System.currentTimeMillis());
        news.put("enabled", 1);
        JSONObject added = (JSONObject) table("homeBanners").get(0).clone();
        added.put("code", "HB6099");
        added.put("activityName", "刷新后的横幅");
        added.put("beginTime", System.currentTimeMillis());
        table("news").add(news);
        table("homeBanners").add(added);
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> e.printStackTrace(System.out));
        try {
            ((com.scwang.smart.refresh.layout.SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
            assertTrue(AppStart.waitFor(() -> showsTextContaining(fragment(main, IndexNewsFragment.class).getView(),
                    "首页下拉刷新后的最新资讯")));
            AppStart.waitFor(() -> banner.data.size() == banners + 1);
            assertEquals(banners + 1, banner.data.size());
        } finally {
            table("news").remove(news);
            table("homeBanners").remove(added);
        }
        AppStart.saveScreen(main).renameTo(new File("target/screens/Home-J20.png"));
        AppStart.saveView(((android.view.ViewGroup) home.findViewById(R.id.scrollView)).getChildAt(0), "Home-content");
    }

    static int bannerIndex(ConvenientBanner<HomeBanner> banner, String url) {
        for (int i = 0; i < banner.data.size(); i++) {
            if (url.equals(banner.data.get(i).getActivityUrl())) return i;
        }
        throw new AssertionError("no banner " + url);
    }

    @Test
    public void j21BannerTapOpensItsRoadShow() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        @SuppressWarnings("unchecked")
        ConvenientBanner<HomeBanner> banner = homeView(main).findViewById(R.id.banner);
        AppStart.waitFor(() -> !banner.data.isEmpty());
        drain(main);
        tapBanner(banner, bannerIndex(banner, "ztlbanner://home?type=roadshowDetail&code=RS0001"));
        Intent opened = lastStarted(main);
        assertEquals(RoadShowInfoActivity.class.getName(), componentOf(opened));
        assertEquals("RS0001", opened.getStringExtra("code"));
    }

    @Test
    public void j22DailySignInFromHome() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        logIn(main, "13600000601", "home6001");
        View sign = homeView(main).findViewById(R.id.tvSign);
        JSONObject user = HomeTestSupport.user("M6001");
        int before = user.getIntValue("integral");
        assertEquals(View.VISIBLE, sign.getVisibility());
        sign.performClick();
        assertTrue(AppStart.waitFor(() -> "签到成功，\n+10积分".equals(latestToast())));
        assertEquals(before + 10, user.getIntValue("integral"));
        assertTrue(AppStart.waitFor(() -> sign.getVisibility() == View.GONE));
    }

    static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File png = File.createTempFile("scan-qr", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Opens the scanner from the caller's scan button (CAMERA granted), picks the image in its
     * album as the gallery would hand it back, and returns the scanner's result to the caller.
     */
    static void scanFromAlbum(MainActivity main, View scanButton, File image) throws Exception {
        drain(main);
        if (main.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            answerPermissions(main, true); // the storage request of the start comes first
        }
        scanButton.performClick();
        AppStart.settle();
        if (main.checkSelfPermission("android.permission.CAMERA") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            answerPermissions(main, true);
        }
        if (main.posterPopup.isShowing()) main.posterPopup.dismiss();
        // (the queue also holds the system's permission screens, started for a result)
        org.robolectric.shadows.ShadowActivity.IntentForResult forScan;
        do {
            forScan = shadowOf(main).getNextStartedActivityForResult();
        } while (forScan != null && !CaptureActivity.class.getName().equals(componentOf(forScan.intent)));
        assertNotNull(forScan);
        assertEquals(CaptureActivity.class.getName(), componentOf(forScan.intent));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, forScan.intent).setup().get();
        AppStart.settle();
        AppStart.saveScreen(capture);
        HomeTestSupport.viewShowing(capture.titleBar, "相册").performClick();
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        drain(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(AppStart.waitFor(capture::isFinishing));
        HomeTestSupport.deliverResult(main, forScan.requestCode, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        AppStart.settle();
    }

    @Test
    public void j23QrCodeOfARoadShowOpensItsLiveScreen() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        File image = qrImage("https://www.example.com/roadshow/live?code=RS0001&name=%E5%8C%BB%E7%96%97%E5%81%A5%E5%BA%B7%E4%B8%93%E5%9C%BA%E8%B7%AF%E6%BC%94&startTime=1797746400000");
        scanFromAlbum(main, homeView(main).findViewById(R.id.btnSao), image);
        Intent live = lastStarted(main);
        assertEquals(RoadShowLiveActivity.class.getName(), componentOf(live));
        assertEquals("RS0001", live.getStringExtra("roadShowCode"));
        assertEquals("医疗健康专场路演", live.getStringExtra("roadShowName"));
        assertEquals(1797746400000L, live.getLongExtra("startTime", 0));
    }

    @Test
    public void j24SearchAndMessageEntries() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        View home = homeView(main);
        drain(main);
        home.findViewById(R.id.btnSearch).performClick();
        assertEquals(SearchActivity.class.getName(), componentOf(lastStarted(main)));
        home.findViewById(R.id.btnMsg).performClick();
        assertEquals(LoginActivity.class.getName(), componentOf(lastStarted(main)));
        logIn(main, "13600000603", "home6003");
        AppStart.settle();
        home.findViewById(R.id.btnMsg).performClick();
        assertEquals(MsgActivity.class.getName(), componentOf(lastStarted(main)));
    }

    @Test
    public void j25HomeMenuEntries() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        IndexMenuFragment menu = fragment(main, IndexMenuFragment.class);
        RecyclerView items = menu.mRecyclerView;
        String[][] screens = {
                {"0", RoadShowActivity.class.getName()},
                {"3", IndexNewsReportsActivity.class.getName()},
                {"7", IndustryLibActivity.class.getName()},
                {"4", IndexNewsPolicyActivity.class.getName()},
                {"2", EventActivity.class.getName()},
                {"8", InterviewActivity.class.getName()},
                {"1", LoginActivity.class.getName()}, // premium library: login first
        };
        List<Integer> ids = menu.itemIds;
        for (String[] entry : screens) {
            drain(main);
            tapMenu(items, ids.indexOf(Integer.parseInt(entry[0])));
            Intent opened = lastStarted(main);
            assertEquals("menu id " + entry[0], entry[1], componentOf(opened));
            if (entry[0].equals("2")) assertEquals(0, opened.getIntExtra("select", -1));
        }
        tapMenu(items, ids.indexOf(12));
        assertEquals("暂未开放，敬请期待", latestToast());
        tapMenu(items, ids.indexOf(10));
        assertEquals("暂未开放，敬请期待", latestToast());
        tapMenu(items, ids.indexOf(5));
        assertEquals(1, main.viewPager.getCurrentItem());
        AppStart.clickTab(main, 1);
        tapMenu(items, ids.indexOf(6));
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(1, fragment(main, InvestFragment.class).viewPager.getCurrentItem());
    }

    static void tapMenu(RecyclerView items, int position) throws Exception {
        items.scrollToPosition(position);
        HomeTestSupport.layOut(items);
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (items.getChildAdapterPosition(child) == position) {
                child.performClick();
                AppStart.settle();
                return;
            }
        }
        throw new AssertionError("menu item " + position + " is not shown");
    }

    @Test
    public void j26SectionRowsAndMoreLinks() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        View home = homeView(main);
        JSONObject investing = table("projects").stream().filter(r -> r.getIntValue("capitalIncreaseStatus") == 1)
                .findFirst().get();
        AppStart.waitFor(() -> showsTextContaining(fragment(main, IndexIncreaseFragment.class).getView(),
                investing.getString("projectName")));
        drain(main);
        tapRowShowing(fragment(main, IndexIncreaseFragment.class).recyclerView, investing.getString("projectName"));
        assertTrue(AppStart.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent detail = lastStarted(main);
        assertEquals(EquityInfoActivity.class.getName(), componentOf(detail));
        assertEquals("project_" + investing.getString("projectCode"), detail.getStringExtra("key"));

        JSONObject event = table("investEvents").stream()
                .max(Comparator.comparingLong(r -> r.getLongValue("investDate"))).get();
        tapRowShowing(fragment(main, IndexBidExpressFragment.class).recyclerView, event.getString("projectName"));
        Intent eventInfo = lastStarted(main);
        assertEquals(InvestEventInfoActivity.class.getName(), componentOf(eventInfo));
        assertEquals(event.getString("id"), eventInfo.getStringExtra("id"));

        JSONObject institution = table("investments").stream().filter(r -> r.getIntValue("recommend") == 1).findFirst().get();
        tapRowShowing(fragment(main, IndexInvestmentFragment.class).recyclerView, institution.getString("companyName"));
        assertTrue(AppStart.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent investment = lastStarted(main);
        assertEquals(InvestmentShowInfoActivity.class.getName(), componentOf(investment));
        assertEquals("investment_" + institution.getString("investmentCode"), investment.getStringExtra("key"));

        JSONObject newest = table("news").stream().filter(r -> r.getIntValue("enabled") == 1)
                .max(Comparator.comparingLong(r -> r.getLongValue("occurredTime"))).get();
        tapRowShowing(fragment(main, IndexNewsFragment.class).recyclerView, newest.getString("newsTitle"));
        Intent news = lastStarted(main);
        assertEquals(NewsNormalInfoActivity.class.getName(), componentOf(news));
        assertEquals(newest.getString("code"), news.getStringExtra("newsId"));

        // the ticker's item
        @SuppressWarnings("unchecked")
        ConvenientBanner<NewsHot> ticker = home.findViewById(R.id.bannerHot);
        tapBanner(ticker, 0);
        Intent hot = lastStarted(main);
        assertEquals(NewsHotInfoActivity.class.getName(), componentOf(hot));
        assertEquals(ticker.data.get(0).getTitle(), hot.getStringExtra("hotTitle"));
        assertEquals(ticker.data.get(0).getMainBody(), hot.getStringExtra("hotContent"));

        // "more" of the events section: the event screen on its first page
        home.findViewById(R.id.tvMore2).performClick();
        Intent events = lastStarted(main);
        assertEquals(EventActivity.class.getName(), componentOf(events));
        assertEquals(0, events.getIntExtra("select", -1));
        // "more" of the projects page of section 3: tab 2 without a preset filter
        ((ViewPager) home.findViewById(R.id.viewpager3)).setCurrentItem(0);
        home.findViewById(R.id.tvMore3).performClick();
        AppStart.settle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(2, fragment(main, EquityFragment.class).siftPopup.siftType);
    }

    static void search(com.rendanex.ztl.ui.widget.SearchTitleBar bar, String keyword) throws Exception {
        bar.searchEdit.setText(keyword);
        bar.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppStart.settle();
    }

    static SearchActivity openSearch(MainActivity main) throws Exception {
        drain(main);
        homeView(main).findViewById(R.id.btnSearch).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, lastStarted(main)).setup().get();
        AppStart.settle();
        return search;
    }

    static long projectsMatching(String keyword) throws Exception {
        return table("projects").stream().filter(r -> r.getString("projectName").contains(keyword)
                || r.getString("companyName").contains(keyword)).count();
    }

    static long institutionsMatching(String keyword) throws Exception {
        return table("investments").stream().filter(r -> r.getString("companyName").contains(keyword)).count();
    }

    @Test
    public void j103GlobalSearchCountsPreviewsHistoryAndMore() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        SearchRecordRepository.getInstance().clearAll();
        SearchActivity search = openSearch(main);
        assertUsable(search.searchTitleBar.searchEdit);
        assertTrue(search.searchTitleBar.searchEdit.getWidth() > search.searchTitleBar.getWidth() / 2);
        assertUsable(search.searchTitleBar.titleText);
        search(search.searchTitleBar, "智能");
        assertTrue(AppStart.waitFor(() -> search.ll_result_1.getVisibility() == View.VISIBLE));
        assertEquals("查看全部" + projectsMatching("智能") + "个创业项目", search.tv_result1.getText().toString());
        AppStart.saveScreen(search);
        assertEquals(View.GONE, search.ll_result_5.getVisibility());
        JSONObject project = table("projects").stream().filter(r -> r.getString("projectName").contains("智能")).findFirst().get();
        drain(search);
        tapRowShowing(search.recycler_view1, project.getString("projectName"));
        assertTrue(AppStart.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null));
        Intent detail = lastStarted(search);
        assertEquals(EquityInfoActivity.class.getName(), componentOf(detail));
        assertEquals("project_" + project.getString("projectCode"), detail.getStringExtra("key"));
        search.tv_result1.performClick();
        Intent more = lastStarted(search);
        assertEquals(SearchProjectActivity.class.getName(), componentOf(more));
        assertEquals("global", more.getStringExtra("from"));
        assertEquals(0, more.getIntExtra("type", -1));
        assertEquals("智能", more.getStringExtra("keyword"));

        search(search.searchTitleBar, "远景");
        assertTrue(AppStart.waitFor(() -> search.ll_result_5.getVisibility() == View.VISIBLE));
        assertEquals("查看全部" + institutionsMatching("远景") + "个投资机构", search.tv_result5.getText().toString());
        tapRowShowing(search.recycler_view5, "远景资本");
        assertTrue(AppStart.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null));
        Intent institution = lastStarted(search);
        assertEquals(InvestmentShowInfoActivity.class.getName(), componentOf(institution));
        assertEquals("investment_IV0001", institution.getStringExtra("key"));
        AppStart.settle();
        search.tv_result5.performClick();
        Intent moreInstitutions = lastStarted(search);
        assertEquals(SearchInvestorActivity.class.getName(), componentOf(moreInstitutions));
        assertEquals(1, moreInstitutions.getIntExtra("type", -1));
        assertEquals("远景", moreInstitutions.getStringExtra("keyword"));

        // History: both keywords kept on the device, newest first; "clear" empties it.
        SearchActivity again = openSearch(main);
        AppStart.saveView(again.getWindow().getDecorView(), "SearchActivity-history");
        List<String> history = again.historyAdapter.getData().stream().map(r -> r.getHistory()).collect(Collectors.toList());
        assertTrue(history.contains("智能") && history.contains("远景"));
        // a search that finds nothing, cleared: its keyword heads the history, and a tap on it searches it
        search(again.searchTitleBar, "无此关键词");
        again.searchTitleBar.searchEdit.setText("");
        again.searchTitleBar.clearListener.onClear();
        tapRowShowing(again.recyclerViewHistory, "无此关键词");
        assertEquals("无此关键词", again.searchTitleBar.searchEdit.getText().toString());
        again.tv_del_all.performClick();
        assertEquals(0, again.historyAdapter.getItemCount());
        assertEquals(0, SearchRecordRepository.getInstance().getRecords().size());
    }

    /** Taps the tag showing that text in a filter popup's tag grid, then "确定". */
    static void chooseTag(com.rendanex.ztl.ui.widget.popup.SiftRightPopup popup, int grid, String text) throws Exception {
        TagFlowLayout tags = popup.tagLayouts.get("tag_layout_" + grid);
        HomeTestSupport.layOut(tags);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (showsTextContaining(tags.getChildAt(i), text)) {
                tags.getChildAt(i).performClick();
                popup.okButton.performClick();
                AppStart.settle();
                return;
            }
        }
        throw new AssertionError("no tag " + text);
    }

    @Test
    public void j104ProjectSearchWithFilter() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        SearchActivity search = openSearch(main);
        search(search.searchTitleBar, "智能");
        assertTrue(AppStart.waitFor(() -> search.ll_result_1.getVisibility() == View.VISIBLE));
        drain(search);
        search.tv_result1.performClick();
        SearchProjectActivity projects = Robolectric.buildActivity(SearchProjectActivity.class, lastStarted(search))
                .setup().get();
        String all = "共" + projectsMatching("智能") + "个项目";
        assertTrue(AppStart.waitFor(() -> all.equals(projects.tvResult.getText().toString())));
        projects.tv_sift.performClick();
        AppStart.settle();
        assertTrue(projects.siftPopup.isShowing());
        AppStart.saveView(projects.siftPopup.getContentView().getRootView(), "SiftRightPopup");
        assertUsable(projects.siftPopup.resetButton);
        assertUsable(projects.siftPopup.okButton);
        assertNotNull(projects.siftPopup.rootLayout.getBackground());
        TagFlowLayout industries = projects.siftPopup.tagLayouts.get("tag_layout_0");
        assertTrue(industries.getChildAt(1).getLeft() > industries.getChildAt(0).getRight());
        chooseTag(projects.siftPopup, 0, "人工智能");
        long filtered = table("projects").stream().filter(r -> (r.getString("projectName").contains("智能")
                || r.getString("companyName").contains("智能")) && r.getString("industryCategory").contains("人工智能")).count();
        assertTrue(AppStart.waitFor(() -> ("共" + filtered + "个项目").equals(projects.tvResult.getText().toString())));
        assertEquals(filtered, projects.projects.size());
        AppStart.saveScreen(projects);
        drain(projects);
        tapRowShowing(projects.superRecyclerView, projects.projects.get(0).getProjectName());
        assertTrue(AppStart.waitFor(() -> shadowOf(projects).peekNextStartedActivity() != null));
        Intent detail = lastStarted(projects);
        assertEquals(EquityInfoActivity.class.getName(), componentOf(detail));
        assertEquals("project_" + projects.projects.get(0).getProjectCode(), detail.getStringExtra("key"));
    }

    @Test
    public void j105InstitutionSearchWithFilter() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        SearchActivity search = openSearch(main);
        search(search.searchTitleBar, "投");
        assertTrue(AppStart.waitFor(() -> search.ll_result_5.getVisibility() == View.VISIBLE));
        drain(search);
        search.tv_result5.performClick();
        SearchInvestorActivity investors = Robolectric.buildActivity(SearchInvestorActivity.class, lastStarted(search))
                .setup().get();
        String all = "共" + institutionsMatching("投") + "个投资机构";
        assertTrue(AppStart.waitFor(() -> all.equals(investors.tvResult.getText().toString())));
        investors.tvSift.performClick();
        AppStart.settle();
        assertTrue(investors.investmentSiftPopup.isShowing());
        chooseTag(investors.investmentSiftPopup, 0, "人工智能");
        long filtered = table("investments").stream().filter(r -> r.getString("companyName").contains("投")
                && r.getString("investCategory").contains("人工智能")).count();
        assertTrue(AppStart.waitFor(() -> ("共" + filtered + "个投资机构").equals(investors.tvResult.getText().toString())));
        InvestmentFragment list = fragment(investors, InvestmentFragment.class);
        assertEquals(filtered, list.investments.size());
        AppStart.saveScreen(investors);
    }
}

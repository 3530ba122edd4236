/*
 * Drives the news tab and the screens it leads to under Robolectric, checking what each screen
 * shows against the rows that AppStart.table holds and against the intents each tap starts. Each
 * test starts from the launcher, reaches its screen through NewsSteps helpers, and waits with
 * AppStart.waitFor for results that load asynchronously instead of asserting at once. Expected
 * values are mostly derived from the tables, so the checks follow the data; a few counts are
 * fixed, such as seven tabs and twenty reports a page. Rows a test adds to a table are removed in
 * a finally block so they do not remain when an assertion fails.
 */
package com.rendanex.ztl.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.activity.equity.PDFViewerActivity;
import com.rendanex.ztl.ui.activity.index.DownloadsReportsActivity;
import com.rendanex.ztl.ui.activity.index.IndexNewsPolicyActivity;
import com.rendanex.ztl.ui.activity.index.IndexNewsReportsActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.news.NewsHotInfoActivity;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.ui.fragment.NewsFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsAllFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsHotFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsNormalFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsPolicyFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsReportsFragment;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.NewsNormal;
import com.rendanex.ztl.vo.ResearchReportList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;

import app.data.ResearchReportRepository;
import app.ui.base.BaseRecyclerAdapter;

/** J56-J60: the news tab, articles, flashes, research reports and policies, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class NewsJobsTest {

    /**
     * Keeps only rows whose enabled value is 1 and orders them by occurredTime, newest first,
     * which is the set and order the all-news list is expected to show. The lambda needs its
     * explicit JSONObject type because chaining reversed() leaves Java nothing to infer it from.
     */
    static List<JSONObject> enabledNewsNewestFirst() throws Exception {
        return AppStart.table("news").stream().filter(r -> r.getIntValue("enabled") == 1)
                .sorted(Comparator.comparingLong((JSONObject r) -> r.getLongValue("occurredTime")).reversed())
                .collect(Collectors.toList());
    }

    @Test
    public void j56NewsTabShowsItsSevenListsAndOpensEachKindOfRow() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        NewsFragment news = NewsSteps.newsTab(main);
        assertEquals(7, news.viewPager.getAdapter().getCount());
        TabNewsAllFragment all = NewsSteps.child(news, TabNewsAllFragment.class);
        List<JSONObject> enabled = enabledNewsNewestFirst();
        // Waits for the banners as well as the list, because the next line reads
        // all.banners.get(0), which would throw while the banners are still null.
        assertTrue(AppStart.waitFor(() -> all.normalNews.size() == enabled.size() && all.banners != null));
        // the banner shows its pages, the first one's title on screen
        assertTrue(AppStart.waitFor(() -> NewsSteps.findText(all.bannerView, all.banners.get(0).getShowName()) != null));
        AppStart.saveView(main.getWindow().getDecorView(), "J56-news-all");
        // The first row on screen must be the newest enabled article, which checks the sort order
        // as well as the filter.
        assertEquals(enabled.get(0).getString("code"), all.normalNews.get(0).getCode());
        // Only enabled banner rows count; disabled banners must not reach the screen.
        assertEquals(AppStart.table("newsBanners").stream().filter(r -> r.getIntValue("enabled") == 1).count(),
                all.banners.size());
        // 投融 lists category 1 only
        news.viewPager.setCurrentItem(1);
        AppStart.settle();
        TabNewsNormalFragment invest = NewsSteps.child(news, TabNewsNormalFragment.class);
        assertTrue(AppStart.waitFor(() -> !invest.newsList.isEmpty()));
        // Every row on this tab must carry category "1"; an empty list would pass this loop, which
        // is why the wait above requires at least one row.
        for (NewsNormal item : invest.newsList) {
            assertEquals("1", item.getNewsCategory());
        }
        AppStart.saveView(main.getWindow().getDecorView(), "J56-news-invest");
        // the flash tab: no flash newer than the newest shown, so no "N条新快讯"
        news.viewPager.setCurrentItem(4);
        AppStart.settle();
        TabNewsHotFragment flash = NewsSteps.child(news, TabNewsHotFragment.class);
        // Every row of the flash table must be listed before the new-count label is checked, so
        // the label is judged against a fully loaded list.
        assertTrue(AppStart.waitFor(() -> flash.newsList.size() == NewsSteps.tableSize("newsFlashes")));
        assertEquals(View.GONE, flash.tvNewHot.getVisibility());
        AppStart.saveView(main.getWindow().getDecorView(), "J56-news-flash");
        // a flash row's share button opens the share card
        NewsSteps.tap(flash.recycler_view.findViewById(R.id.civ_share));
        assertTrue(flash.adapter.sharePopup.isShowing());
        AppStart.saveView(flash.adapter.sharePopup.getContentView().getRootView(), "J58-flash-row-share");
        // Closed without animation so that no share popup is still showing when the later steps
        // run.
        flash.adapter.sharePopup.dismissWithOutAnimate();
        // a flash published later shows up as the count two minutes on
        JSONObject newer = NewsSteps.copyOf(AppStart.table("newsFlashes").get(0));
        newer.put("code", "NF9056");
        newer.put("title", "测试快讯：更晚发布");
        newer.put("publishDate", flash.newsList.get(0).getPublishDate() + 60_000);
        AppStart.table("newsFlashes").add(newer);
        try {
            // Moves the main looper's clock on by 121 seconds rather than 120, so that work
            // scheduled for exactly two minutes later has already run when the label is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
            assertTrue(AppStart.waitFor(() -> "1条新快讯".contentEquals(flash.tvNewHot.getText())));
        } finally {
            // Taken out in finally so the extra flash does not stay in the table if the wait
            // fails.
            AppStart.table("newsFlashes").remove(newer);
        }
        // rows: article, report (PDF), policy (web page)
        news.viewPager.setCurrentItem(0);
        AppStart.settle();
        NewsSteps.tapText(all.getView(), enabled.get(0).getString("newsTitle"));
        // Tapping the newest article's title must start a screen whose newsId extra is that row's
        // code.
        assertEquals(enabled.get(0).getString("code"),
                NewsSteps.nextIntent(main).getStringExtra("newsId"));
        news.viewPager.setCurrentItem(6);
        AppStart.settle();
        TabNewsPolicyFragment policies = NewsSteps.child(news, TabNewsPolicyFragment.class);
        assertTrue(AppStart.waitFor(() -> !policies.newsList.isEmpty()));
        AppStart.saveView(main.getWindow().getDecorView(), "J56-news-policy");
        NewsSteps.tapText(policies.getView(), policies.newsList.get(0).getTitle());
        Intent web = NewsSteps.nextIntent(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A policy row opens WebViewActivity and passes the policy's own url, unchanged, in the
        // url extra.
        assertEquals(policies.newsList.get(0).getUrl(), web.getStringExtra("url"));
        news.viewPager.setCurrentItem(5);
        AppStart.settle();
        TabNewsReportsFragment reports = NewsSteps.child(news, TabNewsReportsFragment.class);
        // The first page holds twenty reports; a single load-more is then expected to bring the
        // list up to every row of the reports table.
        assertTrue(AppStart.waitFor(() -> reports.reports.size() == 20));
        AppStart.saveView(main.getWindow().getDecorView(), "J56-news-reports");
        reports.refreshLayout.autoLoadMore();
        assertTrue(AppStart.waitFor(() -> reports.reports.size() == NewsSteps.tableSize("reports")));
    }

    @Test
    public void j56NoNetworkShowsTheRetryViewAndTheListsLoadOnceItIsBack() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        NewsFragment news = NewsSteps.newsTab(main);
        TabNewsHotFragment flash = NewsSteps.child(news, TabNewsHotFragment.class);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(View.GONE, news.flNoNet.errorView.getVisibility());
        // The connected Wi-Fi state is built before the network is dropped so it can be restored
        // later in the test.
        NetworkInfo online = org.robolectric.shadows.ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A null active network makes the device report that it is offline, so the refresh below
        // fails and shows the error view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TabNewsAllFragment all = NewsSteps.child(news, TabNewsAllFragment.class);
        all.refreshLayout.autoRefresh();
        assertTrue(AppStart.waitFor(() -> news.flNoNet.errorView.getVisibility() == View.VISIBLE));
        JSONObject later = NewsSteps.copyOf(AppStart.table("newsFlashes").get(0));
        later.put("code", "NF9057");
        later.put("title", "测试快讯：网络恢复后可见");
        // Dated 86,400,000 ms (one day) ahead, so this flash sorts first once the lists reload;
        // seeing it at the top shows the data was fetched again after the network came back, not
        // kept from before.
        later.put("publishDate", System.currentTimeMillis() + 86_400_000L);
        AppStart.table("newsFlashes").add(later);
        try {
            shadowOf(connectivity).setActiveNetworkInfo(online);
            AppStart.settle();
            // The error view's own retry button is what must reload the lists; only restoring the
            // network is not treated as enough.
            news.flNoNet.refreshButton.performClick();
            assertTrue(AppStart.waitFor(() -> news.flNoNet.errorView.getVisibility() == View.GONE));
            assertTrue(AppStart.waitFor(() -> !flash.newsList.isEmpty()
                    && "NF9057".equals(flash.newsList.get(0).getCode())));
        } finally {
            AppStart.table("newsFlashes").remove(later);
        }
    }

    @Test
    public void j57ArticleShowsItsPageCommentsAddsACommentAndAFavourite() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        NewsFragment news = NewsSteps.newsTab(main);
        TabNewsAllFragment all = NewsSteps.child(news, TabNewsAllFragment.class);
        assertTrue(AppStart.waitFor(() -> all.normalNews.size() > 1));
        // Uses the second-newest article, so the tap is made on a row below the top of the list;
        // the wait above guarantees that row exists.
        JSONObject item = enabledNewsNewestFirst().get(1);
        String code = item.getString("code");
        NewsSteps.tapText(all.getView(), item.getString("newsTitle"));
        NewsNormalInfoActivity article = NewsSteps.next(main, NewsNormalInfoActivity.class);
        assertEquals(item.getString("newsTitle"), article.newsTitle);
        // the body page from the portal and the share page, both served for this item
        assertTrue(shadowOf(article.webView).getLastLoadedUrl().endsWith("app/#/newsDetail?newsId=" + code));
        assertNotNull(NewsSteps.loadInWebView(article.webView));
        assertEquals(View.VISIBLE, article.llComment.getVisibility());
        assertTrue(NewsSteps.fetch(article.shareUrl).contains(item.getString("newsTitle")));
        // comments, 3 a page, newest first
        long stored = AppStart.table("newsComments").stream().filter(r -> code.equals(r.getString("newsCode"))).count();
        // Comments come three a page: with 5 stored comments the first page shows 3, and one
        // load-more gives min(6, 5) = 5.
        assertEquals(Math.min(3, stored), article.comments.size());
        if (stored > 3) {
            article.refreshLayout.autoLoadMore();
            assertTrue(AppStart.waitFor(() -> article.comments.size() == Math.min(6, stored)));
        }
        // commenting asks for a login first
        article.etComment.setText("第一条测试评论");
        // Enter submits the comment; no user is logged in yet, so this first attempt leads to the
        // login that logInIfAsked completes.
        article.etComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        NewsSteps.logInIfAsked(article);
        // nanoTime makes the text unique, so the match at the top of the list can only be this
        // comment.
        String comment = "测试评论 " + System.nanoTime();
        article.etComment.setText(comment);
        article.etComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppStart.waitFor(() -> !article.comments.isEmpty()
                && comment.equals(article.comments.get(0).getCommentContent())));
        // A successful post empties the input field.
        assertEquals("", article.etComment.getText().toString());
        AppStart.saveScreen(article);
        // favourite, type 5, then taken back
        NewsSteps.tap(article.civCollect);
        assertTrue(AppStart.waitFor(() -> article.collected));
        // The favourite is found by the article's code and the member code M1001 together, and it
        // must be stored with favourites type 5.
        JSONObject favourite = AppStart.table("favorites").stream()
                .filter(r -> code.equals(r.getString("relationCode")) && "M1001".equals(r.getString("memberCode")))
                .findFirst().orElse(null);
        assertNotNull(favourite);
        assertEquals(5, favourite.getIntValue("favoritesType"));
        // Lets the first toggle finish before the second tap takes the favourite back.
        AppStart.settle();
        NewsSteps.tap(article.civCollect);
        assertTrue(AppStart.waitFor(() -> !article.collected));
        // share: the WeChat app is not installed on this device
        article.civShare.performClick();
        AppStart.settle();
        assertTrue(article.sharePopup.isShowing());
        AppStart.saveView(article.sharePopup.getContentView().getRootView(), "J57-share-popup");
        // The result of this wait is not asserted, so the share step goes on even if the thumbnail
        // never loads.
        AppStart.waitFor(() -> article.shareThumb != null);
        article.sharePopup.getContentView().findViewById(R.id.tv_wechat).performClick();
        // WeChat is not installed here, so sharing to it must end in the toast that asks the user
        // to install it.
        NewsSteps.waitForToast("请先安装微信");
    }

    @Test
    public void j57ArticleRulesDeepLinkEmptyCommentAndUnknownCode() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        JSONObject item = enabledNewsNewestFirst().get(0);
        // A view intent for the ztl deep link of type newsDetail carries the article code in the
        // URI, with no newsId extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ztl://app/open?type=newsDetail&code=" + item.getString("code")));
        link.setClass(main, NewsNormalInfoActivity.class);
        NewsNormalInfoActivity article = org.robolectric.Robolectric.buildActivity(NewsNormalInfoActivity.class, link)
                .setup().get();
        assertTrue(AppStart.waitFor(() -> item.getString("newsTitle").equals(article.newsTitle)));
        // logged in, an empty comment is refused before any request
        NewsSteps.logInFromMine(main);
        // Text of spaces only counts as empty and is refused with a toast before any request is
        // sent.
        article.etComment.setText("   ");
        article.etComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        NewsSteps.waitForToast("评论内容不能为空");
        // a link of another type keeps no code; an unknown code gets the server's answer
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("ztl://app/open?type=project&code=NW0001"));
        other.setClass(main, NewsNormalInfoActivity.class);
        NewsNormalInfoActivity none = org.robolectric.Robolectric.buildActivity(NewsNormalInfoActivity.class, other)
                .setup().get();
        // A link of a type other than newsDetail leaves newsCode null even though it carries a
        // code.
        assertNull(none.newsCode);
        AppStart.settle(); // its own answers' toasts come before the next screen's
        // Settling first and then clearing the toasts leaves only the unknown code's answer for
        // the check below.
        ShadowToast.reset();
        // NW9999 is not a code in the table, so the toast comes from the server's reply.
        Intent unknown = new Intent(main, NewsNormalInfoActivity.class).putExtra("newsId", "NW9999");
        org.robolectric.Robolectric.buildActivity(NewsNormalInfoActivity.class, unknown).setup();
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("资讯不存在")));
    }

    @Test
    public void j58FlashFromTheNewsTabShowsAndRendersItsShareCard() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        NewsFragment news = NewsSteps.newsTab(main);
        TabNewsAllFragment all = NewsSteps.child(news, TabNewsAllFragment.class);
        // The flash with the largest publishDate must appear in the hot banner on the all-news
        // tab.
        JSONObject newest = AppStart.table("newsFlashes").stream()
                .max(Comparator.comparingLong(r -> r.getLongValue("publishDate"))).get();
        assertTrue(AppStart.waitFor(() -> NewsSteps.findText(all.hotBannerView, newest.getString("title")) != null));
        NewsSteps.tapText(all.hotBannerView, newest.getString("title"));
        NewsHotInfoActivity flash = NewsSteps.next(main, NewsHotInfoActivity.class);
        AppStart.saveScreen(flash);
        // Called before saving, since saving the share card writes to the gallery.
        NewsSteps.galleryInstalled();
        assertEquals(newest.getString("title"), flash.tvTitle.getText().toString());
        assertEquals(newest.getString("mainBody"), flash.tvDesc.getText().toString());
        flash.titleBar.rightPaddingContainer.getChildAt(0).performClick();
        AppStart.settle();
        assertTrue(flash.sharePopup.isShowing());
        AppStart.saveView(flash.sharePopup.getContentView().getRootView(), "J58-share-card");
        // The save button on the share card must end with the toast for an image saved
        // successfully.
        flash.sharePopup.getContentView().findViewById(R.id.tv_save).performClick();
        NewsSteps.layOut(flash.sharePopup.getContentView());
        NewsSteps.waitForToast("图片保存成功");
    }

    @Test
    public void j59ReportsFromTheMenuOpenThePdfAndStayInTheDownloads() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        // Storage permissions are granted up front because the report download writes a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Index 3 of the home menu opens the reports list.
        NewsSteps.tapHomeMenu(main, 3);
        IndexNewsReportsActivity reports = NewsSteps.next(main, IndexNewsReportsActivity.class);
        BaseRecyclerAdapter<ResearchReportList> list = NewsSteps.adapter(reports);
        assertTrue(AppStart.waitFor(() -> list.getItemCount() == 20));
        ((SmartRefreshLayout) reports.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(AppStart.waitFor(() -> list.getItemCount() == NewsSteps.tableSize("reports")));
        AppStart.saveScreen(reports);
        ResearchReportList first = list.getItem(0);
        // The review button of the first row opens PDFViewerActivity for that report.
        NewsSteps.tap(NewsSteps.rowView(reports, first.getTitle()).findViewById(R.id.tv_review));
        PDFViewerActivity pdf = NewsSteps.next(reports, PDFViewerActivity.class);
        assertTrue(AppStart.waitFor(() -> pdf.pdfFile != null));
        assertTrue(shadowOf(pdf.webView).getLastLoadedUrl()
                .equals("file:///android_asset/PDFView/viewer.html?" + pdf.pdfFile.getAbsolutePath()));
        assertTrue(NewsSteps.loadInWebView(pdf.webView).contains("application/pdf"));
        // ISO-8859-1 maps each byte to one character, so the file's leading bytes can be compared
        // with the PDF header text.
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.pdfFile.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // recorded locally, and opened again from the download list
        NewsSteps.tapText(reports.findViewById(R.id.title_bar), "下载的研报");
        DownloadsReportsActivity downloads = NewsSteps.next(reports, DownloadsReportsActivity.class);
        AppStart.saveScreen(downloads);
        // Opening a report records it locally, so the download repository's first entry is the
        // report just viewed.
        assertEquals(first.getTitle(), ResearchReportRepository.getInstance().loadAll().get(0).getTitle());
        NewsSteps.tapText(downloads.recyclerView, first.getTitle());
        Intent again = NewsSteps.nextIntent(downloads);
        assertEquals(PDFViewerActivity.class.getName(), again.getComponent().getClassName());
        // Reopening from the download list passes the report's url in the pdfUrl extra.
        assertEquals(first.getUrl(), again.getStringExtra("pdfUrl"));
        // the row's download icon fetches the file first, then opens it
        ResearchReportList second = list.getItem(1);
        NewsSteps.tap(NewsSteps.rowView(reports, second.getTitle()).findViewById(R.id.tv_download));
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // must be effectively final.
        Intent[] opened = new Intent[1];
        assertTrue(AppStart.waitFor(() -> (opened[0] = NewsSteps.nextIntent(reports)) != null));
        // The download button fetches the file and then opens it, naming the report in the pdfName
        // extra.
        assertEquals(second.getTitle(), opened[0].getStringExtra("pdfName"));
    }

    @Test
    public void j60PolicyListFromTheMenuOpensThePolicyPage() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        // Index 4 of the home menu opens the policy list.
        NewsSteps.tapHomeMenu(main, 4);
        IndexNewsPolicyActivity policies = NewsSteps.next(main, IndexNewsPolicyActivity.class);
        // every policy listed opens its page
        for (JSONObject policy : AppStart.table("policies")) {
            assertTrue(AppStart.waitFor(() -> NewsSteps.findText(policies.recyclerView, policy.getString("title")) != null));
            NewsSteps.tapText(policies.recyclerView, policy.getString("title"));
            WebViewActivity web = NewsSteps.next(policies, WebViewActivity.class);
            String page = NewsSteps.loadInWebView(web.webView);
            assertTrue(policy.getString("id"), page != null && page.contains(policy.getString("briefIntroduction")));
            // The horizontal progress bar is expected to be INVISIBLE once the page has loaded.
            assertEquals(View.INVISIBLE, web.progressHorizontal.getVisibility());
            AppStart.saveScreen(web);
        }
        AppStart.saveScreen(policies);
    }
}

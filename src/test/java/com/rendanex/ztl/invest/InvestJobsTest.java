/*
 * Walks the investor, institution and event screens from the app's launcher start under
 * Robolectric. Each test taps list rows, filter tags and buttons, then checks which screen each
 * tap starts and the extras that key it. From InvestSteps, open is used for the screen a tap
 * started and next for the intent it started, each given the expected class. Detail tests also
 * check chart axis labels, the clipboard, favourites that survive a rebuilt screen, a news page
 * fetched over HTTP and the shared long image kept by a registered content provider. The
 * institution form test walks its validation messages in order, hands the gallery and cropper
 * results back by hand and listens on the default EventBus for the success command.
 */
package com.rendanex.ztl.invest;

import static com.rendanex.ztl.invest.InvestSteps.next;
import static com.rendanex.ztl.invest.InvestSteps.open;
import static com.rendanex.ztl.invest.InvestSteps.row;
import static com.rendanex.ztl.invest.InvestSteps.rows;
import static com.rendanex.ztl.invest.InvestSteps.tapRow;
import static com.rendanex.ztl.invest.InvestSteps.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.InformationErrorActivity;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.SearchInvestorActivity;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.event.AcquisitionEventInfoActivity;
import com.rendanex.ztl.ui.activity.event.CombineEventInfoActivity;
import com.rendanex.ztl.ui.activity.event.EventActivity;
import com.rendanex.ztl.ui.activity.event.ExitEventInfoActivity;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.activity.event.ListingEventInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestPartnerListActivity;
import com.rendanex.ztl.ui.activity.investor.InvestmentEventListActivity;
import com.rendanex.ztl.ui.activity.investor.InvestmentShowInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestorInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestorListActivity;
import com.rendanex.ztl.ui.activity.investor.PostInvestmentActivity;
import com.rendanex.ztl.ui.activity.investor.PostInvestmentSuccessActivity;
import com.rendanex.ztl.ui.fragment.InvestFragment;
import com.rendanex.ztl.ui.fragment.InvestmentFragment;
import com.rendanex.ztl.ui.fragment.InvestorFragment;
import com.rendanex.ztl.ui.fragment.MineFragment;
import com.rendanex.ztl.ui.fragment.invest.ExitEventListFragment;
import com.rendanex.ztl.ui.fragment.invest.InvestEventListFragment;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.vo.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.chart.LabelAxisFormatter;
import app.chart.RoundAxisFormatter;
import app.data.UserSession;

/** J45-J55: investors, institutions and events, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class InvestJobsTest {

    /**
     * Searches only the activity's top-level fragments, not nested ones; the first match in
     * manager order wins, and no match fails the test with an AssertionError rather than returning
     * null.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The same search one level down, among the direct child fragments of parent.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the tag that shows the text in the filter group. */
    static void tapTag(TagFlowLayout tags, String text) throws Exception {
        // Clicks the first tag child that InvestSteps.shows accepts for text; it does not settle,
        // so the following OK tap and waitFor let the filter run.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (InvestSteps.shows(tags.getChildAt(i), text)) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + text);
    }

    /** Logs in as M1001 through the Mine tab's login gate unless M1001 is logged in already. */
    static void loggedInFromMine(MainActivity main) throws Exception {
        // Skips the login only when M1001 is the current user; any other logged-in user is logged
        // out first so the Mine tab shows its login gate.
        if (UserSession.getInstance().isLoggedIn() && "M1001".equals(UserSession.getInstance().getUser().getCode())) return;
        InvestSteps.loggedOut();
        AppStart.clickTab(main, 5);
        InvestSteps.logIn(main, "13800000001", "abc123456");
    }

    /** Tab 3, page "投资机构": the institution row opens its detail. */
    static InvestmentShowInfoActivity institution(MainActivity main, String name) throws Exception {
        // Page index 1 of the invest tab is the institution list; tapping the row named name and
        // opening what it starts gives that institution's detail.
        InvestFragment tab = InvestSteps.investTab(main);
        tab.viewPager.setCurrentItem(1);
        AppStart.settle();
        tapRow(child(tab, InvestmentFragment.class).superRecyclerView, name);
        return open(main, InvestmentShowInfoActivity.class);
    }

    /**
     * Institution list: five rows unfiltered, one after a sift tag, and the search screen, opened
     * as global search opens it, applies keyword and sift together.
     */
    @Test
    public void j45InstitutionListFiltersBySiftAndKeyword() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        InvestFragment tab = InvestSteps.investTab(main);
        tab.viewPager.setCurrentItem(1);
        AppStart.settle();
        InvestmentFragment list = child(tab, InvestmentFragment.class);
        // Rows load asynchronously, so the test waits for a known row before counting.
        assertTrue(AppStart.waitFor(() -> row(list.superRecyclerView, "远景资本") != null));
        assertEquals(5, list.investments.size());
        AppStart.saveScreen(main).renameTo(new java.io.File("target/screens/MainActivity-tab3-institutions.png"));

        tab.tvSift.performClick();
        AppStart.settle();
        // siftPopups[1] belongs to page 1, the institution page; tag_layout_0 is its first tag
        // group.
        AppStart.saveView(tab.siftPopups[1].getContentView().getRootView(), "SiftRightPopup-institutions");
        tapTag(tab.siftPopups[1].tagLayouts.get("tag_layout_0"), "新能源");
        tab.siftPopups[1].okButton.performClick();
        assertTrue(AppStart.waitFor(() -> list.investments.size() == 1));
        assertEquals("海川投资", list.investments.get(0).getInvestment().getCompanyName());
        tapRow(list.superRecyclerView, "海川投资");
        // The key extra is investment_ plus the institution code.
        assertEquals("investment_IV0003", next(main, InvestmentShowInfoActivity.class).getStringExtra("key"));

        // The institution search, as the global search's "查看全部" opens it.
        Intent search = new Intent(main, SearchInvestorActivity.class)
                .putExtra("from", "global").putExtra("type", 1).putExtra("keyword", "资本");
        // Builds the search as global search would start it, with from set to global, type 1 and
        // the keyword already filled, so results load without typing.
        SearchInvestorActivity searching = Robolectric.buildActivity(SearchInvestorActivity.class, search).setup().get();
        AppStart.settle();
        InvestmentFragment found = fragment(searching, InvestmentFragment.class);
        assertTrue(AppStart.waitFor(() -> found.investments.size() == 1));
        assertEquals("远景资本", found.investments.get(0).getInvestment().getCompanyName());
        // tvResult reports how many institutions the keyword matches, one here.
        assertEquals("共1个投资机构", searching.tvResult.getText().toString());
        searching.tvSift.performClick();
        tapTag(searching.investmentSiftPopup.tagLayouts.get("tag_layout_0"), "消费");
        searching.investmentSiftPopup.okButton.performClick();
        // The added tag narrows the keyword result to none, and the count text follows.
        assertTrue(AppStart.waitFor(() -> "共0个投资机构".equals(searching.tvResult.getText().toString())));
        assertTrue(found.investments.isEmpty());
    }

    /**
     * Investor page: seven investors unfiltered, three after the round tag in tag_layout_5 of
     * siftPopups[0], and a row opens its person by key.
     */
    @Test
    public void j46InvestorListFiltersAndOpensThePerson() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        InvestFragment tab = InvestSteps.investTab(main);
        InvestorFragment list = child(tab, InvestorFragment.class);
        assertTrue(AppStart.waitFor(() -> list.investors.size() == 7));

        tab.tvSift.performClick();
        tapTag(tab.siftPopups[0].tagLayouts.get("tag_layout_5"), "天使轮");
        tab.siftPopups[0].okButton.performClick();
        assertTrue(AppStart.waitFor(() -> list.investors.size() == 3));
        // resultText tracks the filtered count, not the unfiltered one.
        assertEquals("共3条结果", list.resultText.getText().toString());
        AppStart.saveScreen(main).renameTo(new java.io.File("target/screens/MainActivity-tab3-filtered.png"));
        tapRow(list.superRecyclerView, "刘洋");
        // The key extra is investor_ plus the investor code.
        assertEquals("investor_IR0003", next(main, InvestorInfoActivity.class).getStringExtra("key"));
    }

    /**
     * Institution detail while logged out: header, charts, copy to clipboard, a favourite that
     * needs login and is kept by the server, the more links, list rows, a news page and the error
     * report.
     */
    @Test
    public void j47InstitutionDetailChartsCopyFavouriteAndLinks() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        InvestSteps.loggedOut();
        InvestmentShowInfoActivity detail = institution(main, "远景资本");
        assertEquals("远景资本(Vision Capital)", detail.tvName.getText().toString());
        // tvHistoryNum shows the number of the institution's past events.
        assertEquals("2", detail.tvHistoryNum.getText().toString());
        // the two charts, for the latest year with events and the year before
        assertTrue(AppStart.waitFor(() -> detail.barChart.getData() != null && detail.lineChart.getData() != null));
        AppStart.saveScreen(detail);
        AppStart.saveView(detail.rlTop, "InvestmentShowInfoActivity-whole");
        // tvBarLeft opens barStartPicker, a year picker, which is saved as an image and then
        // dismissed without a choice, so the charts keep their first years.
        detail.tvBarLeft.performClick();
        AppStart.settle();
        AppStart.saveView(detail.barStartPicker.dialog.getWindow().getDecorView(), "InvestmentShowInfoActivity-yearPicker");
        detail.barStartPicker.dismiss();
        // The bar chart's x labels are industries and the line chart's are rounds, each in the
        // order its formatter holds them.
        assertArrayEquals(new String[]{"人工智能", "医疗健康"},
                ((LabelAxisFormatter) detail.barChart.getXAxis().getValueFormatter()).labels);
        assertArrayEquals(new String[]{"B轮", "A轮"},
                ((RoundAxisFormatter) detail.lineChart.getXAxis().getValueFormatter()).roundLabels);

        detail.tvWechat.performClick();
        // Tapping the WeChat id copies it and toasts; the clipboard's first item holds the id text
        // itself.
        assertEquals("复制成功！", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yj_capital", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // favourite: the login gate, then type 1, kept by the server
        detail.ivMenu.performClick();
        // logIn is given the detail screen, since the favourite tap sent it to the login gate
        // while logged out.
        InvestSteps.logIn(detail, "13800000001", "abc123456");
        AppStart.settle();
        detail.ivMenu.performClick();
        // collected flips only when the server confirms, so the test polls for it.
        assertTrue(AppStart.waitFor(() -> detail.collected));
        // A second instance built from the same intent reads the favourite back from the server;
        // tapping it there removes it, so the account ends without this favourite.
        InvestmentShowInfoActivity again = Robolectric.buildActivity(InvestmentShowInfoActivity.class,
                detail.getIntent()).setup().get();
        assertTrue(AppStart.waitFor(() -> again.collected));
        again.ivMenu.performClick();
        assertTrue(AppStart.waitFor(() -> !again.collected));

        detail.tvMoreTeam.performClick();
        // The title extra carries the institution's name.
        assertEquals("远景资本", next(detail, InvestorListActivity.class).getStringExtra("title"));
        tapRow(detail.recyclerViewInvest, "深瞳智能");
        assertEquals("IE0001", next(detail, InvestEventInfoActivity.class).getStringExtra("id"));
        tapRow(detail.recyclerViewExit, "康睿生物");
        assertEquals("XE0002", next(detail, ExitEventInfoActivity.class).getStringExtra("id"));
        // a news row opens the page the server serves for that news item
        tapRow(detail.recyclerViewNews, "深瞳智能完成2亿元B轮融资");
        String page = next(detail, WebViewActivity.class).getStringExtra("url");
        // Fetches the url over HTTP with OkHttp and checks that the served page has the news title
        // as its heading; try-with-resources closes the response.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).build()).execute()) {
            assertTrue(served.body().string().contains("<h1>深瞳智能完成2亿元B轮融资</h1>"));
        }
        detail.civWrong1.performClick();
        Intent report = next(detail, InformationErrorActivity.class);
        assertEquals("IV0001", report.getStringExtra("objCode"));
        // errorType 2 marks an institution report; the investor detail sends 1.
        assertEquals(2, report.getIntExtra("errorType", 0));
    }

    /**
     * Investor detail while logged in as M1001: message intent extras, favourite toggle, error
     * report, and refusal to message one's own investor page.
     */
    @Test
    public void j48InvestorDetailMessageFavouriteAndReport() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        loggedInFromMine(main);
        InvestFragment tab = InvestSteps.investTab(main);
        InvestorFragment list = child(tab, InvestorFragment.class);
        tapRow(list.superRecyclerView, "孙悦");
        InvestorInfoActivity sun = open(main, InvestorInfoActivity.class);
        assertTrue(AppStart.waitFor(() -> "孙悦".contentEquals(sun.tvName.getText())));
        assertTrue(sun.tvBasic.getText().toString().contains("机构：远景资本"));
        AppStart.saveScreen(sun);
        // The message intent carries sessionCode, which loads after the screen does, so the test
        // waits for it before tapping.
        assertTrue(AppStart.waitFor(() -> !sun.sessionCode.isEmpty()));

        sun.tvMsg.performClick();
        Intent message = next(sun, MsgCustomerActivity.class);
        // receiveObjType is the string "2", and receiveObjCode is the member code M1901, not the
        // investor code IR0002.
        assertEquals("2", message.getStringExtra("receiveObjType"));
        assertEquals("M1901", message.getStringExtra("receiveObjCode"));
        assertEquals(sun.sessionCode, message.getStringExtra("sessionCode"));
        assertEquals("孙悦", message.getStringExtra("oppositeName"));

        // The collect label differs between its two states, so a change of text shows the toggle
        // took effect.
        String before = sun.tvCollect.getText().toString();
        sun.tvCollect.performClick();
        assertTrue(AppStart.waitFor(() -> !before.contentEquals(sun.tvCollect.getText())));
        sun.civWrong1.performClick();
        Intent report = next(sun, InformationErrorActivity.class);
        assertEquals("IR0002", report.getStringExtra("objCode"));
        assertEquals(1, report.getIntExtra("errorType", 0));

        // one's own investor page refuses the message
        tapRow(list.superRecyclerView, "张明");
        // This row is the logged-in account's own investor page.
        InvestorInfoActivity own = open(main, InvestorInfoActivity.class);
        own.tvMsg.performClick();
        assertEquals("不能给自己留言！", toast());
        // Drains every started intent and checks that none targets MsgCustomerActivity; an intent
        // without a component counts as not matching.
        for (Intent started = shadowOf(own).getNextStartedActivity(); started != null;
                started = shadowOf(own).getNextStartedActivity()) {
            assertFalse(MsgCustomerActivity.class.getName().equals(started.getComponent() == null ? null
                    : started.getComponent().getClassName()));
        }
    }

    /**
     * The institution's four more links each open a sub-list whose rows open their own detail.
     */
    @Test
    public void j49SubListsOfAnInstitutionOpenTheirRows() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        InvestmentShowInfoActivity detail = institution(main, "远景资本");

        detail.tvMoreTeam.performClick();
        InvestorListActivity team = open(detail, InvestorListActivity.class);
        // rows gives the item count of the list; the team has two members.
        assertEquals(2, rows(team.recyclerView));
        AppStart.saveScreen(team);
        tapRow(team.recyclerView, "孙悦");
        assertEquals("investor_IR0002", next(team, InvestorInfoActivity.class).getStringExtra("key"));

        detail.tvMorePartner.performClick();
        InvestPartnerListActivity partners = open(detail, InvestPartnerListActivity.class);
        View partnerList = partners.findViewById(R.id.recycler_view);
        AppStart.saveScreen(partners);
        // findViewById returns a View, so it is cast to RecyclerView for tapRow.
        tapRow((androidx.recyclerview.widget.RecyclerView) partnerList, "晨星创投");
        assertEquals("investment_IV0002", next(partners, InvestmentShowInfoActivity.class).getStringExtra("key"));

        detail.tvMoreInvest.performClick();
        InvestmentEventListActivity events = open(detail, InvestmentEventListActivity.class);
        InvestEventListFragment invested = fragment(events, InvestEventListFragment.class);
        // The event list screen holds invest events and exits in separate fragments, both present
        // in the activity at once.
        assertEquals(2, invested.events.size());
        AppStart.saveScreen(events).renameTo(new java.io.File("target/screens/InvestmentEventListActivity-invests.png"));
        tapRow(invested.recyclerView, "康睿生物");
        assertEquals("IE0002", next(events, InvestEventInfoActivity.class).getStringExtra("id"));
        ExitEventListFragment exited = fragment(events, ExitEventListFragment.class);
        tapRow(exited.recyclerView, "康睿生物");
        assertEquals("XE0002", next(events, ExitEventInfoActivity.class).getStringExtra("id"));

        detail.tvMoreExit.performClick();
        InvestmentEventListActivity exits = open(detail, InvestmentEventListActivity.class);
        // Opened from the exits link, the pager starts on page 1, the exits page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) exits.findViewById(R.id.view_pager)).getCurrentItem());
        AppStart.saveScreen(exits).renameTo(new java.io.File("target/screens/InvestmentEventListActivity-exits.png"));
    }

    /**
     * Collects the cmd of each MessageEvent delivered while this test object is registered; JUnit
     * makes a new instance for each test, so it starts empty.
     */
    final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event.getCmd());
    }

    /**
     * Institution form from Mine's shortcut row: validation in field order, logo through gallery
     * and cropper, success screen and event, then the same form reached from the institution
     * choice.
     */
    @Test
    public void j50SubmitAnInstitutionFromMine() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        loggedInFromMine(main);
        AppStart.clickTab(main, 5);
        MineFragment mine = fragment(main, MineFragment.class);
        tapRow(mine.recyclerViewHorizontal, "提交机构");
        PostInvestmentActivity post = open(main, PostInvestmentActivity.class);
        // The submit control is the first child of the title bar's right container.
        View submit = post.titleBar.rightContainer.getChildAt(0);
        AppStart.saveScreen(post).renameTo(new java.io.File("target/screens/PostInvestmentActivity-empty.png"));

        // A submit with a field still empty shows one message in tvTips, and filling that field
        // moves it to the next: etInvestName, the time picker, the website, the description, then
        // the logo.
        InvestSteps.tapAgain(submit);
        assertEquals("机构名称不能为空", post.tvTips.getText().toString());
        // nanoTime % 100000 adds a number from 0 to 99999, so the name differs between runs.
        String name = "南山资本" + System.nanoTime() % 100000;
        post.etInvestName.setText(name);
        AppStart.settle();
        InvestSteps.tapAgain(submit);
        assertEquals("成立时间不能为空", post.tvTips.getText().toString());
        post.tvInvestTime.performClick();
        // Submitting the time picker unchanged accepts its default date.
        post.timePickerPopup.submitView.performClick();
        AppStart.settle();
        InvestSteps.tapAgain(submit);
        assertEquals("机构官网不能为空", post.tvTips.getText().toString());
        post.etInvestWebsite.setText("https://ns.example");
        AppStart.settle();
        InvestSteps.tapAgain(submit);
        assertEquals("机构介绍不能为空", post.tvTips.getText().toString());
        post.etInvestDesc.setText("关注硬科技的早期基金");
        AppStart.settle();
        InvestSteps.tapAgain(submit);
        assertEquals("机构LOGO不能为空", post.tvTips.getText().toString());

        // the logo: the gallery hands back a picture, the cropper (stand-in) crops it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // flHead opens cameraPopup; tv_photo chooses the gallery, started for a result with
        // ACTION_PICK.
        post.flHead.performClick();
        post.cameraPopup.findViewById(R.id.tv_photo).performClick();
        AppStart.settle();
        ShadowActivity shadow = shadowOf(post);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A blank 64x64 PNG in the cache dir is returned as the picked picture through its file
        // uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers the pick to the form, which then starts the cropper for a result,
        // read next.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // CropImageActivity from Android-Image-Cropper runs from that intent and finishes by
        // itself; its result code and intent are handed back to the form as the crop result.
        ActivityController<com.theartofdev.edmodo.cropper.CropImageActivity> cropper = Robolectric.buildActivity(
                com.theartofdev.edmodo.cropper.CropImageActivity.class, crop.intent).setup();
        assertTrue(AppStart.waitFor(() -> cropper.get().isFinishing()));
        shadow.receiveResult(crop.intent, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        // The industry and round tags are the last inputs the form needs before the submit goes
        // through.
        tapTag(post.tagIndusty, "人工智能");
        tapTag(post.tagInvestTurn, "A轮");
        AppStart.settle();
        AppStart.saveScreen(post);

        InvestSteps.tapAgain(submit);
        PostInvestmentSuccessActivity success = open(post, PostInvestmentSuccessActivity.class);
        AppStart.saveScreen(success);
        // A successful submit opens PostInvestmentSuccessActivity and finishes the form.
        assertTrue(post.isFinishing());
        // Registered only around the button tap and unregistered in finally, so the bus never
        // keeps this test object, even if the tap throws.
        EventBus.getDefault().register(this);
        try {
            success.btnAction1.performClick();
            AppStart.settle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The command string is matched exactly as the app posts it, spelling included.
        assertTrue(posted.contains("INVESMENT_POST_SUCCESS"));

        // the same form from the institution choice of one's investment info (Mine's screens)
        mine.civHead.performClick();
        // From the head image: the info screen, its investment info, then the institution choice,
        // whose no-institution link opens the same form.
        com.rendanex.ztl.ui.activity.mine.MineInfoActivity info = open(main, com.rendanex.ztl.ui.activity.mine.MineInfoActivity.class);
        info.llInvestment.performClick();
        com.rendanex.ztl.ui.activity.mine.ChangeInvestmentInfoActivity change = open(info,
                com.rendanex.ztl.ui.activity.mine.ChangeInvestmentInfoActivity.class);
        change.tvInvestment.performClick();
        com.rendanex.ztl.ui.activity.InvestmentSelectActivity select = open(change,
                com.rendanex.ztl.ui.activity.InvestmentSelectActivity.class);
        // The choice must list all five institutions before its link is tapped.
        assertTrue(AppStart.waitFor(() -> select.investments.size() == 5));
        select.tvNoInvestor.performClick();
        next(select, PostInvestmentActivity.class);
    }

    /**
     * The event library opens on the tab it was asked for, and each of its five tabs lists its own
     * kind of event.
     */
    @Test
    public void j51EventLibraryOpensOnItsTabAndListsEachKind() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        EventActivity library = InvestSteps.eventLibrary(main, 0);
        // The select extra of 0 and the pager on page 0 together show the library honours the
        // requested tab.
        assertEquals(0, library.getIntent().getIntExtra("select", -1));
        assertEquals(0, library.viewPager.getCurrentItem());
        // One known row name per tab, in pager order; tabs 2 to 4 expect the same project name.
        String[] expected = {"深瞳智能", "云帆企服", "精工智造", "精工智造", "精工智造"};
        for (int tab = 0; tab < 5; tab++) {
            library.viewPager.setCurrentItem(tab);
            AppStart.settle();
            // currentList takes the fragment at the pager's current index.
            androidx.recyclerview.widget.RecyclerView list = currentList(library);
            String name = expected[tab];
            assertTrue("tab " + tab, AppStart.waitFor(() -> row(list, name) != null));
            // a financing row lists its project's rounds (date, round, amount)
            if (tab == 0) assertTrue(AppStart.waitFor(() -> InvestSteps.shows(row(list, name), "B轮")));
            AppStart.saveScreen(library).renameTo(new java.io.File("target/screens/EventActivity-tab" + tab + ".png"));
        }
    }

    /** The list of the event library's current tab. */
    static androidx.recyclerview.widget.RecyclerView currentList(EventActivity library) {
        // Assumes the activity's fragments are listed in page order and that the current page's
        // fragment is already added; otherwise get returns the wrong page or throws.
        Fragment page = library.getSupportFragmentManager().getFragments().get(library.viewPager.getCurrentItem());
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Always opens the library with select 0, then moves the pager to tab, taps the row named name
     * and opens the detail of type.
     */
    static <T extends Activity> T eventDetail(MainActivity main, int tab, String name, Class<T> type) throws Exception {
        EventActivity library = InvestSteps.eventLibrary(main, 0);
        library.viewPager.setCurrentItem(tab);
        AppStart.settle();
        tapRow(currentList(library), name);
        return open(library, type);
    }

    /**
     * J34's share: the share button captures the whole page as one image, which the media store
     * (the gallery's provider, a stand-in here) keeps for sharing.
     */
    static void sharesAsLongImage(View titleBarRight, java.util.function.Supplier<Uri> savedImage) throws Exception {
        // Registers MediaStoreStandIn as the provider for the media authority before the tap, so
        // the image written on share goes to it and its files can be checked.
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        titleBarRight.performClick();
        // savedImage reads the screen's own uri field, set once the capture is stored; waiting on
        // it covers the asynchronous capture.
        assertTrue(AppStart.waitFor(() -> savedImage.get() != null));
        // The provider's entry for that uri must be non-empty, so an empty capture fails.
        assertTrue(media.files.get(savedImage.get()).length() > 0);
    }

    /**
     * Financing event detail: title, track chart, project and investor links, news link and
     * long-image share.
     */
    @Test
    public void j52FinancingEventDetailWithTrackChartAndLinks() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        InvestEventInfoActivity event = eventDetail(main, 0, "深瞳智能", InvestEventInfoActivity.class);
        assertTrue(AppStart.waitFor(() -> "深瞳智能完成2亿元B轮融资".contentEquals(event.tvTitle.getText())));
        assertTrue(AppStart.waitFor(() -> event.barChart.getData() != null));
        // The track chart here carries a single year label.
        assertArrayEquals(new String[]{"2026"}, ((LabelAxisFormatter) event.barChart.getXAxis().getValueFormatter()).labels);
        AppStart.saveScreen(event);

        event.rlProject.performClick();
        assertEquals("project_DP0002", next(event, EquityInfoActivity.class).getStringExtra("key"));
        tapRow(event.recyclerViewInvestors, "晨星创投");
        assertEquals("investment_IV0002", next(event, InvestmentShowInfoActivity.class).getStringExtra("key"));
        event.tvNews.performClick();
        // tvNews opens the event's news url in WebViewActivity.
        assertEquals("https://news.example/ie0001", next(event, WebViewActivity.class).getStringExtra("url"));
        // The share button is the first child of the title bar's rightPaddingContainer; each
        // detail screen keeps its saved uri in its own field, here shareUri.
        sharesAsLongImage(event.titleBar.rightPaddingContainer.getChildAt(0), () -> event.shareUri);
    }

    /**
     * Acquisition event detail from library tab 2: title, first project link, news link and share.
     */
    @Test
    public void j53AcquisitionEventDetail() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        AcquisitionEventInfoActivity event = eventDetail(main, 2, "锐铣刀具", AcquisitionEventInfoActivity.class);
        assertTrue(AppStart.waitFor(() -> "精工智造收购锐铣刀具70%股权".contentEquals(event.tvTitle.getText())));
        AppStart.saveScreen(event);
        // rlProject1 opens the first project's detail, keyed project_DP0006.
        event.rlProject1.performClick();
        assertEquals("project_DP0006", next(event, EquityInfoActivity.class).getStringExtra("key"));
        event.tvNews.performClick();
        assertEquals("https://news.example/ae0001", next(event, WebViewActivity.class).getStringExtra("url"));
        sharesAsLongImage(event.titleBar.rightPaddingContainer.getChildAt(0), () -> event.shareUri);
    }

    /**
     * Merger event detail from library tab 1: title, project link and share.
     */
    @Test
    public void j54MergerEventDetail() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        CombineEventInfoActivity event = eventDetail(main, 1, "云帆企服", CombineEventInfoActivity.class);
        assertTrue(AppStart.waitFor(() -> "云帆企服与账无忧合并".contentEquals(event.tvTitle.getText())));
        AppStart.saveScreen(event);
        event.rlProject.performClick();
        assertEquals("project_DP0004", next(event, EquityInfoActivity.class).getStringExtra("key"));
        // This screen keeps its saved uri in shareImageUri rather than shareUri.
        sharesAsLongImage(event.titleBar.rightPaddingContainer.getChildAt(0), () -> event.shareImageUri);
    }

    /**
     * Listing event detail from tab 3, then exit event detail from tab 4, each with its links and
     * share.
     */
    @Test
    public void j55ListingAndExitEventDetails() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        ListingEventInfoActivity listing = eventDetail(main, 3, "精工智造", ListingEventInfoActivity.class);
        assertTrue(AppStart.waitFor(() -> "精工智造登陆科创板".contentEquals(listing.tvTitle.getText())));
        AppStart.saveScreen(listing);
        listing.rlProject.performClick();
        assertEquals("project_DP0006", next(listing, EquityInfoActivity.class).getStringExtra("key"));
        listing.tvNews.performClick();
        assertEquals("https://news.example/le0001", next(listing, WebViewActivity.class).getStringExtra("url"));
        sharesAsLongImage(listing.titleBar.rightPaddingContainer.getChildAt(0), () -> listing.shareUri);

        // eventDetail opens a new library from main, so the listing screen plays no part here.
        ExitEventInfoActivity exit = eventDetail(main, 4, "精工智造", ExitEventInfoActivity.class);
        assertTrue(AppStart.waitFor(() -> "海川投资通过IPO退出精工智造".contentEquals(exit.tvTitle.getText())));
        AppStart.saveScreen(exit);
        // The exit detail lists the exiting institutions, and a row opens that institution's
        // detail.
        tapRow(exit.recyclerViewExit, "海川投资");
        assertEquals("investment_IV0003", next(exit, InvestmentShowInfoActivity.class).getStringExtra("key"));
        // The exit screen keeps its saved uri in imageUri.
        sharesAsLongImage(exit.titleBar.rightPaddingContainer.getChildAt(0), () -> exit.imageUri);
    }
}

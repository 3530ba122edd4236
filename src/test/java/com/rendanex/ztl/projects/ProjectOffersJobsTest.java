/*
 * Robolectric tests that drive the app from the launcher or a logged-in start into a project's
 * detail screen and the screens reached from it. Covered are the share-as-long-image flow, the
 * capital increase and share transfer offer cards, the industry library with its filter popup and
 * search box, and the premium library with its valuation range and search. Most expectations are
 * fetched from the test server through serverGet and serverList with the same query the screen
 * should send, so a test checks that screen and server agree rather than fixed lists. The
 * UserSession singleton is the shared state: loggedOut clears it before each test, and some tests
 * clear it mid-flow to reach the login gates.
 */
package com.rendanex.ztl.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.equity.EquityActivity;
import com.rendanex.ztl.ui.activity.equity.EquityIncreaseInfoActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.equity.EquityQualityActivity;
import com.rendanex.ztl.ui.activity.equity.EquityTransferInfoActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryInfoActivity;
import com.rendanex.ztl.ui.activity.equity.SearchEquityQualityActivity;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.fragment.index.IndexMenuFragment;
import com.rendanex.ztl.ui.widget.popup.QualitySiftPopup;
import com.rendanex.ztl.vo.DisplayProject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.data.UserSession;
import app.ui.adapter.EquityInfoItem;
import app.util.NumberUtils;
import com.rendanex.ztl.vo.IncreaseTransferWrapper;
import app.ui.adapter.DisplayProjectAdapter;
import app.ui.base.BaseRecyclerAdapter;

/** J34-J38: sharing a detail as a long image, the increase and transfer offers, the filtered and premium libraries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class ProjectOffersJobsTest {

    /** Each test begins on a device where nobody is logged in (the session is one per JVM). */
    @org.junit.Before
    public void loggedOut() {
        // Without this, a user left logged in by an earlier test would carry over, and the tests
        // that start from the launcher would begin with a session.
        UserSession.getInstance().clearUser();
    }

    /** Taps share and waits for the long image to be drawn, saved and the share popup to open. */
    static void shareAsImage(EquityInfoActivity info) throws Exception {
        // A fixed real-time pause before the tap; the other waits in this class poll a condition
        // through AppStart.waitFor instead.
        Thread.sleep(600);
        info.ivShare.performClick();
        // waitFor returns whether the condition came true, so wrapping it in assertTrue fails the
        // test if the popup never opens.
        assertTrue(AppStart.waitFor(() -> info.sharePopup.isShowing()));
        // The saved image's Uri is checked only after the popup shows, so each call ends with the
        // image already written.
        assertNotNull(info.shareImageUri);
    }

    @Test
    public void j34SharesTheDetailAsALongImage() throws Exception {
        // Registers GalleryProvider under the "media" authority, so the image save has a content
        // provider to write into under Robolectric.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        // No login here; the share flow is exercised for a logged-out user, since the @Before has
        // cleared the session.
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "康睿生物");
        // The long image is saved to the gallery, then the popup offers WeChat, moments and saving.
        shareAsImage(info);
        AppStart.saveScreen(info);
        AppStart.saveView(info.sharePopup.getContentView().getRootView(), "SharePopup");
        Thread.sleep(600);
        // Saving closes the popup, which is why shareAsImage runs again before the WeChat target
        // is tried.
        info.sharePopup.saveView.performClick();
        assertTrue(ProjectJobsTest.toasted("图片保存成功"));
        assertTrue(!info.sharePopup.isShowing());
        // WeChat: the image goes to the WeChat SDK, whose own check answers that the WeChat app is absent.
        shareAsImage(info);
        // Clearing the captured logs means the match below can only come from this tap, not from
        // an earlier share.
        ShadowLog.clear();
        Thread.sleep(600);
        info.sharePopup.wechatView.performClick();
        assertTrue(AppStart.waitFor(() -> !info.sharePopup.isShowing()));
        // No WeChat app is installed on the Robolectric device, so this failure logged by the SDK
        // under its own tag is the evidence that the request reached the SDK at all.
        assertTrue(AppStart.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.contains("sendReq failed for wechat app signature check failed"))));
    }

    /** Taps the detail's increase card (type 0), or its transfer card (type 1) of that member (any when null). */
    static void tapOfferCard(EquityInfoActivity info, int type, String memberCode) throws Exception {
        // The card adapter is set only after the detail loads, so the helper waits for it before
        // reading cards.
        assertTrue(AppStart.waitFor(() -> info.topRecyclerView.getAdapter() != null));
        EquityInfoItem cards = (EquityInfoItem) info.topRecyclerView.getAdapter();
        // Cards are scanned in adapter order and the first match wins; for example, type 1 with
        // "M1002" skips increase cards and any transfer card of another member.
        for (int i = 0; i < cards.getItemCount(); i++) {
            IncreaseTransferWrapper card = cards.getItem(i);
            // When memberCode is null the || short-circuits, so getStockTransferInfo is never read
            // on an increase card.
            if (card.getType() == type && (memberCode == null || memberCode.equals(card.getStockTransferInfo().getMemberCode()))) {
                // Calls the adapter's listener with the position instead of clicking a view, so
                // the card need not be laid out on screen.
                cards.onItemClickListener.onItemClick(i);
                return;
            }
        }
        throw new AssertionError("no offer card of type " + type);
    }

    static String text(Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen has no view with that id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void j35ShowsThePassedCapitalIncreaseAsTheOffer() throws Exception {
        // IC0002 (J78 wrote it, passed) is 深瞳智能's offer; 精工智造 has none on offer and carries no status.
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456"); // VIP
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "深瞳智能");
        // The increase label must show before a type 0 card is looked for.
        assertEquals(View.VISIBLE, info.tvIncrease.getVisibility());
        tapOfferCard(info, 0, null);
        EquityIncreaseInfoActivity increase = ProjectJobsTest.openNext(info, EquityIncreaseInfoActivity.class);
        // The expected values come from the server's stored record; get() throws if IC0002 is
        // absent, which fails the test early.
        JSONObject passed = AppStart.table("capitalIncreases").stream().filter(r -> "IC0002".equals(r.getString("code"))).findFirst().get();
        // The increase screen fills its fields after its own load, so the company name is awaited
        // before the other fields are read without waiting.
        assertTrue(AppStart.waitFor(() -> "北京深瞳智能科技有限公司".contentEquals(increase.tvCompanyname.getText())));
        assertEquals("深瞳智能", increase.tvCompanydesc.getText().toString());
        // The turn's name from the invest_turn dictionary (GET sysdict/data).
        String turn = ((JSONArray) ProjectJobsTest.serverGet("sysdict/data?dictkey=invest_turn")).stream()
                .map(JSONObject.class::cast).filter(r -> r.getString("intValue").equals(passed.getString("investTurn")))
                .findFirst().get().getString("name");
        assertEquals(turn, increase.tvInvestTurn.getText().toString());
        // Each server value goes through the same NumberUtils rounding the screen is expected to
        // use, with a "%" suffix for the ratio only.
        assertEquals(NumberUtils.parseDoubleRounded(passed.getString("proposedTransferRatio")) + "%", increase.tvRadio.getText().toString());
        assertEquals(NumberUtils.roundDoubleString(passed.getString("proposedTransferAmount")), increase.tvAmount.getText().toString());
        assertEquals(NumberUtils.roundDoubleString(passed.getString("proposedFinancedAmount")), increase.tvPrice.getText().toString());
        assertEquals(passed.getString("planContent"), increase.tvDesc.getText().toString());
        AppStart.saveScreen(increase);
        // Read from the detail endpoint, not from a screen.
        assertEquals(0, ((JSONObject) ProjectJobsTest.serverGet("displayprj/detail/DP0006")).getIntValue("capitalIncreaseStatus"));
    }

    @Test
    public void j36ShowsTheShareTransferOfferAndContactsItsOwner() throws Exception {
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "鲜到家");
        // Type 1 selects a transfer card, narrowed to member M1002 because a project can list
        // transfer offers from several members.
        tapOfferCard(info, 1, "M1002");
        EquityTransferInfoActivity transfer = ProjectJobsTest.openNext(info, EquityTransferInfoActivity.class);
        // On this screen tv_companydesc holds the offer owner's name, not a company text.
        assertEquals("李华", text(transfer, R.id.tv_companydesc));
        assertEquals("500000", text(transfer, R.id.tv_amount));
        assertEquals("30", text(transfer, R.id.tv_price));
        // Three lines, each ending in a newline including the last; the price and share count
        // repeat tv_price and tv_amount above.
        assertEquals("拟转让价格（万元）：30\n拟转让股权比列：1%\n拟转让股权数额（股）：500000\n", text(transfer, R.id.tv_desc));
        AppStart.saveScreen(transfer);
        // The session with the offer's owner comes from the server; the contact opens the chat with it.
        String session = (String) ProjectJobsTest.serverGet("session/sessioncode/M1002");
        AppStart.settle();
        transfer.findViewById(R.id.ll_msg).performClick();
        // startedIntent gives the intent for that activity class, or null when none was started.
        Intent chat = ProjectJobsTest.startedIntent(transfer, MsgCustomerActivity.class);
        assertNotNull(chat);
        // The four extras the chat screen is opened with: receiver type, receiver code, session
        // code and the name shown for the other side.
        assertEquals("2", chat.getStringExtra("receiveObjType"));
        assertEquals("M1002", chat.getStringExtra("receiveObjCode"));
        assertEquals(session, chat.getStringExtra("sessionCode"));
        assertEquals("李华", chat.getStringExtra("oppositeName"));
    }

    @Test
    public void transferContactRules() throws Exception {
        // One's own offer is refused; after the session ends the contact asks for a login.
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "深瞳智能");
        // The toast that follows shows that M1001's offer belongs to the logged-in account.
        tapOfferCard(info, 1, "M1001");
        EquityTransferInfoActivity own = ProjectJobsTest.openNext(info, EquityTransferInfoActivity.class);
        assertEquals("张明", text(own, R.id.tv_companydesc));
        own.findViewById(R.id.ll_msg).performClick();
        assertTrue(ProjectJobsTest.toasted("不能给自己留言！"));
        // After the refusal no chat screen may have been started.
        assertEquals(null, ProjectJobsTest.startedIntent(own, MsgCustomerActivity.class));
        // The session is cleared directly rather than through a logout screen, while the transfer
        // screen stays open.
        UserSession.getInstance().clearUser();
        Thread.sleep(600);
        own.findViewById(R.id.ll_msg).performClick();
        // With no user, the same contact tap leads to the login screen instead of the chat.
        assertNotNull(ProjectJobsTest.startedIntent(own, LoginActivity.class));
    }

    // ------------------------------------------------------------------ J37, J38: the libraries

    /** From a project's detail: its first industry tag, the industry overview, then "more projects". */
    static EquityActivity industryLibrary(MainActivity main, String projectName) throws Exception {
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, projectName);
        Thread.sleep(600);
        // tvFirst is the detail's first industry tag, which opens that industry's overview.
        info.tvFirst.performClick();
        IndustryInfoActivity industry = ProjectJobsTest.openNext(info, IndustryInfoActivity.class);
        Thread.sleep(600);
        industry.btnProject.performClick();
        EquityActivity library = ProjectJobsTest.openNext(industry, EquityActivity.class);
        // The count line starts with "共" only once the library has loaded its first result, so
        // this marks the library as ready.
        assertTrue(AppStart.waitFor(() -> library.tvResult.getText().toString().startsWith("共")));
        return library;
    }

    static List<String> names(List<DisplayProject> rows) {
        // Order is kept, so comparing two name lists also checks that screen and server sort
        // alike.
        return rows.stream().map(DisplayProject::getProjectName).collect(Collectors.toList());
    }

    /** The names of the server's answer to GET app/displayprj/list with that query. */
    static List<String> serverList(String query) throws Exception {
        // Only page 1 with up to 20 rows is fetched, and the query is appended as given, without
        // URL encoding.
        JSONArray rows = ((JSONObject) ProjectJobsTest.serverGet("displayprj/list?page=1&limit=20&" + query)).getJSONArray("list");
        return rows.stream().map(r -> ((JSONObject) r).getString("projectName")).collect(Collectors.toList());
    }

    /** Taps the tag showing that text in a filter popup's tag grid. */
    static void tapTag(ViewGroup tags, String text) throws Exception {
        for (int i = 0; i < tags.getChildCount(); i++) {
            // The first child that shows the text is tapped; an AssertionError is thrown when none
            // does.
            if (AppStart.showsText(tags.getChildAt(i), text)) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + text);
    }

    static void tapRow(DisplayProjectAdapter adapter, List<DisplayProject> rows, String projectName) throws Exception {
        // The position is found by name in rows, so rows must be the same list, in the same order,
        // that backs the adapter.
        adapter.onItemClickListener.onItemClick(names(rows).indexOf(projectName));
        AppStart.settle();
    }

    @Test
    public void j37ProjectLibraryFilteredByIndustry() throws Exception {
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456"); // VIP
        EquityActivity library = industryLibrary(main, "深瞳智能");
        // The library was opened with the detail's first industry code in the "first" extra.
        assertEquals("3", library.getIntent().getStringExtra("first"));
        List<String> inIndustry = serverList("firstIndustry=3");
        // The screen's list must equal the server's answer for that industry, in the same order.
        assertEquals(inIndustry, names(library.projectList));
        // Checks that the industry filter excludes projects and does not just return everything.
        assertTrue(inIndustry.contains("深瞳智能") && !inIndustry.contains("康睿生物"));
        assertEquals("共" + inIndustry.size() + "个项目", library.tvResult.getText().toString());
        AppStart.saveScreen(library);
        // The filter popup: events, turns and areas from GET sysdict/data; the industry is the screen's own.
        assertTrue(AppStart.waitFor(() -> library.categories != null));
        library.tvSift.performClick();
        AppStart.settle();
        assertTrue(library.siftPopup.isShowing());
        // The first type section is hidden in this popup.
        assertEquals(View.GONE, library.siftPopup.typeLayouts[0].getVisibility());
        AppStart.saveView(library.siftPopup.getContentView().getRootView(), "SiftRightPopup");
        // In group tag_layout_7, 增资中 is expected to send eventType=1, per the server query below.
        tapTag(library.siftPopup.tagLayouts.get("tag_layout_7"), "增资中");
        library.siftPopup.okButton.performClick();
        List<String> increasing = serverList("firstIndustry=3&eventType=1");
        // Only the count line is checked after the first filter; the rows themselves are compared
        // after the second.
        assertTrue(AppStart.waitFor(() -> ("共" + increasing.size() + "个项目").contentEquals(library.tvResult.getText())));
        Thread.sleep(600);
        library.tvSift.performClick();
        AppStart.settle();
        // The expected query below has a single eventType, 2, so the earlier 增资中 choice must not
        // remain in the request.
        tapTag(library.siftPopup.tagLayouts.get("tag_layout_7"), "转让中");
        tapTag(library.siftPopup.tagLayouts.get("tag_layout_5"), "B轮");
        library.siftPopup.okButton.performClick();
        // B轮 from group tag_layout_5 is expected as investTurn=3, combined with the industry and
        // the new event type.
        List<String> filtered = serverList("firstIndustry=3&eventType=2&investTurn=3");
        assertTrue(AppStart.waitFor(() -> ("共" + filtered.size() + "个项目").contentEquals(library.tvResult.getText())));
        assertEquals(filtered, names(library.projectList));
        // A premium row opens for a VIP member.
        tapRow(library.projectAdapter, library.projectList, "深瞳智能");
        // The detail is opened with a key of "project_" followed by the project's code.
        assertEquals("project_DP0002", ProjectJobsTest.startedIntent(library, EquityInfoActivity.class).getStringExtra("key"));
    }

    @Test
    public void libraryPremiumRowsAreBehindTheLoginAndVipGate() throws Exception {
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456");
        EquityActivity library = industryLibrary(main, "深瞳智能");
        // Logged out: the premium row opens the login; logged in there without VIP: the VIP offer.
        UserSession.getInstance().clearUser();
        tapRow(library.projectAdapter, library.projectList, "深瞳智能");
        // Logs in as a second account from the login screen the row tap opened; the library stays
        // open for the next tap.
        ProjectJobsTest.logIn(library, "13900000002", "pass2468");
        tapRow(library.projectAdapter, library.projectList, "深瞳智能");
        // For a logged-in non-VIP account the premium row shows the VIP popup instead of opening
        // the detail.
        assertTrue(library.vipPopup.isShowing());
        AppStart.saveView(library.vipPopup.getContentView().getRootView(), "VIPQualityPopup");
        assertEquals(null, ProjectJobsTest.startedIntent(library, EquityInfoActivity.class));
        // The popup's iv_vip view leads to the VIP purchase screen.
        library.vipPopup.getContentView().findViewById(R.id.iv_vip).performClick();
        assertNotNull(ProjectJobsTest.startedIntent(library, MyVipActivity.class));
    }

    /** Home tab's menu entry with that id (IndexMenuFragment), tapped through its adapter's listener. */
    static void tapHomeMenu(MainActivity main, int itemId) throws Exception {
        // Tab index 1 is the home tab that hosts the menu fragment.
        AppStart.clickTab(main, 1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexMenuFragment) {
                IndexMenuFragment menu = (IndexMenuFragment) f;
                ((BaseRecyclerAdapter<?>) menu.mRecyclerView.getAdapter()).onItemClickListener.onItemClick(menu.itemIds.indexOf(itemId));
                AppStart.settle();
                return;
            }
        }
        // Reached only when no IndexMenuFragment is attached after switching to the tab.
        throw new AssertionError("no home menu");
    }

    @Test
    public void j38PremiumLibraryWithValuationFilterAndSearch() throws Exception {
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456"); // VIP
        // Menu id 1 opens the premium library.
        tapHomeMenu(main, 1);
        EquityQualityActivity premium = ProjectJobsTest.openNext(main, EquityQualityActivity.class);
        // The screen's private list is read by reflection; it is the live list the screen fills,
        // so later waits see it change.
        List<DisplayProject> rows = ReflectionHelpers.getField(premium, "projects");
        // excellentFlag=1 is the server query for premium projects.
        List<String> all = serverList("excellentFlag=1");
        assertTrue(AppStart.waitFor(() -> names(rows).equals(all)));
        // Checks that the premium flag excludes projects and does not just return everything.
        assertTrue(all.contains("深瞳智能") && all.contains("鲜到家") && !all.contains("康睿生物"));
        AppStart.saveScreen(premium);
        // The filter popup with a valuation range (亿元): 10 to 20 keeps 深瞳智能 (15亿元).
        QualitySiftPopup sift = ReflectionHelpers.getField(premium, "siftPopup");
        // The filter popup is opened only after its categories have loaded.
        assertTrue(AppStart.waitFor(() -> sift.categories != null));
        ((View) ReflectionHelpers.getField(premium, "filterButton")).performClick();
        AppStart.settle();
        assertTrue(sift.isShowing());
        AppStart.saveView(sift.getContentView().getRootView(), "QualitySiftPopup");
        sift.minEdit.setText("10");
        sift.maxEdit.setText("20");
        sift.okButton.performClick();
        assertTrue(AppStart.waitFor(() -> names(rows).equals(Arrays.asList("深瞳智能"))));
        // The checkbox was left untouched, so the matching server query carries
        // valuationNotKnownFlag=0.
        assertEquals(serverList("excellentFlag=1&valuationStart=10&valuationEnd=20&valuationNotKnownFlag=0"), names(rows));
        // Search: the keyword among the premium projects.
        Thread.sleep(600);
        ((View) ReflectionHelpers.getField(premium, "searchButton")).performClick();
        SearchEquityQualityActivity search = ProjectJobsTest.openNext(premium, SearchEquityQualityActivity.class);
        search.searchTitleBar.searchEdit.setText("鲜");
        // Only an ACTION_DOWN Enter key is dispatched; that alone starts the search.
        search.searchTitleBar.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The search result count uses its own wording, different from the industry library's
        // count line.
        assertTrue(AppStart.waitFor(() -> "共1个精品项目".contentEquals(search.tvResult.getText())));
        assertEquals(Arrays.asList("鲜到家"), names(search.displayProjects));
        // The count and 筛选 show above the rows; 筛选 opens the premium filter popup.
        assertTrue(search.tvResult.isShown() && search.tv_sift.isShown());
        AppStart.saveScreen(search);
        // The search screen's popup needs its categories too before it can be opened.
        assertTrue(AppStart.waitFor(() -> search.siftPopup.categories != null));
        search.tv_sift.performClick();
        AppStart.settle();
        assertTrue(search.siftPopup.isShowing());
        // The popup is closed before the row tap so the result row is reached with no popup open.
        search.siftPopup.dismiss();
        // Position 0 is the only result of the search.
        search.adapter.onItemClickListener.onItemClick(0);
        assertEquals("project_DP0005", ProjectJobsTest.startedIntent(search, EquityInfoActivity.class).getStringExtra("key"));
    }

    @Test
    public void libraryFilterRules() throws Exception {
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456");
        // The industry library: the typed name narrows within the industry; "V认证" is sent as vipFlag=1.
        EquityActivity library = industryLibrary(main, "深瞳智能");
        // A project known from the industry test to lie outside the industry, so the typed name
        // must give 0 results rather than searching all projects.
        library.editSearch.setText("康睿");
        library.editSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppStart.waitFor(() -> "共0个项目".contentEquals(library.tvResult.getText())));
        AppStart.settle();
        library.editSearch.setText("深瞳");
        library.editSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A name inside the industry narrows the list to one project.
        assertTrue(AppStart.waitFor(() -> names(library.projectList).equals(Arrays.asList("深瞳智能"))));
        assertTrue(AppStart.waitFor(() -> library.categories != null));
        library.tvSift.performClick();
        AppStart.settle();
        tapTag(library.siftPopup.tagLayouts.get("tag_layout_7"), "V认证");
        library.siftPopup.okButton.performClick();
        // The expected query keeps the typed name alongside the filter, so a filter choice must
        // not drop the search text.
        List<String> vip = serverList("firstIndustry=3&projectName=深瞳&vipFlag=1");
        assertTrue(AppStart.waitFor(() -> ("共" + vip.size() + "个项目").contentEquals(library.tvResult.getText())));
        assertEquals(vip, names(library.projectList));
        // The premium library: a range needs both bounds (one alone filters nothing); reset clears the popup.
        tapHomeMenu(main, 1);
        EquityQualityActivity premium = ProjectJobsTest.openNext(main, EquityQualityActivity.class);
        List<DisplayProject> rows = ReflectionHelpers.getField(premium, "projects");
        QualitySiftPopup sift = ReflectionHelpers.getField(premium, "siftPopup");
        List<String> all = serverList("excellentFlag=1");
        // Both the first load and the popup categories are awaited before opening the filter.
        assertTrue(AppStart.waitFor(() -> names(rows).equals(all) && sift.categories != null));
        ((View) ReflectionHelpers.getField(premium, "filterButton")).performClick();
        AppStart.settle();
        // Only the lower bound is set here.
        sift.minEdit.setText("20");
        sift.okButton.performClick();
        AppStart.settle();
        // With one bound only, the list stays equal to the full premium list.
        assertEquals(all, names(rows));
        Thread.sleep(600);
        sift.maxEdit.setText("40");
        // Tapping the checkbox text toggles the popup's checked flag.
        sift.checkText.performClick();
        assertTrue(sift.checked);
        Thread.sleep(600);
        sift.okButton.performClick();
        // With both bounds and the box checked, the query carries valuationNotKnownFlag=1.
        List<String> range = serverList("excellentFlag=1&valuationStart=20&valuationEnd=40&valuationNotKnownFlag=1");
        assertTrue(AppStart.waitFor(() -> names(rows).equals(range)));
        // The 20 to 40 range with unknown valuations included yields exactly one project.
        assertEquals(Arrays.asList("鲜到家"), range);
        Thread.sleep(600);
        // Reset empties both bounds and unchecks the box, but sends no new request that this test
        // checks.
        sift.resetButton.performClick();
        assertEquals("", sift.minEdit.getText().toString());
        assertEquals("", sift.maxEdit.getText().toString());
        assertTrue(!sift.checked);
    }

    @Test
    public void industryOverviewAndEventDetailShareTheSameWay() throws Exception {
        // The industry overview's share: its long image saved, the moments target handed to the WeChat SDK;
        // then one of its events: the image saved and offered in the popup too.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "康睿生物");
        Thread.sleep(600);
        info.tvFirst.performClick();
        IndustryInfoActivity industry = ProjectJobsTest.openNext(info, IndustryInfoActivity.class);
        Thread.sleep(600);
        // The share button is the first child of the title bar's right container on both screens.
        industry.titleBar.rightPaddingContainer.getChildAt(0).performClick();
        assertTrue(AppStart.waitFor(() -> industry.sharePopup.isShowing()));
        // The saved image's Uri is set by the time the share popup shows.
        assertNotNull(industry.shareUri);
        ShadowLog.clear();
        Thread.sleep(600);
        // friendsView is the moments target, so the same SDK log line as the WeChat case is
        // expected.
        industry.sharePopup.friendsView.performClick();
        assertTrue(AppStart.waitFor(() -> !industry.sharePopup.isShowing()));
        assertTrue(AppStart.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.contains("sendReq failed for wechat app signature check failed"))));
        // Events load after the overview, so one must exist before the first is opened.
        assertTrue(AppStart.waitFor(() -> industry.industryEvents.size() > 0));
        industry.eventAdapter.onItemClickListener.onItemClick(0);
        InvestEventInfoActivity event = ProjectJobsTest.openNext(industry, InvestEventInfoActivity.class);
        Thread.sleep(600);
        // The event screen shares the same way: image saved first, then the popup.
        event.titleBar.rightPaddingContainer.getChildAt(0).performClick();
        assertTrue(AppStart.waitFor(() -> event.sharePopup.isShowing()));
        assertNotNull(event.shareUri);
        Thread.sleep(600);
        event.sharePopup.saveView.performClick();
        assertTrue(ProjectJobsTest.toasted("图片保存成功"));
    }
}

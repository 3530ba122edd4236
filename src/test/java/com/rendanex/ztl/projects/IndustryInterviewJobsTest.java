/*
 * Robolectric tests that start the app, tap through its screens as a person would, and check which
 * screen each tap starts, with which extras, and what the local test server stores. They cover
 * project detail rows, the industry library picker, an industry's financings and institutions, and
 * interview detail with comments and likes. The helpers build on each other: row lays a list out,
 * and tapRow and tapIn click inside it. openInterview combines drain, tapHomeMenu, the shared
 * ProjectJobsTest navigation and reflective field reads. UserSession is a singleton cleared before
 * every test, so a test that needs a login must call startLoggedIn itself.
 */
package com.rendanex.ztl.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.InformationErrorActivity;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.PhotoViewActivity;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsActivity;
import com.rendanex.ztl.ui.activity.equity.EquityHistoryInfoActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.equity.EquityTransferInfoActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryEventActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryInfoActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryInvestmentActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryLibActivity;
import com.rendanex.ztl.ui.activity.equity.InterviewActivity;
import com.rendanex.ztl.ui.activity.equity.InterviewDraftActivity;
import com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity;
import com.rendanex.ztl.ui.activity.equity.PDFViewerActivity;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestmentShowInfoActivity;
import com.rendanex.ztl.ui.fragment.EquityFragment;
import com.rendanex.ztl.ui.fragment.index.IndexMenuFragment;
import com.rendanex.ztl.vo.EquityInfoVO;
import com.rendanex.ztl.vo.InterviewComment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.UserSession;
import app.ui.helper.equity.SharedStringHolder;

/**
 * J27 (an unknown code, a late reply), J28 (the detail rows that open screens), J39 industry
 * library, J41 latest financings, J42 active institutions, J44 interview detail (comments paged,
 * reply, like, transcript, related project, other interviews), from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class IndustryInterviewJobsTest {

    /**
     * Runs before each test, so every test starts with no user; startFromLauncher tests stay
     * logged out while startLoggedIn tests log in afresh.
     */
    @Before
    public void loggedOut() {
        // UserSession is process-wide, so without this a login from an earlier test would carry
        // into the next one.
        UserSession.getInstance().clearUser();
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the home menu's entry with that id (tab 1), as a person would. */
    static void tapHomeMenu(MainActivity main, int itemId) throws Exception {
        // Tab index 1 holds the home menu; the fragment search below runs after the switch so that
        // the IndexMenuFragment is among the attached fragments.
        AppStart.clickTab(main, 1);
        // Uses the first IndexMenuFragment found among the activity's fragments and stops there.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexMenuFragment) {
                IndexMenuFragment menu = (IndexMenuFragment) fragment;
                // itemIds maps a menu item id to its adapter position, so the caller passes ids
                // rather than positions; an id not in the list gives -1 here.
                tapRow(menu.mRecyclerView, menu.itemIds.indexOf(itemId));
                return;
            }
        }
        // Reached only when the tab switch left no IndexMenuFragment attached.
        throw new AssertionError("no home menu");
    }

    /** The row view at that adapter position, the list laid out far enough to hold it. */
    static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first lets the layout manager bind the wanted row; settle runs the posted
        // layout before the holder is looked up.
        list.scrollToPosition(position);
        AppStart.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fallback for a list that scrolling alone did not lay out, such as one with zero width.
        // It is measured at least 1000 px wide and up to 20000 px tall, so every row fitting in
        // that height gets a holder.
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 1000), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // Fails with the position in the message when even the forced layout has no row there.
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /**
     * Settling after the click lets any work the click posts, including starting an activity,
     * finish before the caller checks the result.
     */
    static void tapRow(RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        AppStart.settle();
    }

    /** Taps a view inside the row at that position. */
    static void tapIn(RecyclerView list, int position, int viewId) throws Exception {
        // The view id must exist inside that row's layout, otherwise the assertion below fails
        // before any click.
        View view = row(list, position).findViewById(viewId);
        assertNotNull(view);
        view.performClick();
        AppStart.settle();
    }

    /**
     * Returns the first index whose getType matches, so with two rows of the same type the earlier
     * one is used; the tests pass the section type numbers the activity's lists carry.
     */
    static int indexOfType(List<EquityInfoVO> rows, int type) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getType() == type) return i;
        }
        throw new AssertionError("no row of type " + type);
    }

    /**
     * Each getNextStartedActivity call removes one recorded intent, so looping until null empties
     * the queue; later checks then see only screens started after this point.
     */
    static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens started earlier
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    /** POST app/PATH with a JSON body as the logged-in user (another user's writes to the store). */
    static JSONObject serverPost(String path, JSONObject body) throws Exception {
        // Sends the current session's access token as the Authorization header, so a user must be
        // logged in before the call. The response body is parsed as a JSON object, and
        // try-with-resources closes the response.
        Request request = new Request.Builder().url("http://127.0.0.1:" + AppStart.server.getPort() + "/app/" + path)
                .header("Authorization", UserSession.getInstance().getAccessToken2())
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** The interview's detail opened from the home menu's interview list (J43). */
    static InterviewInfoActivity openInterview(MainActivity main, String id) throws Exception {
        // Clears earlier started screens first, so openNext below picks up the interview list
        // rather than a screen started before.
        drain(main);
        // Menu id 8 is the entry whose tap starts InterviewActivity, as the openNext type below
        // expects.
        tapHomeMenu(main, 8);
        InterviewActivity list = ProjectJobsTest.openNext(main, InterviewActivity.class);
        // Waits for at least two interviews, because the tests need both IN0001 and IN0002 in the
        // list.
        assertTrue(AppStart.waitFor(() -> list.interviews.size() >= 2));
        // Stays -1 if the id is absent; when several entries match, the last match wins.
        int position = -1;
        for (int i = 0; i < list.interviews.size(); i++) {
            if (id.equals(list.interviews.get(i).getId())) position = i;
        }
        // Calls the adapter's click listener directly with the position instead of clicking a row
        // view.
        list.adapter.onItemClickListener.onItemClick(position);
        InterviewInfoActivity info = ProjectJobsTest.openNext(list, InterviewInfoActivity.class);
        // Waits until the detail screen has loaded its interview. A reflective failure is rethrown
        // as AssertionError, so the test fails at once rather than waiting.
        assertTrue(AppStart.waitFor(() -> {
            try {
                return field(info, "interviewInfo") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        return info;
    }

    /**
     * Opens the project from tab 2 and taps tvFirst, which must start IndustryInfoActivity; the
     * j41 and j42 tests start from there.
     */
    static IndustryInfoActivity industryOfProject(MainActivity main, String projectName) throws Exception {
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, projectName);
        info.tvFirst.performClick();
        return ProjectJobsTest.openNext(info, IndustryInfoActivity.class);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void j28DetailRowsOpenTheirScreens() throws Exception {
        // Logs in with the given phone number and password, because these rows need a user.
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "鲜到家");
        // History (OPEN_HISTORY_INFO), then the images, an industry event, a report PDF.
        int history = indexOfType(info.dataList, 15);
        // Taps the action view of the first type-15 row in the fourth list; the history screen
        // must then load the update PU0001.
        tapIn(info.recyclerView4, history, R.id.tv_action);
        EquityHistoryInfoActivity historyInfo = ProjectJobsTest.openNext(info, EquityHistoryInfoActivity.class);
        assertTrue(AppStart.waitFor(() -> historyInfo.updateInfo != null));
        assertEquals("PU0001", historyInfo.updateInfo.getId());
        AppStart.saveScreen(historyInfo);
        AppStart.saveView(info.getWindow().getDecorView(), "EquityInfoActivity-offers");
        AppStart.saveView(info.scrollView.getChildAt(0), "EquityInfoActivity-sections");
        // The first type-5 row holds its own nested RecyclerView of images, found by
        // R.id.recycler_view inside that row.
        RecyclerView images = row(info.recyclerView1, indexOfType(info.introList, 5)).findViewById(R.id.recycler_view);
        // Taps the second image. The photo screen gets both image URLs, their descriptions, and
        // the tapped URL (index 1) as curImageUrl.
        tapRow(images, 1);
        Intent photo = ProjectJobsTest.startedIntent(info, PhotoViewActivity.class);
        assertEquals(2, photo.getStringArrayExtra("imageUrls").length);
        assertEquals("下单页面", photo.getStringArrayExtra("descUrls")[1]);
        assertEquals(photo.getStringArrayExtra("imageUrls")[1], photo.getStringExtra("curImageUrl"));
        // The first type-17 row in the invest list must start the event detail for IE0005.
        tapIn(info.recyclerView3, indexOfType(info.investList, 17), R.id.ll_data);
        assertEquals("IE0005", ProjectJobsTest.startedIntent(info, InvestEventInfoActivity.class).getStringExtra("id"));
        // A report whose document is gone says so; one on the server opens in the viewer.
        int missing = -1;
        int report = -1;
        for (int i = 0; i < info.researchList.size(); i++) {
            if (info.researchList.get(i).getType() != 18) continue;
            if (android.text.TextUtils.isEmpty(info.researchList.get(i).getResearchReportList().getUrl())) missing = i;
            else if (report < 0) report = i;
        }
        tapIn(info.recyclerView70, missing, R.id.tv_review);
        // With no document URL the tap shows a toast and starts no viewer.
        assertTrue(ProjectJobsTest.toasted("研报好像不见了"));
        tapIn(info.recyclerView70, report, R.id.tv_review);
        Intent pdf = ProjectJobsTest.startedIntent(info, PDFViewerActivity.class);
        assertEquals(info.researchList.get(report).getResearchReportList().getTitle(), pdf.getStringExtra("pdfName"));
        // The viewer's URL must point at the local server's reports path, so the link is built
        // against the test server's port.
        assertTrue(pdf.getStringExtra("pdfUrl").startsWith("http://127.0.0.1:" + AppStart.server.getPort() + "/pages/reports/"));
        // The error report (J111) from a section header.
        Thread.sleep(600);
        // Row 0 of the intro list is a section header; its civ_wrong view starts the error report
        // with errorType 3 and this project's code DP0005.
        tapIn(info.recyclerView1, 0, R.id.civ_wrong);
        Intent error = ProjectJobsTest.startedIntent(info, InformationErrorActivity.class);
        assertEquals(3, error.getIntExtra("errorType", 0));
        assertEquals("DP0005", error.getStringExtra("objCode"));
        // The share-transfer offer (J36) with its sticky event.
        ProjectOffersJobsTest.tapOfferCard(info, 1, "M1002");
        EquityTransferInfoActivity transfer = ProjectJobsTest.openNext(info, EquityTransferInfoActivity.class);
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(transfer.getWindow().getDecorView(), "李华")));

        // Another project: its interview, a policy link and the drug pipeline.
        EquityInfoActivity kangrui = ProjectJobsTest.openFromTab2(main, "康睿生物");
        // The first type-19 intro row links the interview IN0001.
        tapIn(kangrui.recyclerView1, indexOfType(kangrui.introList, 19), R.id.rl_data);
        assertEquals("IN0001", ProjectJobsTest.startedIntent(kangrui, InterviewInfoActivity.class).getStringExtra("id"));
        // Picks the last type-10 policy row whose policy id is PL0102.
        int policyRow = -1;
        for (int i = 0; i < kangrui.policyList.size(); i++) {
            if (kangrui.policyList.get(i).getType() == 10 && "PL0102".equals(kangrui.policyList.get(i).getPolicyList().getId())) policyRow = i;
        }
        tapIn(kangrui.recyclerView7, policyRow, R.id.ll_data);
        Intent policy = ProjectJobsTest.startedIntent(kangrui, WebViewActivity.class);
        assertNotNull(policy);
        // The policy opens in WebViewActivity at a page on the local server named after the policy
        // id.
        assertEquals("http://127.0.0.1:" + AppStart.server.getPort() + "/pages/policy/PL0102.html", policy.getStringExtra("url"));
        // This project has a drug pipeline, so its drug entry is visible; tapping it passes the
        // project code and company name.
        assertEquals(View.VISIBLE, kangrui.slDrug.getVisibility());
        kangrui.slDrug.performClick();
        Intent drugs = ProjectJobsTest.startedIntent(kangrui, DrugsActivity.class);
        assertEquals("DP0001", drugs.getStringExtra("projectCode"));
        assertEquals("苏州康睿生物医药有限公司", drugs.getStringExtra("companyName"));
    }

    @Test
    public void j39IndustryLibraryPicksThreeLevels() throws Exception {
        // Starts logged out, since the @Before method cleared the session.
        MainActivity main = AppStart.startFromLauncher();
        tapHomeMenu(main, 7);
        IndustryLibActivity lib = ProjectJobsTest.openNext(main, IndustryLibActivity.class);
        // Waits for both the first and second level to hold 3 entries each before checking the
        // default picks.
        assertTrue(AppStart.waitFor(() -> lib.firstList.size() == 3 && lib.secondList.size() == 3));
        // By default the first level's first entry and the second level's 全部 entry are selected.
        assertEquals("医疗健康", lib.firstAdapter.getSelectedIndustry().getName());
        assertEquals("全部", lib.secondAdapter.getSelectedIndustry().getName());
        // Picking second-level row 1 loads its third level of 3 entries.
        tapRow(lib.rvSecond, 1);
        assertTrue(AppStart.waitFor(() -> lib.thirdList.size() == 3));
        // Picking two third-level rows keeps both selected, so the third level allows several
        // picks.
        tapRow(lib.rvThird, 1);
        tapRow(lib.rvThird, 2);
        assertEquals(2, lib.thirdAdapter.getSelectedIndustries().size());
        lib.btnPost.performClick();
        Intent next = ProjectJobsTest.startedIntent(lib, IndustryInfoActivity.class);
        // Levels go out as codes: first 1, second 101, and third the picked codes joined by commas
        // (10101,10102); titleName joins the picked names the same way.
        assertEquals("1", next.getStringExtra("first"));
        assertEquals("101", next.getStringExtra("second"));
        assertEquals("10101,10102", next.getStringExtra("third"));
        assertEquals("肿瘤靶向药,抗体药", next.getStringExtra("titleName"));
        // Builds the started screen from the captured intent, since the test only records the
        // start and does not run the new activity.
        IndustryInfoActivity industry = org.robolectric.Robolectric.buildActivity(IndustryInfoActivity.class, next).setup().get();
        // The industry screen must show a count line ending in the joined title.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(industry.getWindow().getDecorView(), "个肿瘤靶向药,抗体药项目")));
        AppStart.saveScreen(lib);
    }

    @Test
    public void j41LatestFinancingsOfAnIndustry() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        IndustryInfoActivity industry = industryOfProject(main, "康睿生物");
        // tvMore1 opens the industry's events filtered by first level 1, the level of this
        // project's industry.
        industry.tvMore1.performClick();
        IndustryEventActivity events = ProjectJobsTest.openNext(industry, IndustryEventActivity.class);
        assertEquals("1", events.firstIndustry);
        assertTrue(AppStart.waitFor(() -> events.items.size() > 0));
        // The first event must be IE0002, and its row must name the project.
        assertEquals("IE0002", events.items.get(0).getId());
        assertTrue(AppStart.showsText(events.recyclerView, "康睿生物"));
        AppStart.saveScreen(events);
        tapRow(events.recyclerView, 0);
        // Tapping that row starts the event detail with the same id.
        assertEquals("IE0002", ProjectJobsTest.startedIntent(events, InvestEventInfoActivity.class).getStringExtra("id"));
    }

    @Test
    public void j42ActiveInstitutionsOfAnIndustry() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        IndustryInfoActivity industry = industryOfProject(main, "康睿生物");
        // tvMore2 opens the industry's institutions list.
        industry.tvMore2.performClick();
        IndustryInvestmentActivity institutions = ProjectJobsTest.openNext(industry, IndustryInvestmentActivity.class);
        assertTrue(AppStart.waitFor(() -> institutions.investments.size() > 0));
        assertEquals("远景资本", institutions.investments.get(0).getCompanyName());
        AppStart.saveScreen(institutions);
        String code = institutions.investments.get(0).getInvestmentCode();
        tapRow(institutions.recyclerView, 0);
        Intent detail = ProjectJobsTest.startedIntent(institutions, InvestmentShowInfoActivity.class);
        // The detail's key is investment_ followed by the institution's code, the same prefix form
        // as project_ keys.
        assertEquals("investment_" + code, detail.getStringExtra("key"));
    }

    @Test
    public void j44InterviewDetailOpensTranscriptProjectAndOthers() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        InterviewInfoActivity info = openInterview(main, "IN0001");
        // dcbtnFangtan opens the transcript screen; the transcript text is handed over through the
        // SharedStringHolder singleton, not the intent.
        View.class.cast(field(info, "dcbtnFangtan")).performClick();
        AppStart.saveScreen(ProjectJobsTest.openNext(info, InterviewDraftActivity.class));
        assertTrue(SharedStringHolder.getInstance().getValue().startsWith("主持人：请介绍一下康睿生物。"));
        // slProject is the related-project card; it must name the project and open its detail with
        // key project_DP0001.
        View card = field(info, "slProject");
        assertTrue(AppStart.showsText(card, "康睿生物"));
        card.performClick();
        EquityInfoActivity project = ProjectJobsTest.openNext(info, EquityInfoActivity.class);
        assertEquals("project_DP0001", project.getIntent().getStringExtra("key"));
        // Tapping the first other interview finishes this screen and starts detail for IN0002.
        tapRow(field(info, "recyclerView1"), 0);
        assertTrue(info.isFinishing());
        assertEquals("IN0002", ProjectJobsTest.startedIntent(info, InterviewInfoActivity.class).getStringExtra("id"));
    }

    @Test
    public void j44CommentsPagedRepliedAndLiked() throws Exception {
        // Logs in, because posting comments and likes needs a user.
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456");
        // Comments posted before fill more than one page of 20.
        JSONObject page = (JSONObject) ProjectJobsTest.serverGet("displayprj/interview/comment/list?interviewId=IN0001&page=1&limit=20");
        // Posts comments until the server holds 23, more than one page of 20. A total of 5 posts
        // 18 (numbered 6 to 23); a total of 23 or more posts none.
        for (int i = page.getIntValue("total"); i < 23; i++) {
            JSONObject comment = new JSONObject();
            comment.put("interviewId", "IN0001");
            comment.put("content", "第" + (i + 1) + "条评论");
            assertTrue(serverPost("displayprj/interview/comment", comment).getBooleanValue("success"));
        }
        // Re-reads the total after posting, because an earlier total above 23 stays as it was.
        int total = ((JSONObject) ProjectJobsTest.serverGet("displayprj/interview/comment/list?interviewId=IN0001&page=1&limit=20"))
                .getIntValue("total");
        InterviewInfoActivity info = openInterview(main, "IN0001");
        // The interview's own like: the flag turns and the server counts it once for the user.
        com.rendanex.ztl.vo.InterviewInfo interview = field(info, "interviewInfo");
        // Records the flag and count before the tap. A flag of 0 with count 4 must become flag 1
        // and count 5 on the server; a flag of 1 lowers the count by one.
        int flag = interview.getIlikeFlag();
        int count = interview.getLikeCount();
        View.class.cast(field(info, "llGood")).performClick();
        assertTrue(AppStart.waitFor(() -> interview.getIlikeFlag() == 1 - flag));
        JSONObject detail = (JSONObject) ProjectJobsTest.serverGet("displayprj/interview/detail/IN0001");
        assertEquals(1 - flag, detail.getIntValue("ilikeFlag"));
        assertEquals(count + (flag == 0 ? 1 : -1), detail.getIntValue("likeCount"));
        // The on-screen count must equal the server's count after the tap.
        assertEquals(String.valueOf(detail.getIntValue("likeCount")), ((android.widget.TextView) field(info, "tvGood")).getText().toString());
        Thread.sleep(600);
        // The second tap reverts the like, so the server's count returns to its starting value.
        View.class.cast(field(info, "llGood")).performClick();
        assertTrue(AppStart.waitFor(() -> interview.getIlikeFlag() == flag));
        assertEquals(count, ((JSONObject) ProjectJobsTest.serverGet("displayprj/interview/detail/IN0001")).getIntValue("likeCount"));
        List<InterviewComment> comments = field(info, "comments");
        // Only the first page of 20 loads with the screen.
        assertTrue(AppStart.waitFor(() -> comments.size() == 20));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) field(info, "refreshLayout")).autoLoadMore();
        assertTrue(AppStart.waitFor(() -> comments.size() == total));
        // Reply to the newest comment: the reloaded first page shows it under its parent.
        RecyclerView list = field(info, "recyclerView2");
        // Remembers the first comment's id, so the test can check that the reply lands under it.
        String parent = comments.get(0).getId();
        // Tapping a comment row opens the reply popup kept in replyPopup.
        tapRow(list, 0);
        com.rendanex.ztl.ui.widget.popup.InterviewCommentPopup reply = field(info, "replyPopup");
        assertTrue(reply.isShowing());
        AppStart.saveView(reply.getContentView().getRootView(), "InterviewCommentPopup-reply");
        reply.commentInput.setText("同意楼上");
        reply.submitButton.performClick();
        // After submitting, the list reloads to one page of 20, the parent still first with
        // exactly one child.
        assertTrue(AppStart.waitFor(() -> comments.size() == 20 && parent.equals(comments.get(0).getId())
                && comments.get(0).getChildren().size() == 1));
        assertEquals("同意楼上", comments.get(0).getChildren().get(0).getContent());
        // Like the comment: counted once on the server, then taken back.
        int likes = comments.get(0).getLikeCount();
        tapIn(list, 0, R.id.ll_good);
        assertTrue(AppStart.waitFor(() -> comments.get(0).getIlikeFlag() == 1));
        assertEquals(likes + 1, comments.get(0).getLikeCount());
        JSONObject first = ((JSONObject) ProjectJobsTest.serverGet("displayprj/interview/comment/list?interviewId=IN0001&page=1&limit=20"))
                .getJSONArray("list").getJSONObject(0);
        assertEquals(likes + 1, first.getIntValue("likeCount"));
        assertEquals(1, first.getIntValue("ilikeFlag"));
        Thread.sleep(600);
        tapIn(list, 0, R.id.ll_good);
        assertTrue(AppStart.waitFor(() -> comments.get(0).getIlikeFlag() == 0));
        assertEquals(likes, comments.get(0).getLikeCount());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void projectReplies() throws Exception {
        // Starts logged out and waits for the project list of the equity tab to show a known
        // project.
        MainActivity main = AppStart.startFromLauncher();
        EquityFragment tab = ProjectJobsTest.equityTab(main);
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(tab.recyclerView, "绿源储能")));
        // An unknown code: the server's error is shown and no detail opens.
        drain(main);
        // An unknown code makes the server return an error, which shows as a toast and starts no
        // detail.
        tab.loadProjectInfo("DP9999");
        assertTrue(ProjectJobsTest.toasted("项目不存在"));
        assertNull(ProjectJobsTest.startedIntent(main, EquityInfoActivity.class));
        // Two rows tapped before any reply: the reply for the earlier code is dropped.
        int first = -1;
        int second = -1;
        for (int i = 0; i < tab.projectList.size(); i++) {
            if ("康睿生物".equals(tab.projectList.get(i).getProjectName())) first = i;
            if ("绿源储能".equals(tab.projectList.get(i).getProjectName())) second = i;
        }
        // Both clicks happen before either reply arrives. Only the later code, DP0003, may open,
        // so the earlier reply is dropped.
        tab.projectAdapter.onItemClickListener.onItemClick(first);
        tab.projectAdapter.onItemClickListener.onItemClick(second);
        assertEquals("project_DP0003", ProjectJobsTest.startedIntent(main, EquityInfoActivity.class).getStringExtra("key"));
        // After settling, no second detail screen may have been started.
        AppStart.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void industryPickerRules() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        tapHomeMenu(main, 7);
        IndustryLibActivity lib = ProjectJobsTest.openNext(main, IndustryLibActivity.class);
        assertTrue(AppStart.waitFor(() -> lib.secondList.size() == 3));
        tapRow(lib.rvSecond, 1);
        assertTrue(AppStart.waitFor(() -> lib.thirdList.size() == 3));
        // "全部" of the third level stands alone: picking it clears the others.
        tapRow(lib.rvThird, 1);
        assertTrue(!lib.thirdList.get(0).isSelect());
        Thread.sleep(600);
        // Picking 全部 clears every other pick, leaving it as the single selection.
        tapRow(lib.rvThird, 0);
        assertEquals(1, lib.thirdAdapter.getSelectedIndustries().size());
        assertTrue(lib.thirdList.get(0).isSelect());
        // It sends no third level; the title is the second level's name.
        lib.btnPost.performClick();
        Intent all = ProjectJobsTest.startedIntent(lib, IndustryInfoActivity.class);
        // With 全部 picked, the third level goes out empty and the title is the second level's name.
        assertEquals("", all.getStringExtra("third"));
        assertEquals("创新药", all.getStringExtra("titleName"));
        // One first level at a time: another one brings its own second level and hides the third.
        tapRow(lib.rvFirst, 1);
        assertTrue(AppStart.waitFor(() -> lib.secondList.size() == 2));
        assertEquals("人工智能", lib.firstAdapter.getSelectedIndustry().getName());
        assertEquals("计算机视觉", lib.secondList.get(1).getName());
        assertEquals(View.GONE, lib.llThird.getVisibility());
        // The second level's "全部" sends no second level; the title is the first level's name.
        Thread.sleep(600);
        lib.btnPost.performClick();
        Intent first = ProjectJobsTest.startedIntent(lib, IndustryInfoActivity.class);
        // The newly picked first level goes out as 3, the second level's 全部 sends an empty second,
        // and the title is the first level's name.
        assertEquals("3", first.getStringExtra("first"));
        assertEquals("", first.getStringExtra("second"));
        assertEquals("人工智能", first.getStringExtra("titleName"));
    }
}

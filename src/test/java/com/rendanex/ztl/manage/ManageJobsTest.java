/*
 * Drives the app's project-management screens end to end under Robolectric. Each test logs in from
 * the launcher through mineAs, reaches a screen from the Mine tab, fills and taps its views, and
 * checks both the screens it starts and the records the server then holds. Each started intent is
 * pulled from an activity's shadow and turned into a live activity with open, so a test moves
 * screen by screen as a user would. Several tests reach the same console through consoleOf and
 * read server state with apiGet or AppStart.table, so one test's writes can show in another's
 * rows.
 */
package com.rendanex.ztl.manage;

import static com.rendanex.ztl.manage.ManageSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.equity.PostProjectActivity;
import com.rendanex.ztl.ui.activity.equity.PostProjectSuccessActivity;
import com.rendanex.ztl.ui.activity.manager.CatchProjectActivity;
import com.rendanex.ztl.ui.activity.manager.CatchProjectSuccessActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.manager.UpdateEquityInfoActivity;
import com.rendanex.ztl.ui.activity.manager.MyProjectActivity;
import com.rendanex.ztl.ui.activity.PhotoViewActivity;
import com.rendanex.ztl.ui.activity.manager.ProjectAdminActivity;
import com.rendanex.ztl.ui.activity.manager.ProjectAdminApplyActivity;
import com.rendanex.ztl.ui.activity.manager.ProjectNewAdminActivity;
import com.rendanex.ztl.ui.activity.mine.HistoryRequestActivity;
import com.rendanex.ztl.ui.activity.mine.HistoryRequestCheckActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseInsert2UpdateActivity;
import com.rendanex.ztl.ui.activity.mine.TransferInsertActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectVerifyActivity;
import com.rendanex.ztl.ui.activity.manager.ProjectManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J70-J79: project management, capital increase and share transfer, reached from the start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class ManageJobsTest {

    /** J70: Mine, 项目管理, a rejected claim "重新认领", the form with a card, the claim under review. */
    @Test
    public void claimAProjectAgainFromMyProjects() throws Exception {
        // mineAs returns the main activity already on the Mine tab, and the list screen is built
        // from the intent its menu entry started.
        MainActivity main = mineAs("13800000001", "abc123456");
        MyProjectActivity myProjects = open(MyProjectActivity.class, tapMineItem(main, "项目管理"));
        // Rows appear only after the list's request answers, so the test waits for the row before
        // tapping inside it.
        assertTrue(AppStart.waitFor(() -> rowWith(myProjects.viewPager, "云帆企服") != null));
        tapIn(rowWith(myProjects.viewPager, "云帆企服"), R.id.tv_again);
        // tapIn goes through tap, which settles the app, so the claim form's intent is already
        // queued on the list's shadow when it is read.
        Intent claimIntent = shadowOf(myProjects).getNextStartedActivity();
        assertEquals("DP0004", claimIntent.getStringExtra("projectCode"));
        // assertEquals against an empty string fails on a null extra, so the list must put this
        // key, with an empty value.
        assertEquals("", claimIntent.getStringExtra("mainManager"));
        CatchProjectActivity claim = open(CatchProjectActivity.class, claimIntent);
        AppStart.saveView(claim.getWindow().getDecorView(), "CatchProjectActivity-again");

        // Text is set straight on the form's views rather than typed, and the phone is the
        // logged-in account's own.
        claim.etRealName.setText("张明");
        claim.etJob.setText("财务顾问");
        claim.etPhoneNum.setText("13800000001");
        claim.etEmail.setText("zm@mail.example");
        // pickPicture runs the gallery and crop screens and hands the cropped result back to the
        // form, so the card field holds an image before submitting.
        pickPicture(claim, claim.flHead);
        // A plain performClick skips tap's half-second wait; the test then treats the form
        // finishing as the sign that the claim went through.
        rightButton(claim.titleBar).performClick();
        assertTrue(AppStart.waitFor(() -> claim.isFinishing()));
        // started takes the success screen's intent from the finished form's shadow and checks its
        // type before open builds it.
        AppStart.saveScreen(open(CatchProjectSuccessActivity.class, started(claim, CatchProjectSuccessActivity.class)));

        // the claim is stored as under review: the list reloads on the bus event and shows it
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(rowWith(myProjects.viewPager, "云帆企服"), "认领审核中")));
    }

    /** J71: Mine, 提交项目, the saved draft loaded, the rules agreed, a logo, saved and sent for review. */
    @Test
    public void submitTheSavedDraftFromMine() throws Exception {
        // A second account, whose saved draft the submit screen loads when it opens.
        MainActivity main = mineAs("13900000002", "pass2468");
        PostProjectActivity post = open(PostProjectActivity.class, tapMineItem(main, "提交项目"));
        // the draft with its role, area, industry and turn from the dictionaries and trees
        assertTrue(AppStart.waitFor(() -> "微光医疗".equals(text(post.etProjectName))
                && "广东省广州市天河区".equals(text(post.tvProjectArea))));
        // These fields are read only after the wait, because the name and area arriving is the
        // test's sign that the draft has loaded.
        assertEquals("创始人", text(post.tvProjectCharacter));
        assertEquals("医疗健康、医疗器械", text(post.tvProjectCategory));
        assertEquals("天使轮", text(post.tvInvestTurn));
        AppStart.saveScreen(post);

        // The checks fire in the screen's order: while the rules are not agreed, submit only
        // toasts, so the logo check is reached only after the agree box is tapped.
        tap(rightButton(post.titleBar));
        assertEquals("请同意用户需知!", lastToast());
        // Tapping the box agrees to the rules, and tapping the rules text opens their popup, which
        // is closed again before the next submit.
        tap(post.ivUserRule);
        tap(post.tvUserRule);
        AppStart.saveView(post.userRulePopup.getContentView().getRootView(), "UserRulePopup");
        post.userRulePopup.dismiss();
        tap(rightButton(post.titleBar));
        assertEquals("项目LOGO不能为空", lastToast());
        pickPicture(post, post.ivHead);
        tap(rightButton(post.titleBar));
        assertTrue(AppStart.waitFor(post::isFinishing));
        // The success screen is built from the intent the finishing form left on its shadow.
        PostProjectSuccessActivity success = open(PostProjectSuccessActivity.class, shadowOf(post).getNextStartedActivity());
        AppStart.saveScreen(success);

        // back on My projects, the submitted tab lists the project under review
        MyProjectActivity myProjects = open(MyProjectActivity.class, tapMineItem(main, "项目管理"));
        // The list is opened and switched to its submitted tab before the success screen's first
        // button is pressed; the row is then awaited rather than read at once.
        myProjects.tvMyPost.performClick();
        success.btnAction1.performClick();
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(rowWith(myProjects.viewPager, "微光医疗"), "项目审核中")));
    }

    /** J71: My projects, 重新提交 on the rejected 晨光教育: the form shows the submission; sent again, it is under review. */
    @Test
    public void resubmitARejectedProject() throws Exception {
        // The same account as the claim test; its rejected submission sits under the submitted
        // tab, opened with tap so the double-tap guard has passed.
        MyProjectActivity myProjects = open(MyProjectActivity.class, tapMineItem(mineAs("13800000001", "abc123456"), "项目管理"));
        tap(myProjects.tvMyPost);
        assertTrue(AppStart.waitFor(() -> rowWith(myProjects.viewPager, "晨光教育") != null));
        tapIn(rowWith(myProjects.viewPager, "晨光教育"), R.id.tv_again);
        // The edit form is built from the intent the row's resubmit action started, and should
        // arrive filled with the rejected submission.
        PostProjectActivity post = open(PostProjectActivity.class, started(myProjects, PostProjectActivity.class));
        assertTrue(AppStart.waitFor(() -> "晨光教育".equals(text(post.etProjectName))
                && "北京市北京市朝阳区".equals(text(post.tvProjectArea))));
        assertEquals("成都晨光教育科技有限公司", text(post.tvProjectCompany));
        assertEquals("企业服务、SaaS", text(post.tvProjectCategory));
        // No new logo is picked here, yet the form is expected to finish, so the logo loaded with
        // the submission has to satisfy the check.
        tap(post.ivUserRule);
        tap(rightButton(post.titleBar));
        assertTrue(AppStart.waitFor(post::isFinishing));
        // The server's submission table is read directly: the record with that code must hold
        // status 2, and get() throws if no such record exists.
        assertEquals(2, AppStart.table("projectSubmissions").stream()
                .filter(r -> "DP1001".equals(r.getString("code"))).findFirst().get().getIntValue("status"));
    }

    /** J72: My projects: give up with its confirm, remove a rejected claim and a rejected submission, open the console. */
    @Test
    public void myProjectsClaimedAndSubmittedRows() throws Exception {
        MainActivity main = mineAs("13800000001", "abc123456");
        MyProjectActivity myProjects = open(MyProjectActivity.class, tapMineItem(main, "项目管理"));
        // The pager holds both tabs' lists; rowWith searches every RecyclerView below it, so one
        // root serves whichever tab is shown.
        View pages = myProjects.viewPager;
        assertTrue(AppStart.waitFor(() -> rowWith(pages, "绿源储能") != null && rowWith(pages, "鲜到家") != null));

        // Giving up a managed claim asks for confirmation, while removing the rejected one below
        // is expected to go through without a dialog.
        tapIn(rowWith(pages, "绿源储能"), R.id.tv_delete);
        confirm("您确定放弃管理该项目吗？");
        assertTrue(AppStart.waitFor(() -> rowWith(pages, "绿源储能") == null));
        tapIn(rowWith(pages, "鲜到家"), R.id.tv_delete);
        assertTrue(AppStart.waitFor(() -> rowWith(pages, "鲜到家") == null));

        // Switches to submitted projects; the next rows come from that list.
        tap(myProjects.tvMyPost);
        // 蓝海航运: 晨光教育 is the one sent again in resubmitARejectedProject (the server is shared)
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(rowWith(pages, "蓝海航运"), "审核未通过")));
        AppStart.saveView(myProjects.getWindow().getDecorView(), "MyProjectActivity-submitted");
        tapIn(rowWith(pages, "蓝海航运"), R.id.tv_delete);
        assertTrue(AppStart.waitFor(() -> rowWith(pages, "蓝海航运") == null));

        // Back to the claimed list, where tapping the approved row's left part opens the console.
        tap(myProjects.tvMyCatch);
        assertTrue(AppStart.waitFor(() -> rowWith(pages, "康睿生物") != null));
        AppStart.saveScreen(myProjects);
        tapIn(rowWith(pages, "康睿生物"), R.id.ll_left);
        // The console's intent is only inspected, not built, so this test stops at its extras.
        Intent console = shadowOf(myProjects).getNextStartedActivity();
        assertEquals(ProjectManagerActivity.class.getName(), console.getComponent().getClassName());
        assertEquals("DP0001", console.getStringExtra("projectCode"));
        assertEquals("康睿生物", console.getStringExtra("projectName"));
    }

    /** J73: the console of a managed project: its loads, the increase revoked, each entry's screen and extras. */
    @Test
    public void projectConsoleLoadsAndActs() throws Exception {
        // consoleOf opens the console through My projects by tapping the approved claim's row.
        ProjectManagerActivity console = consoleOf(mineAs("13800000001", "abc123456"), "康睿生物");
        // Status and the transfer count fill in from separate requests; waiting on both lets the
        // reads that follow see loaded values.
        assertTrue(AppStart.waitFor(() -> "审核通过".equals(text(console.tvProjectStatus))
                && text(console.tvTransferToCheck).startsWith("1")));
        assertTrue(text(console.tvComplete).endsWith("%"));
        assertEquals("1", text(console.msgView));

        // the capital increase under review: revoke with its confirm; the list comes back revoked
        assertEquals(View.VISIBLE, console.llIncreaseLayout3.getVisibility());
        assertEquals("撤销", text(console.tvIncreaseAction2));
        tap(console.tvIncreaseAction2);
        confirm("您确定撤销该增资项目吗？");
        // The first layout turning visible is how the test sees the list reloaded after the
        // revoke.
        assertTrue(AppStart.waitFor(() -> console.llIncreaseLayout1.getVisibility() == View.VISIBLE));
        // the revoked increase's card goes with its state and its revoke
        assertTrue(!console.tvIncreaseTag2.isShown() && !console.tvIncreaseAction2.isShown());
        AppStart.saveScreen(console);
        // The server lists the project's increases with the revoked one first, expecting status 7
        // after the revoke.
        assertEquals(7, ((com.alibaba.fastjson.JSONArray) apiGet("capitalincreaseprj/myprj/list/DP0001"))
                .getJSONObject(0).getIntValue("status"));

        // Each entry below is tapped and only its intent checked; getNextStartedActivity and
        // started consume the intent, so no check can read one left over from the entry before.
        tap(console.tvAddIncreaseAddProj);
        Intent insert = shadowOf(console).getNextStartedActivity();
        assertEquals(IncreaseInsert2UpdateActivity.class.getName(), insert.getComponent().getClassName());
        assertEquals("DP0001", insert.getStringExtra("displayProjectCode"));
        assertEquals("insert", insert.getStringExtra("type"));
        tap(console.tvUpdate);
        assertEquals("DP0001", started(console, UpdateEquityInfoActivity.class).getStringExtra("investor_code"));
        tap(console.flProjectAdmin);
        Intent admins = started(console, ProjectAdminActivity.class);
        assertEquals("DP0001", admins.getStringExtra("projectCode"));
        // The extra defaults to false here, so true proves the console passed it.
        assertTrue(admins.getBooleanExtra("isMainManager", false));
        tap(console.flLookCheck);
        assertEquals("DP0001", started(console, HistoryRequestCheckActivity.class).getStringExtra("projectCode"));
        tap(console.flLookProject);
        // The project screen starts only after a request, so the test waits with
        // peekNextStartedActivity, which leaves the intent in place for started.
        assertTrue(AppStart.waitFor(() -> shadowOf(console).peekNextStartedActivity() != null));
        assertEquals("project_DP0001", started(console, EquityInfoActivity.class).getStringExtra("key"));
        tap(console.tvTransferAll);
        started(console, TransferProjectVerifyActivity.class);
    }

    /** J74: the console's access reviews: the BP granted, the balance sheet refused; the applicant's flags follow. */
    @Test
    public void reviewDataAccessRequests() throws Exception {
        ProjectManagerActivity console = consoleOf(mineAs("13800000001", "abc123456"), "康睿生物");
        tap(console.flLookCheck);
        // The review list is built from the intent the console's check entry started.
        HistoryRequestCheckActivity reviews = open(HistoryRequestCheckActivity.class, shadowOf(console).getNextStartedActivity());
        // rowContaining matches part of a text, since review rows show their labels inside longer
        // strings.
        assertTrue(AppStart.waitFor(() -> rowContaining(reviews.recyclerView, "项目BP") != null
                && rowContaining(reviews.recyclerView, "资产负债信息") != null));
        assertTrue(contains(rowContaining(reviews.recyclerView, "项目BP"), "申请人：周航"));
        AppStart.saveScreen(reviews);
        // The business plan is approved and the balance sheet refused, each row then awaited until
        // it shows its new state.
        tapIn(rowContaining(reviews.recyclerView, "项目BP"), R.id.tv_yes);
        assertTrue(AppStart.waitFor(() -> contains(rowContaining(reviews.recyclerView, "项目BP"), "审核通过")));
        tapIn(rowContaining(reviews.recyclerView, "资产负债信息"), R.id.tv_no);
        assertTrue(AppStart.waitFor(() -> contains(rowContaining(reviews.recyclerView, "资产负债信息"), "审核不通过")));

        // the applicant's detail of the project: the BP opens for them, the balance sheet stays closed
        JSONObject detail = (JSONObject) apiGet("displayprj/detail/DP0001", tokenOf("13500001101", "manage1101"));
        // 1 for the granted plan and 0 for the refused balance sheet.
        assertEquals(1, detail.getIntValue("businessPlanAccessFlag"));
        assertEquals(0, detail.getIntValue("companyBalanceInfoAccessFlag"));
    }

    /** J75: Mine, 我的申请: my applications with their states; a granted one opens the project. */
    @Test
    public void myAccessApplications() throws Exception {
        MainActivity main = mineAs("13800000001", "abc123456");
        HistoryRequestActivity mine = open(HistoryRequestActivity.class, tapMineItem(main, "我的申请"));
        // Rows are found by their project label; both states are read only after the first row has
        // loaded.
        assertTrue(AppStart.waitFor(() -> rowContaining(mine.recyclerView, "项目：深瞳智能") != null));
        assertTrue(contains(rowContaining(mine.recyclerView, "项目：深瞳智能"), "审核通过"));
        assertTrue(contains(rowContaining(mine.recyclerView, "项目：鲜到家"), "审核不通过"));
        AppStart.saveScreen(mine);
        // On the granted row this action opens the project, after a request, hence the wait before
        // the intent is read.
        tapIn(rowContaining(mine.recyclerView, "项目：深瞳智能"), R.id.tv_show2);
        assertTrue(AppStart.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null));
        assertEquals("project_DP0002", started(mine, EquityInfoActivity.class).getStringExtra("key"));
    }

    /** J76: admins: a pending claim passed with a remark, message manager, removal and main admin, each confirmed. */
    @Test
    public void manageProjectAdmins() throws Exception {
        // The console of the second managed project, whose badge should count one pending claim.
        ProjectManagerActivity console = consoleOf(mineAs("13800000001", "abc123456"), "精工智造");
        assertTrue(AppStart.waitFor(() -> "1".equals(text(console.msgView))));
        tap(console.flProjectAdmin);
        ProjectAdminActivity admins = open(ProjectAdminActivity.class, shadowOf(console).getNextStartedActivity());
        assertTrue(AppStart.waitFor(() -> rowWith(admins.recyclerView, "张明") != null && rowWith(admins.recyclerView, "王工") != null));
        assertEquals("1", text(admins.msgView));
        // the badge sits on the control that opens the pending claims
        assertEquals(admins.newButton.getParent(), admins.msgView.getParent());
        AppStart.saveScreen(admins);
        tap(admins.filterButton);
        // The filter popup is found as the application's latest popup window, then closed so it
        // does not cover later taps.
        android.widget.PopupWindow filter = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppStart.saveView(filter.getContentView().getRootView(), "AdminPopup");
        filter.dismiss();

        // the pending claim: its card in the photo viewer, then passed with a remark
        tap(admins.newButton);
        Intent pending = started(admins, ProjectNewAdminActivity.class);
        // The pending-claims screen must receive this project's code.
        assertEquals("DP0006", pending.getStringExtra("projectCode"));
        ProjectNewAdminActivity claims = open(ProjectNewAdminActivity.class, pending);
        assertTrue(AppStart.waitFor(() -> rowWith(claims.recyclerView, "李华") != null));
        AppStart.saveScreen(claims);
        tap(rowWith(claims.recyclerView, "李华"));
        // Tapping the claimant's row starts the review screen, built here from the claims list's
        // intent.
        ProjectAdminApplyActivity review = open(ProjectAdminApplyActivity.class, shadowOf(claims).getNextStartedActivity());
        assertEquals("销售总监", text(review.tvJob));
        AppStart.saveScreen(review);
        tap(review.rivHead);
        Intent photo = started(review, PhotoViewActivity.class);
        // The card's URL reaches the photo viewer unchanged.
        assertEquals("http://127.0.0.1/files/card-lihua.png", photo.getStringExtra("curImageUrl"));
        review.etRemark.setText("资料齐全");
        // tap settles the app, so the approval's request has answered and the screen is finishing
        // by the next line, with no wait needed.
        tap(review.btnYes);
        assertTrue(review.isFinishing());
        // The admin list, still alive behind these screens, reloads and now holds the approved
        // claimant.
        assertTrue(AppStart.waitFor(() -> rowWith(admins.recyclerView, "李华") != null));

        tapIn(rowWith(admins.recyclerView, "王工"), R.id.btn_msg);
        confirm("您确定设置其为信息处理员吗？");
        // The row is looked up afresh inside the condition on each check, so the row read is the
        // one the reload drew.
        assertTrue(AppStart.waitFor(() -> rowWith(admins.recyclerView, "王工").findViewById(R.id.tv_msg_manager).isShown()));
        tapIn(rowWith(admins.recyclerView, "李华"), R.id.btn_delete);
        confirm("您确定移除该管理员吗？");
        assertTrue(AppStart.waitFor(() -> rowWith(admins.recyclerView, "李华") == null));
        tapIn(rowWith(admins.recyclerView, "王工"), R.id.btn_main);
        // Handing over the main role is confirmed like the other admin actions.
        confirm("您确定设置其为主管理员吗？");
        // the main admin is 王工 now: the list marks him, and this user may no longer remove anyone
        assertTrue(AppStart.waitFor(() -> rowWith(admins.recyclerView, "王工").findViewById(R.id.tv_main_manager).isShown()
                && !rowWith(admins.recyclerView, "王工").findViewById(R.id.btn_delete).isShown()));
    }

    /** J78: a capital increase started from the console, each check of the form in the code's order first. */
    @Test
    public void startACapitalIncrease() throws Exception {
        ProjectManagerActivity console = consoleOf(mineAs("13800000001", "abc123456"), "精工智造");
        // The transfer card becoming visible is taken as the console having loaded before the add
        // entry is tapped.
        assertTrue(AppStart.waitFor(() -> console.cvTransfer.getVisibility() == View.VISIBLE));
        tap(console.tvAddIncreaseAddProj);
        IncreaseInsert2UpdateActivity form = open(IncreaseInsert2UpdateActivity.class, shadowOf(console).getNextStartedActivity());
        // Round tags come from a request; the form needs at least one for the loop to reach the
        // round check, and a second for the tap that follows.
        assertTrue(AppStart.waitFor(() -> form.tflRound.getChildCount() > 0));
        View submit = rightButton(form.titleBar);
        // Each step holds the percent, amount and share count to enter and the tip expected last;
        // every field is rewritten each time, so a step trips exactly the first rule it breaks.
        // For example, 100.5 passes the required and above-zero checks and stops at the
        // not-above-100 rule.
        String[][] steps = {
                {"", "", "", "", "拟增资占股比例必填"},
                {"0", "", "", "", "拟增资占股比例必须大于0"},
                {"100.5", "", "", "", "拟增资占股比例必须不大于100"},
                {"12.5", "", "", "", "拟增资额必填"},
                {"12.5", "0", "", "", "拟增资额必须大于0"},
                {"12.5", "30000000", "", "", "对应股权数额必填"},
                {"12.5", "30000000", "0", "", "对应股权数额必须大于0"},
                {"12.5", "30000000", "1500000", "", "融资轮次必填"},
        };
        for (String[] step : steps) {
            form.etTaskPercent.setText(step[0]);
            form.etTaskMoney.setText(step[1]);
            form.etTaskNum.setText(step[2]);
            tap(submit);
            // The form reports each failed check in its tips line, not as a toast.
            assertEquals(step[4], text(form.tvTips));
        }
        AppStart.saveScreen(form);
        // Picks the second round tag; the record read at the end expects its round as "2".
        tap(form.tflRound.getChildAt(1));
        tap(submit);
        assertEquals("资金使用计划必填", text(form.tvTips));
        form.rePlain.setText("扩建智能装备产线");
        tap(submit);
        assertTrue(AppStart.waitFor(form::isFinishing));
        // Success shows as a toast, unlike the failures in the tips line.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("提交成功！"));
        // the console reloads on the bus event: the new increase is under review, with its revoke action
        assertTrue(AppStart.waitFor(() -> console.llIncreaseLayout3.getVisibility() == View.VISIBLE));
        assertEquals("撤销", text(console.tvIncreaseAction2));
        // The new increase is expected first in the project's list; the ratio comes back as a
        // double, so it is compared within 0.001.
        JSONObject started = ((com.alibaba.fastjson.JSONArray) apiGet("capitalincreaseprj/myprj/list/DP0006")).getJSONObject(0);
        assertEquals(12.5, started.getDoubleValue("proposedTransferRatio"), 0.001);
        assertEquals("2", started.getString("investTurn"));
    }

    /** J79 (list and cancel): Mine, 我的转让: a transfer under review revoked with its confirm; the new-transfer entry. */
    @Test
    public void myTransfersCancelAndStart() throws Exception {
        MainActivity main = mineAs("13800000001", "abc123456");
        // The transfers screen is reached from the Mine menu, with rows found by company name.
        TransferProjectActivity transfers = open(TransferProjectActivity.class, tapMineItem(main, "我的转让"));
        assertTrue(AppStart.waitFor(() -> rowContaining(transfers.recyclerView, "杭州云帆企业服务有限公司") != null));
        View row = rowContaining(transfers.recyclerView, "杭州云帆企业服务有限公司");
        assertTrue(contains(row, "审核中"));
        // the row shows its state's block alone: not the approved one's actions
        assertTrue(!row.findViewById(R.id.tv_update2).isShown() && !row.findViewById(R.id.tv_status3).isShown());
        AppStart.saveScreen(transfers);
        tapIn(row, R.id.tv_action1);
        // The revoke asks first, and the row then changes in place to the revoked state.
        confirm("是否确定撤销？");
        assertTrue(AppStart.waitFor(() -> contains(rowContaining(transfers.recyclerView, "杭州云帆企业服务有限公司"), "已撤销")));
        // The title bar's right button starts the new-transfer screen; only its type is checked.
        tap(rightButton(transfers.titleBar));
        started(transfers, TransferInsertActivity.class);
    }

    /** J73: giving up the management from the console, confirmed: the console closes and the claim is gone. */
    @Test
    public void consoleGiveUpEndsTheManagement() throws Exception {
        // Logs in with a separate account that has its own approved claim on this project, and
        // gives it up from the console rather than from the list.
        ProjectManagerActivity console = consoleOf(mineAs("13500001101", "manage1101"), "云帆企服");
        tap(console.btnDelete);
        confirm("您确定放弃管理该项目吗？");
        assertTrue(AppStart.waitFor(console::isFinishing));
        // noneMatch passes only when no claim row pairs that member code with the project code, so
        // the claim must be removed from the table, not just marked.
        assertTrue(AppStart.table("projectClaims").stream().noneMatch(r -> "M1101".equals(r.getString("memberCode"))
                && "DP0004".equals(r.getString("displayProjectCode"))));
    }

    /** Mine, 项目管理, the approved claim's row: the console. */
    static ProjectManagerActivity consoleOf(MainActivity main, String projectName) throws Exception {
        // Shared by the console tests: it opens My projects, waits for the named row, taps its
        // left part and builds the console from the intent that tap started.
        MyProjectActivity myProjects = open(MyProjectActivity.class, tapMineItem(main, "项目管理"));
        assertTrue(AppStart.waitFor(() -> rowWith(myProjects.viewPager, projectName) != null));
        tapIn(rowWith(myProjects.viewPager, projectName), R.id.ll_left);
        return open(ProjectManagerActivity.class, shadowOf(myProjects).getNextStartedActivity());
    }
}

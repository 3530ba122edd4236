/*
 * End-to-end tests of the road-show screens: the tabbed list, the detail screen and its map popup,
 * sign-up to attend, and the project application. Each test starts MainActivity through
 * RoadShowSteps, drives the real widgets, then checks the intents the screens started, the toasts,
 * and the rows the local server stored. The helpers build on each other: tab selects a status
 * page, openDetail goes through the list's 全部 tab to a detail screen, openSignUp presses its
 * button, and fill completes the sign-up form. The user session is shared, so each test first logs
 * out or logs in.
 */
package com.rendanex.ztl.roadshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowInfoActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowLiveActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowSignActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowVideoActivity;
import com.rendanex.ztl.ui.activity.roadshow.SignUpProjectActivity;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowFragment;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.RoadShow;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J85-J88: road-show list, detail, sign-up to attend, application to present a project. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RoadShowJobsTest {

    /** Taps the tab of that status (全部 -1, 进行中 1, 预告中 0, 已结束 2); its list loads when shown. */
    static RoadShowFragment tab(RoadShowActivity activity, int status) throws InterruptedException {
        // Maps a status to its pager page: status 0 gives page 2 and status 2 gives page 3. A
        // status not in the list gives -1.
        int index = java.util.Arrays.asList(-1, 1, 0, 2).indexOf(status);
        // Switches and settles only when that page is not already shown, so an already-open tab
        // keeps its loaded rows.
        if (activity.viewPager.getCurrentItem() != index) {
            activity.viewPager.setCurrentItem(index);
            AppStart.settle();
        }
        // The fragment is matched by its status field rather than its page, searching every
        // RoadShowFragment in the activity, including nested ones.
        for (RoadShowFragment fragment : RoadShowSteps.fragments(activity, RoadShowFragment.class)) {
            if (fragment.status == status) return fragment;
        }
        // Reached when no created fragment has that status.
        throw new AssertionError("no tab " + status);
    }

    /** From the list (全部 tab) to the detail of the road show of that name. */
    static RoadShowInfoActivity openDetail(MainActivity main, String name) throws Exception {
        RoadShowActivity list = RoadShowSteps.openRoadShows(main);
        RoadShowFragment all = tab(list, -1);
        // clickRow walks the adapter's positions, so it would fail on a list that has not loaded
        // yet.
        assertTrue(AppStart.waitFor(() -> !all.roadShows.isEmpty()));
        RoadShowSteps.clickRow(all.recyclerView, name);
        RoadShowInfoActivity info = RoadShowSteps.next(list, RoadShowInfoActivity.class);
        // The tests read both the road show and its live info, so both requests must have
        // answered.
        assertTrue(AppStart.waitFor(() -> info.roadShowInfo != null && info.roadShowLiveInfo != null));
        return info;
    }

    @Test
    public void j85ListPagesFiltersByTabAndOpensDetailLiveAndProjectSignUp() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedOut();
        RoadShowActivity list = RoadShowSteps.openRoadShows(main);
        RoadShowFragment all = tab(list, -1);
        // The first page holds 20 rows.
        assertTrue(AppStart.waitFor(() -> all.roadShows.size() == 20));
        RoadShowSteps.loadMore(all.refreshLayout);
        // This wait is not asserted; the size check below decides the test.
        AppStart.waitFor(() -> all.roadShows.size() > 20);
        // After one load-more the list equals the whole table and pageNum is 2, so every stored
        // road show fits in two pages.
        assertEquals(RoadShowSteps.table("roadShows").size(), all.roadShows.size());
        assertEquals(2, all.pageNum);
        AppStart.saveScreen(list);
        // 已结束 lists only ended road shows (with or without a replay), 预告中 only announced ones.
        RoadShowFragment ended = tab(list, 2);
        assertTrue(AppStart.waitFor(() -> !ended.roadShows.isEmpty()));
        for (RoadShow row : ended.roadShows) assertTrue(row.getStatus() >= 2);
        RoadShowFragment announced = tab(list, 0);
        assertTrue(AppStart.waitFor(() -> !announced.roadShows.isEmpty()));
        for (RoadShow row : announced.roadShows) assertEquals(0, row.getStatus());
        // A row opens the detail with its code.
        tab(list, -1);
        RoadShowSteps.clickRow(all.recyclerView, "长三角医疗健康线下路演");
        // started() only takes the queued intent; the detail activity is not built, and only its
        // target and code extra are checked.
        Intent detail = RoadShowSteps.started(list);
        assertEquals(RoadShowInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("RS0003", detail.getStringExtra("code"));
        // The play icon of a live online road show opens the live room straight away.
        RoadShowFragment live = tab(list, 1);
        assertTrue(AppStart.waitFor(() -> !live.roadShows.isEmpty()));
        // Uses the first visible row of the 进行中 tab, which must be an online road show with a play
        // icon.
        live.recyclerView.getChildAt(0).findViewById(com.rendanex.ztl.R.id.iv_play).performClick();
        Intent play = RoadShowSteps.started(list);
        assertEquals(RoadShowLiveActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("RS0001", play.getStringExtra("roadShowCode"));
        // The right text of the title bar opens the project application.
        RoadShowSteps.findText(list.titleBar, "项目报名").performClick();
        AppStart.settle();
        assertEquals(SignUpProjectActivity.class.getName(), RoadShowSteps.started(list).getComponent().getClassName());
    }

    @Test
    public void j86DetailShowsTheButtonTheMapAndReloadsAfterSignUp() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedOut();
        RoadShowInfoActivity info = openDetail(main, "长三角医疗健康线下路演");
        assertEquals("我要报名", info.btnSign.getText().toString());
        assertEquals("线下", info.tvOnline.getText().toString());
        // The offline address was looked up in the place search: the map popup offers the map apps.
        assertTrue(AppStart.waitFor(() -> info.mapPopup != null));
        info.llLocation.performClick();
        AppStart.settle();
        assertTrue(info.mapPopup.isShowing());
        AppStart.saveScreen(info);
        AppStart.saveView(info.mapPopup.getContentView().getRootView(), "MapPopup");
        info.mapPopup.findViewById(com.rendanex.ztl.R.id.tv_baidu).performClick();
        AppStart.settle();
        // No map app is installed here: the popup's own check falls back to the map's web page.
        Intent map = RoadShowSteps.started(info);
        assertTrue(map.getDataString().startsWith("http://api.map.baidu.com/marker?location=31.2"));
        // The button opens the sign-up with the road show's code; a sign-up elsewhere reloads this screen.
        info.btnSign.performClick();
        AppStart.settle();
        Intent sign = RoadShowSteps.started(info);
        assertEquals(RoadShowSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("RS0003", sign.getStringExtra("roadshowCode"));
        // Cleared so that the wait below can only pass through a new load caused by the posted
        // event, not through the earlier result.
        info.roadShowInfo = null;
        EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_SIGN_SUCC"));
        assertTrue(AppStart.waitFor(() -> info.roadShowInfo != null));
    }

    @Test
    public void detailButtonFollowsStatusOnlineFlagAndRole() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedOut();
        // Each pair is a road-show name and the button text its detail must show; the same text
        // then decides which screen the click must start.
        String[][] cases = {
                {"创新药投融资路演|第一期", "观看直播"},
                {"智能制造路演", "观看回放"},
                {"消费升级路演", "回放正在火速赶来"},
                {"往期线下路演第1期", "活动结束"},
                {"企业服务专场路演", "我要报名"}};
        for (String[] c : cases) {
            RoadShowInfoActivity info = openDetail(main, c[0]);
            // Drains intents queued while opening this detail, so the read after the click sees
            // only what the button started.
            while (shadowOf(info).getNextStartedActivity() != null) {
                // earlier screens' requests
            }
            // The road-show name is the failure message, which identifies the failing case.
            assertEquals(c[0], c[1], info.btnSign.getText().toString());
            if (c[1].equals("活动结束")) assertTrue(AppStart.waitFor(() -> info.mapPopup != null)); // its address is found
            info.btnSign.performClick();
            AppStart.settle();
            Intent next = shadowOf(info).getNextStartedActivity();
            if (c[1].equals("观看回放")) {
                assertEquals(RoadShowVideoActivity.class.getName(), next.getComponent().getClassName());
            } else if (c[1].equals("观看直播")) {
                assertEquals(RoadShowLiveActivity.class.getName(), next.getComponent().getClassName());
            } else if (c[1].equals("我要报名")) {
                assertEquals(RoadShowSignActivity.class.getName(), next.getComponent().getClassName());
            } else {
                // 回放正在火速赶来 and 活动结束 start nothing.
                assertEquals(null, next);
            }
            // Each detail is finished before the next case opens another one from the same main
            // activity.
            info.finish();
        }
        // The invited guest of an announced online road show is taken to the live room instead.
        MainActivity guest = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        RoadShowInfoActivity info = openDetail(guest, "企业服务专场路演");
        // Role 2 is the role this logged-in user holds for that road show; for them the button
        // shows 观看直播 instead of 我要报名.
        assertEquals(2, info.roadShowLiveInfo.getMyRole());
        assertEquals("观看直播", info.btnSign.getText().toString());
    }

    static RoadShowSignActivity openSignUp(MainActivity main) throws Exception {
        RoadShowInfoActivity info = openDetail(main, "长三角医疗健康线下路演");
        info.btnSign.performClick();
        AppStart.settle();
        RoadShowSignActivity sign = RoadShowSteps.next(info, RoadShowSignActivity.class);
        assertEquals("长三角医疗健康线下路演", sign.tvTitle.getText().toString());
        return sign;
    }

    /**
     * Fills every field in form order. The code is typed only after smsCodeId is non-empty, which
     * shows the send request answered, and its value is read from what the server recorded for
     * that phone.
     */
    static void fill(RoadShowSignActivity sign, String phone) throws Exception {
        sign.etName.setText("王芳");
        sign.etPhone.setText(phone);
        sign.tvGetCode.performClick();
        assertTrue(AppStart.waitFor(() -> !sign.smsCodeId.isEmpty()));
        assertEquals("短信验证码发送成功!", RoadShowSteps.toast());
        sign.etCode.setText(RoadShowSteps.smsCode(phone));
        sign.etEmail.setText("wangfang@mail.example");
        sign.etWechat.setText("wf2026");
        sign.etCompanyName.setText("苏州星湖资本管理有限公司");
        sign.etJob.setText("投资总监");
    }

    @Test
    public void j87SignUpIsStoredAndASecondSignUpOfThePhoneIsRefused() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedOut();
        RoadShowSignActivity sign = openSignUp(main);
        AppStart.saveScreen(sign);
        // A number unused elsewhere, so the first submission cannot already be refused as a
        // repeat.
        String phone = RoadShowSteps.freshPhone();
        fill(sign, phone);
        sign.btnPost.performClick();
        RoadShowSteps.expectToast("报名成功");
        // Success closes the form.
        assertTrue(sign.isFinishing());
        // The detail now lists the new participant.
        RoadShowInfoActivity info = openDetail(main, "长三角医疗健康线下路演");
        assertTrue(info.participantList.stream().anyMatch(p -> "王芳".equals(p.getName())));
        // The same phone again: the server refuses it.
        RoadShowSignActivity again = RoadShowSteps.next(clickSign(info), RoadShowSignActivity.class);
        fill(again, phone);
        again.btnPost.performClick();
        RoadShowSteps.expectToast("该手机号已报名");
        // A refusal keeps the form open.
        assertTrue(!again.isFinishing());
    }

    static RoadShowInfoActivity clickSign(RoadShowInfoActivity info) throws InterruptedException {
        info.btnSign.performClick();
        AppStart.settle();
        return info;
    }

    @Test
    public void signUpChecksEachFieldInOrder() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedOut();
        RoadShowSignActivity sign = openSignUp(main);
        // Phone and email appear twice because each gives two hints in turn: empty, then
        // malformed.
        android.widget.EditText[] fields = {sign.etName, sign.etPhone, sign.etPhone, sign.etCode, sign.etEmail, sign.etEmail,
                sign.etWechat, sign.etCompanyName, sign.etJob};
        // Each value clears the hint just asserted and leads to the next. For example, at i = 1
        // the empty phone gives 手机不能为空, then "1380000" (7 digits) is typed, so i = 2 gives the
        // format hint before the full number is set.
        String[] values = {"王芳", "1380000", "13800000009", "123456", "wangfang", "wangfang@mail.example", "wf", "某公司", "总监"};
        String[] hints = {"姓名不能为空", "手机不能为空", "请输入正确的手机号", "验证码不能为空", "邮箱不能为空",
                "请输入正确的邮箱地址", "微信不能为空", "公司全称不能为空", "职位不能为空"};
        for (int i = 0; i < hints.length; i++) {
            // tap waits 550 ms first; without the wait, the app's 500 ms debounce would drop the
            // repeated taps.
            RoadShowSteps.tap(sign.btnPost);
            assertEquals(hints[i], RoadShowSteps.toast());
            fields[i].setText(values[i]);
        }
        // All filled but a code never sent: the server refuses it.
        RoadShowSteps.tap(sign.btnPost);
        RoadShowSteps.expectToast("验证码错误或已过期");
    }

    @Test
    public void j88ProjectApplicationWithDictionariesAreaTreeAndSmsIsStored() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedOut();
        RoadShowActivity list = RoadShowSteps.openRoadShows(main);
        RoadShowSteps.findText(list.titleBar, "项目报名").performClick();
        AppStart.settle();
        SignUpProjectActivity apply = RoadShowSteps.next(list, SignUpProjectActivity.class);
        // The pickers and the round list load asynchronously; the field steps below click them
        // directly.
        assertTrue(AppStart.waitFor(() -> apply.industryPicker != null && apply.areaPicker != null && apply.investTurns != null));
        // The confirm action is the title bar's text view, found by its text.
        View confirm = RoadShowSteps.findText(apply.titleBar, "确定");
        AppStart.saveScreen(apply);
        String[] hints = {"项目名称不能为空", "所属领域不能为空", "公司全称不能为空", "当前轮次不能为空", "项目所在地不能为空",
                "一句话简介不能为空", "一句话简介请不要超过30个字", "项目介绍不能为空", "联系人姓名不能为空", "手机不能为空",
                "请输入正确的手机号", "验证码不能为空"};
        // The loop asserts each hint in the order the form checks them, then fixes only that
        // field, so the next tap gives the next hint.
        for (String hint : hints) {
            RoadShowSteps.tap(confirm);
            assertEquals(hint, RoadShowSteps.toast());
            switch (hint) {
                case "项目名称不能为空": apply.etProjectName.setText("星湖智能传感"); break;
                case "所属领域不能为空":
                    apply.tvProjectCategory.performClick();
                    // Submits the picker's default selection; this default gives the category text
                    // and codes asserted after the loop.
                    apply.industryPicker.submitView.performClick();
                    break;
                case "公司全称不能为空": apply.etProjectCompany.setText("苏州星湖智能传感科技有限公司"); break;
                case "当前轮次不能为空":
                    apply.tvInvestTurn.performClick();
                    AppStart.settle();
                    // Picks the second tag of the group keyed tag_layout_5 in the round popup,
                    // then confirms the popup.
                    apply.investTurnPopup.tagLayouts.get("tag_layout_5").getChildAt(1).performClick();
                    apply.investTurnPopup.okButton.performClick();
                    break;
                case "项目所在地不能为空":
                    apply.tvProjectArea.performClick();
                    apply.areaPicker.submitView.performClick();
                    break;
                // Thirty counting characters plus one more make 31, so the next tap gives the
                // over-30 hint rather than passing.
                case "一句话简介不能为空": apply.etProjectInfo.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多"); break;
                case "一句话简介请不要超过30个字": apply.etProjectInfo.setText("工业传感器芯片"); break;
                case "项目介绍不能为空": apply.etProjectDesc.setText("面向工业现场的高精度传感器芯片与模组。"); break;
                case "联系人姓名不能为空": apply.etContactName.setText("赵磊"); break;
                // Only three digits, so the next check rejects the format.
                case "手机不能为空": apply.etContactPhone.setText("158"); break;
                case "请输入正确的手机号": apply.etContactPhone.setText(RoadShowSteps.freshPhone()); break;
                // 验证码不能为空 fills nothing here; the code is requested and typed after the loop.
                default: break;
            }
            AppStart.settle();
        }
        assertEquals("医疗健康、创新药", apply.tvProjectCategory.getText().toString());
        // The default area selection gives province, city and district names joined together.
        assertEquals("北京市北京市朝阳区", apply.tvProjectArea.getText().toString());
        apply.btnGetCode.performClick();
        assertTrue(AppStart.waitFor(() -> !apply.smsCodeId.isEmpty()));
        apply.etContactCode.setText(RoadShowSteps.smsCode(apply.etContactPhone.getText().toString()));
        RoadShowSteps.tap(confirm);
        RoadShowSteps.expectToast("提交成功");
        assertTrue(apply.isFinishing());
        // The application is found by project name in the stored table.
        com.alibaba.fastjson.JSONObject stored = RoadShowSteps.table("roadShowProjectApplications").stream()
                .filter(r -> "星湖智能传感".equals(r.getString("name"))).findFirst().orElse(null);
        assertNotNull(stored);
        // The stored values are the selected codes joined by commas: two levels for the industry
        // and three for the area.
        assertEquals("1,101", stored.getString("industryCategory"));
        assertEquals("110000,110100,110105", stored.getString("areaCode"));
    }
}

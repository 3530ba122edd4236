/*
 * Robolectric tests for the live road show, reached from the road show list's in-progress tab, and
 * for the screens opened from it: the guest room with TRTC and the IM group, the investor's mic
 * call, the interview live and the replay. The live screen's chat goes through a WebSocket client
 * held by its chat fragment; the tests send through the chat popup, then wait for the message to
 * come back into the fragment's message list and check the server's stored tables through
 * RoadShowSteps.table. Private state of screens, fragments and the TRTCCloud singleton is read by
 * reflection through field. Some tests change server records, such as a muted member list, and
 * reset them at the end.
 */
package com.rendanex.ztl.roadshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowGuideActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowInfoActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowLiveActivity;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowFragment;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveChatFragment;
import com.rendanex.ztl.ui.widget.popup.RoadShowLiveChatPopup;
import com.rendanex.ztl.vo.RoadShowLeaveMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ui.base.WebSocketClient;

/** J89-J92: the live road show, its room, the replay and the interview live; the socket's reconnect. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LiveJobsTest {

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The unchecked cast means a wrong type shows up as a ClassCastException where the
            // caller stores the result.
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The 进行中 tab's play icon of the live road show opens its live screen. */
    static RoadShowLiveActivity openLive(MainActivity main) throws Exception {
        RoadShowActivity list = RoadShowSteps.openRoadShows(main);
        // Tab index 1 is the in-progress tab.
        RoadShowFragment live = RoadShowJobsTest.tab(list, 1);
        assertTrue(AppStart.waitFor(() -> !live.roadShows.isEmpty()));
        // The first laid-out row is the road show that gets opened.
        RoadShowSteps.tap(live.recyclerView.getChildAt(0).findViewById(R.id.iv_play));
        RoadShowLiveActivity activity = RoadShowSteps.next(list, RoadShowLiveActivity.class);
        // Both the live data and the road show data are awaited, so callers get a screen whose
        // first load has finished.
        assertTrue(AppStart.waitFor(() -> activity.liveInfo != null && activity.roadShowInfo != null));
        return activity;
    }

    static List<RoadShowLeaveMsg> chatOf(RoadShowLiveActivity live) {
        // Returns the fragment's own list, not a copy, so later waits see messages as they arrive.
        return field(RoadShowSteps.fragment(live, RoadShowLiveChatFragment.class), "messages");
    }

    static WebSocketClient chatSocket(RoadShowLiveActivity live) {
        // The chat socket client is kept in the fragment's pollTimer field and is null until the
        // fragment creates it.
        return field(RoadShowSteps.fragment(live, RoadShowLiveChatFragment.class), "pollTimer");
    }

    /** Types into the chat popup and taps its send button. */
    static void chat(RoadShowLiveActivity live, String text) throws Exception {
        RoadShowLiveChatFragment fragment = RoadShowSteps.fragment(live, RoadShowLiveChatFragment.class);
        // Tapping the chat box opens the popup; the popup field is read only after this tap.
        RoadShowSteps.tap(fragment.etVideoRoomChat);
        RoadShowLiveChatPopup popup = field(fragment, "chatPopup");
        AppStart.saveView(popup.getContentView().getRootView(), "RoadShowLiveChatPopup");
        popup.chatInput.setText(text);
        RoadShowSteps.tap(popup.sendButton);
    }

    @Test
    public void j89LiveShowsAnnouncementChatsOverTheSocketAndRaisesAHand() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        RoadShowLiveActivity live = openLive(main);
        // The first in-progress row is RS0001.
        assertEquals("RS0001", live.roadShowCode);
        assertTrue(AppStart.waitFor(() -> "欢迎观看创新药投融资路演，提问请先完成实名认证。".equals(live.tvTips.getText().toString())));
        List<RoadShowLeaveMsg> chat = chatOf(live);
        // Sending waits for both the history and a connected socket, otherwise the echo of the new
        // message could be missed.
        assertTrue(AppStart.waitFor(() -> !chat.isEmpty() && chatSocket(live) != null && chatSocket(live).isConnected()));
        assertEquals("各位好，路演马上开始。", chat.get(0).getContent());
        AppStart.saveScreen(live);
        // A message is stored and comes back over the socket to everyone watching, this screen too.
        String text = "请问何时开放提问？" + System.nanoTime() % 1000;
        chat(live, text);
        // The message counts as received only when it is the last one in the list, that is, after
        // it came back over the socket.
        assertTrue(AppStart.waitFor(() -> text.equals(chat.get(chat.size() - 1).getContent())));
        assertTrue(RoadShowSteps.table("roadShowChat").stream().anyMatch(r -> text.equals(r.getString("content"))));
        // An investor raises a hand: the host's invite (type 100) opens the call popup; declining hangs up.
        assertEquals(View.VISIBLE, live.btnCall.getVisibility());
        // The call uses the live screen's own websocketClient, separate from the chat fragment's
        // socket.
        assertTrue(AppStart.waitFor(() -> live.websocketClient.isConnected()));
        RoadShowSteps.tap(live.btnCall);
        assertTrue(AppStart.waitFor(() -> live.callPopup.isShowing()));
        AppStart.saveView(live.callPopup.getContentView().getRootView(), "RoadShowCallPopup");
        // tv_off is the decline button of the call popup.
        RoadShowSteps.tap(live.callPopup.getContentView().findViewById(R.id.tv_off));
        // The latest raised-hand record for M1001 must reach status 2 after declining.
        assertTrue(AppStart.waitFor(() -> hand("M1001").getIntValue("status") == 2));
    }

    static JSONObject hand(String member) {
        List<JSONObject> hands = RoadShowSteps.table("raisedHands");
        // Scans from the end, so the latest record of that member wins.
        for (int i = hands.size() - 1; i >= 0; i--) {
            if (member.equals(hands.get(i).getString("memberCode"))) return hands.get(i);
        }
        // An empty object keeps polling callers working: fastjson's getIntValue gives 0 and
        // getBooleanValue gives false for a missing key.
        return new JSONObject();
    }

    @Test
    public void chatReconnectsWhenTheServerClosesTheSocket() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        RoadShowLiveActivity live = openLive(main);
        assertTrue(AppStart.waitFor(() -> chatSocket(live) != null && chatSocket(live).isConnected()));
        // The server drops every open socket, the chat's included.
        AppStart.server.closeSockets();
        // onClose reopens the socket; a message sent afterwards arrives over the new connection.
        Thread.sleep(300);
        assertTrue(AppStart.waitFor(() -> chatSocket(live).isConnected()));
        // The message list is read after reconnecting, and is still the fragment's live list.
        List<RoadShowLeaveMsg> chat = chatOf(live);
        String text = "重连后的消息" + System.nanoTime() % 1000;
        chat(live, text);
        assertTrue(AppStart.waitFor(() -> text.equals(chat.get(chat.size() - 1).getContent())));
    }

    @Test
    public void liveScreenLeavesByStatusAndAsksForCameraAndMicrophone() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        // Not started: "直播未开始" and the detail; ended: "回放正在火速赶来" and the detail.
        String[][] cases = {{"RS0003", "直播未开始"}, {"RS0005", "回放正在火速赶来"}};
        for (String[] c : cases) {
            // The code is also passed as the name, so only the code decides where the screen goes.
            Intent intent = new Intent(main, RoadShowLiveActivity.class).putExtra("roadShowCode", c[0]).putExtra("roadShowName", c[0]);
            org.robolectric.android.controller.ActivityController<RoadShowLiveActivity> screen =
                    Robolectric.buildActivity(RoadShowLiveActivity.class, intent).setup();
            RoadShowLiveActivity live = screen.get();
            RoadShowSteps.expectToast(c[1]);
            assertTrue(live.isFinishing());
            // The screen hands over to the detail, which receives the same code in its "code"
            // extra.
            Intent info = RoadShowSteps.started(live);
            assertEquals(RoadShowInfoActivity.class.getName(), info.getComponent().getClassName());
            assertEquals(c[0], info.getStringExtra("code"));
            // The finished screen is destroyed, as the system does; alive, the next login's reload ran it again.
            screen.pause().stop().destroy();
        }
        // The guest's room button: camera and microphone refused -> "权限未开启" and no room.
        MainActivity guest = RoadShowSteps.startLoggedIn("13700000003", "hello2026");
        RoadShowLiveActivity live = openLive(guest);
        assertEquals(View.VISIBLE, live.btnPlayRoom.getVisibility());
        RoadShowSteps.tap(live.btnPlayRoom);
        // The permission request goes through a headless fragment added under the tag
        // "RxPermissions"; its result is delivered by hand.
        androidx.fragment.app.Fragment requester = live.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        requester.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{-1, -1});
        AppStart.settle();
        RoadShowSteps.expectToast("权限未开启");
        Intent next;
        // Every started intent is drained, and none may open the room.
        while ((next = shadowOf(live).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !RoadShowGuideActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    static void grantCameraAndMicrophone() {
        // Granted before opening the live screen, so the room button goes straight to the room
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    static Object trtcRoom() {
        // Reads roomParams from the TRTCCloud singleton; the tests wait for it to be non-null as
        // the sign that a room was entered.
        return field(com.tencent.trtc.TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()), "roomParams");
    }

    @Test
    public void j90GuestRoomEntersTrtcWithTheUserSigChatsInTheImGroupAndObeysTheHostsMute() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13700000003", "hello2026");
        grantCameraAndMicrophone();
        RoadShowLiveActivity live = openLive(main);
        RoadShowSteps.tap(live.btnPlayRoom);
        RoadShowGuideActivity room = RoadShowSteps.next(live, RoadShowGuideActivity.class);
        assertTrue(AppStart.waitFor(() -> trtcRoom() != null));
        // The expected signature is built from the member code and its hash in hex, so it matches
        // only if the room got the signature made for M1003.
        assertEquals("sig-M1003-" + Integer.toHexString("M1003".hashCode()), field(room, "userSig"));
        assertEquals(10001, (int) (Integer) field(room, "trtcRoomId"));
        // The room's windows: the host in the main one.
        assertTrue(AppStart.waitFor(() -> "M1002".equals(field(room, "mainUserId"))));
        AppStart.saveScreen(room);
        // Inner chat: the IM group through the IM stand-in.
        com.rendanex.ztl.ui.fragment.roadshow.RoadShowRoomIMFragment im =
                RoadShowSteps.fragment(room, com.rendanex.ztl.ui.fragment.roadshow.RoadShowRoomIMFragment.class);
        // The IM conversation must exist before any send is tried.
        assertTrue(AppStart.waitFor(() -> im.conversation != null));
        com.rendanex.ztl.ui.widget.popup.RoadShowLiveRoomPopup inner = field(room, "innerChatPopup");
        RoadShowSteps.tap(room.findViewById(R.id.et_play_room_chat));
        AppStart.saveView(inner.getContentView().getRootView(), "RoadShowLiveRoomPopup");
        // An empty message is refused with a toast.
        inner.chatInput.setText("");
        RoadShowSteps.tap(inner.sendButton);
        RoadShowSteps.expectToast("消息不能为空");
        StringBuilder longText = new StringBuilder();
        // 101 characters, one over the 100-character limit the toast below names.
        for (int i = 0; i < 101; i++) longText.append('字');
        inner.chatInput.setText(longText);
        RoadShowSteps.tap(inner.sendButton);
        RoadShowSteps.expectToast("聊天消息不能超过100个字");
        inner.chatInput.setText("嘉宾就位，准备开始。");
        RoadShowSteps.tap(inner.sendButton);
        // Either the text shows in the list or the message list is no longer empty.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(im.recyclerView, "嘉宾就位，准备开始。")
                || im.messages.size() > 0));
        // Logged out of IM, the send fails.
        com.tencent.imsdk.TIMManager.getInstance().logout(new com.tencent.imsdk.TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        inner.chatInput.setText("还在吗？");
        RoadShowSteps.tap(inner.sendButton);
        RoadShowSteps.expectToast("发送失败，请重试!");
        // The host closes the guest's microphone: the next status poll forbids opening it.
        RoadShowSteps.table("roadShows").stream().filter(r -> "RS0001".equals(r.getString("code"))).findFirst().get()
                .put("mutedMemberCodes", "M1003");
        assertTrue(AppStart.waitFor(() -> (Boolean) field(room, "micForbidden")));
        RoadShowSteps.tap(room.findViewById(R.id.ll_mic));
        RoadShowSteps.expectToast("您的麦克风已被主持人关闭，暂时无法开启");
        // The mute is cleared so the record does not stay muted for the other tests that read
        // RS0001.
        RoadShowSteps.table("roadShows").stream().filter(r -> "RS0001".equals(r.getString("code"))).findFirst().get()
                .put("mutedMemberCodes", "");
    }

    @Test
    public void j90InvitedInvestorJoinsTheMic() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        grantCameraAndMicrophone();
        RoadShowLiveActivity live = openLive(main);
        assertTrue(AppStart.waitFor(() -> live.websocketClient.isConnected()));
        RoadShowSteps.tap(live.btnCall);
        assertTrue(AppStart.waitFor(() -> live.callPopup.isShowing()));
        // tv_call accepts the invite, and the live screen starts the room with isCall set.
        RoadShowSteps.tap(live.callPopup.getContentView().findViewById(R.id.tv_call));
        Intent call = RoadShowSteps.started(live);
        assertTrue(call.getBooleanExtra("isCall", false));
        // The started intent is only recorded by Robolectric, so the room is built from it by
        // hand.
        RoadShowGuideActivity room = Robolectric.buildActivity(RoadShowGuideActivity.class, call).setup().get();
        // The server marks M1001's hand as joined once the room connects as a caller.
        assertTrue(AppStart.waitFor(() -> hand("M1001").getBooleanValue("joined")));
        assertTrue(AppStart.waitFor(() -> trtcRoom() != null));
        // The call controls show only in a room opened as a call.
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_call).getVisibility());
        assertTrue(AppStart.waitFor(() -> "M1002".equals(field(room, "mainUserId"))));
        AppStart.saveView(room.getWindow().getDecorView(), "RoadShowGuideCall");
        // The host hangs the investor up (from the host's console, as the host): the socket's
        // hang-up (type 102) reaches the live screen, and the room offers to leave.
        MessageJobsTest.callAs("13900000002", "pass2468", "roadshow/trtc/lianmai/hangup", "{\"fromType\":\"2\",\"userCode\":\"M1001\"}");
        com.rendanex.ztl.ui.widget.popup.RoadShowCallOffPopup off = field(room, "callOffPopup");
        assertTrue(AppStart.waitFor(off::isShowing));
        AppStart.saveView(off.getContentView().getRootView(), "RoadShowCallOffPopup");
        // After the hang-up the hand record is at status 2, the same status a decline leaves.
        assertEquals(2, hand("M1001").getIntValue("status"));
    }

    @Test
    public void j92InterviewLiveEntersTheTrtcRoomWithTheUserSig() throws Exception {
        RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        // Opened as the start command's -Dscreen would open it (no caller in the app).
        com.rendanex.ztl.ui.activity.equity.InterviewLiveActivity interview = Robolectric.buildActivity(
                com.rendanex.ztl.ui.activity.equity.InterviewLiveActivity.class,
                AppStart.screenIntent("com.rendanex.ztl.ui.activity.equity.InterviewLiveActivity", "")).setup().get();
        assertTrue(AppStart.waitFor(() -> interview.mTRTCParams != null && trtcRoom() != null));
        // The TRTC user is the logged-in member M1001.
        assertEquals("M1001", interview.mTRTCParams.userId);
        AppStart.saveScreen(interview);
        // Same signature format as the guest room, built from M1001.
        assertEquals("sig-M1001-" + Integer.toHexString("M1001".hashCode()), interview.mTRTCParams.userSig);
    }

    /** Taps the 问答 tab (the second) and answers its fragment. */
    static com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveQAFragment qaOf(androidx.fragment.app.FragmentActivity activity)
            throws InterruptedException {
        androidx.viewpager.widget.ViewPager pager = field(activity, "viewPager");
        // Index 1 is the Q&A page; the fragment is looked up only after the pager settles.
        pager.setCurrentItem(1);
        AppStart.settle();
        return RoadShowSteps.fragment(activity, com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveQAFragment.class);
    }

    /** Types into the Q&A box (as its popups hand the text back) and taps its send button. */
    static void qaSend(com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveQAFragment qa, String text) throws InterruptedException {
        // Text is set straight into the box, bypassing the question and answer popups that
        // normally fill it.
        qa.etVideoRoomChat.setText(text);
        RoadShowSteps.tap(qa.btnVideoRoomSend);
    }

    @Test
    public void chatAndQuestionChecksAndTheHostsAnswer() throws Exception {
        // Logged out: the chat asks for a login.
        MainActivity out = RoadShowSteps.startLoggedOut();
        RoadShowLiveActivity live = openLive(out);
        RoadShowLiveChatFragment chatTab = RoadShowSteps.fragment(live, RoadShowLiveChatFragment.class);
        AppStart.saveView(live.getWindow().getDecorView(), "RoadShowLiveLoggedOut");
        // With no user, the send tap asks for a login before any length check.
        RoadShowSteps.tap(chatTab.btnVideoRoomSend);
        RoadShowSteps.expectToast("请先登录");
        // An investor with a real name: empty and over 100 refused; a question goes to review.
        MainActivity main = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        // A fresh live screen for the logged-in investor replaces the logged-out one.
        live = openLive(main);
        chatTab = RoadShowSteps.fragment(live, RoadShowLiveChatFragment.class);
        chatTab.etVideoRoomChat.setText("");
        RoadShowSteps.tap(chatTab.btnVideoRoomSend);
        RoadShowSteps.expectToast("聊天消息不能为空");
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 101; i++) longText.append('字');
        chatTab.etVideoRoomChat.setText(longText);
        RoadShowSteps.tap(chatTab.btnVideoRoomSend);
        RoadShowSteps.expectToast("聊天消息不能超过100个字");
        com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveQAFragment qa = qaOf(live);
        assertTrue(AppStart.waitFor(() -> !qa.questionList.isEmpty()));
        // This account sees the asker's view, not the answer view.
        assertTrue(!qa.answerMode);
        AppStart.saveView(live.getWindow().getDecorView(), "RoadShowLiveQA");
        RoadShowSteps.tap(qa.etVideoRoomChat);
        AppStart.saveView(qa.questionPopup.getContentView().getRootView(), "RoadShowLiveQPopup");
        // The popup is only captured and closed; text is sent through qaSend instead.
        qa.questionPopup.dismiss();
        qaSend(qa, "");
        RoadShowSteps.expectToast("提问内容不能为空");
        String question = "本轮估值多少？" + System.nanoTime() % 1000;
        qaSend(qa, question);
        RoadShowSteps.expectToast("提问成功，请等待审核！");
        JSONObject asked = RoadShowSteps.table("roadShowQuestions").stream().filter(r -> question.equals(r.getString("question")))
                .findFirst().orElse(null);
        // A new question is stored with status 0, the status meant by the toast's pending review.
        assertEquals(0, asked.getIntValue("status"));
        // The asker's own list shows the question right after it is stored.
        assertTrue(AppStart.waitFor(() -> qa.questionList.stream().anyMatch(q -> question.equals(q.getQuestion()))));
        // The guest of the road show, logging in from the Q&A tab, answers: a question must be selected first.
        MainActivity guest = RoadShowSteps.startLoggedOut();
        RoadShowLiveActivity room = openLive(guest);
        com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveQAFragment answer = qaOf(room);
        // Logging in from the Q&A tab opens the login screen, and the same live screen then
        // reloads as the guest.
        RoadShowSteps.tap(answer.tvLogin);
        RoadShowSteps.logIn(RoadShowSteps.next(room, com.rendanex.ztl.ui.activity.login.LoginActivity.class), "13700000003", "hello2026");
        assertTrue("questions listed", AppStart.waitFor(() -> !answer.questionList.isEmpty()));
        assertTrue("answer mode", AppStart.waitFor(() -> answer.answerMode));
        assertTrue("guest role", AppStart.waitFor(() -> room.liveInfo.getMyRole() == 2)); // the screen's own reload on LOGIN_SUCCESS
        // An empty answer is refused before the selection check.
        qaSend(answer, "");
        RoadShowSteps.expectToast("回答内容不能为空");
        qaSend(answer, "主要用于临床三期。");
        // A non-empty answer with no question selected is refused.
        RoadShowSteps.expectToast("请选择回答的问题");
        // Selecting the row opens the answer popup, and the next send answers that question.
        RoadShowSteps.clickRow(answer.recyclerView, "康睿生物的核心管线进展如何？");
        AppStart.saveView(answer.answerPopup.getContentView().getRootView(), "RoadShowLiveAPopup");
        qaSend(answer, "二期临床已完成入组。");
        // The answer lands on question Q0001 in the server's store.
        assertTrue(AppStart.waitFor(() -> "二期临床已完成入组。".equals(
                Store_find("roadShowQuestions", "Q0001").getString("answer"))));
    }

    static JSONObject Store_find(String table, String id) {
        // An empty object when no row matches, so getString gives null and the waiting equals
        // check stays false.
        return RoadShowSteps.table(table).stream().filter(r -> id.equals(r.getString("id"))).findFirst().orElse(new JSONObject());
    }

    @Test
    public void j91ReplayPlaysBothStreamsAndCountsHeat() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13700000003", "hello2026");
        // The heat is read before viewing so the increase of exactly one can be checked.
        int heat = RoadShowSteps.table("roadShows").stream().filter(r -> "RS0004".equals(r.getString("code"))).findFirst().get().getIntValue("heat");
        RoadShowActivity list = RoadShowSteps.openRoadShows(main);
        // Tab index 2 is the ended tab.
        RoadShowFragment ended = RoadShowJobsTest.tab(list, 2);
        assertTrue(AppStart.waitFor(() -> !ended.roadShows.isEmpty()));
        RoadShowSteps.clickRow(ended.recyclerView, "智能制造路演");
        RoadShowInfoActivity info = RoadShowSteps.next(list, RoadShowInfoActivity.class);
        // For an ended road show the detail button reads 观看回放 once loaded.
        assertTrue(AppStart.waitFor(() -> "观看回放".equals(info.btnSign.getText().toString())));
        RoadShowSteps.tap(info.btnSign);
        com.rendanex.ztl.ui.activity.roadshow.RoadShowVideoActivity replay =
                RoadShowSteps.next(info, com.rendanex.ztl.ui.activity.roadshow.RoadShowVideoActivity.class);
        assertTrue(AppStart.waitFor(() -> replay.liveInfo != null));
        assertTrue(AppStart.waitFor(() -> "本场路演回放已上线。".equals(replay.tvTips.getText().toString())));
        AppStart.saveScreen(replay);
        // The primary and secondary players each get their own replay file for RS0004.
        assertEquals("http://127.0.0.1/replay/RS0004-main.mp4", String.valueOf((Object) field(replay.playerView.primaryVideoView, "uri")));
        assertEquals("http://127.0.0.1/replay/RS0004-head.mp4", String.valueOf((Object) field(replay.playerView.secondaryVideoView, "uri")));
        // Opening the replay adds one to the stored heat.
        assertTrue(AppStart.waitFor(() -> RoadShowSteps.table("roadShows").stream()
                .filter(r -> "RS0004".equals(r.getString("code"))).findFirst().get().getIntValue("heat") == heat + 1));
        // Chat and Q&A as live: the history, the questions; asking without a real name is refused.
        RoadShowLiveChatFragment chatTab = RoadShowSteps.fragment(replay, RoadShowLiveChatFragment.class);
        assertTrue(AppStart.waitFor(() -> !((List<?>) field(chatTab, "messages")).isEmpty()));
        com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveQAFragment qa = qaOf(replay);
        // The Q&A tab on the replay lists questions as on the live screen.
        assertTrue(AppStart.waitFor(() -> qa.questionList.stream().anyMatch(q -> "Q0003".equals(q.getId()))));
        qaSend(qa, "产能如何？");
        // This account has no verified real name, so its question is refused.
        RoadShowSteps.expectToast("请先进行实名认证");
        // Real name sent for review (the app's own event): the tips say it is pending.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.rendanex.ztl.vo.MessageEvent("REALNAME_POST_SUCCESS"));
        AppStart.settle();
        // After the event the Q&A tips switch to the review-pending text.
        assertEquals("实名认证审核中", qa.tvTips.getText().toString());
    }
}

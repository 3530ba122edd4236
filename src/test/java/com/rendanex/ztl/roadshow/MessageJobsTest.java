/*
 * Robolectric tests that drive the app's message screens against the local test server
 * (AppStart.server) and read its stored "messages" table to check the results. The screens covered
 * are the conversation list, system messages and the one-to-one chat, plus the send limit, the
 * JPush receiver's routing and the push service's registration. Static helpers are shared across
 * tests: one opens the list or the chat, one posts as another member over HTTP, and others build
 * push intents and read Robolectric's record of started activities. Push tests call drainStarted
 * before MyReceiver.onReceive, so that lastStack or getNextStartedActivity sees only what the push
 * started. The logins map to member codes as the checks use them: 13800000001 is M1001,
 * 13900000002 is M1002 (李华) and 13700000003 is M1003.
 */
package com.rendanex.ztl.roadshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.MsgActivity;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.MsgSystemActivity;
import com.rendanex.ztl.ui.activity.SplashActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.fragment.IndexFragmentNew;
import com.rendanex.ztl.ui.fragment.MineFragment;
import com.rendanex.ztl.ui.service.MyReceiver;
import com.rendanex.ztl.ui.service.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** J93-J95 (conversations, system messages, chat) and J113-J114 (push receiver and service). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MessageJobsTest {

    /** The home tab's message icon. */
    static void tapHomeMessages(MainActivity main) throws InterruptedException {
        // getView() is null until the fragment has created its view, so main must already be set
        // up with the home fragment attached.
        IndexFragmentNew home = RoadShowSteps.fragment(main, IndexFragmentNew.class);
        RoadShowSteps.tap(home.getView().findViewById(R.id.btnMsg));
    }

    /**
     * Counts a row only when all three hold: its receiverCode is member, its sessionCode matches
     * and its readFlag is 0. For example, once M1001 has opened chat SS0001, unread("M1001",
     * "SS0001") falls to 0.
     */
    static long unread(String member, String sessionCode) {
        return RoadShowSteps.table("messages").stream().filter(r -> member.equals(r.getString("receiverCode"))
                && sessionCode.equals(r.getString("sessionCode")) && r.getIntValue("readFlag") == 0).count();
    }

    @Test
    public void j93ConversationsFromTheHomeIconOpenSystemAndCustomerMessages() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        tapHomeMessages(main);
        MsgActivity msgs = RoadShowSteps.next(main, MsgActivity.class);
        // The list is filled from the server asynchronously, so this waits for at least the system
        // conversation and one customer conversation.
        assertTrue(AppStart.waitFor(() -> msgs.msgList.size() >= 2));
        // The system conversation (systemFlag 1) is expected at the top of the list.
        assertEquals(1, msgs.msgList.get(0).getSystemFlag());
        // The header leaves 正在刷新... once the list is in.
        assertTrue(AppStart.waitFor(() -> msgs.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
        AppStart.saveScreen(msgs);
        // clickRow picks the row by its visible text, and started then returns the intent that the
        // click started.
        RoadShowSteps.clickRow(msgs.recyclerView, "系统消息");
        Intent system = RoadShowSteps.started(msgs);
        assertEquals(MsgSystemActivity.class.getName(), system.getComponent().getClassName());
        assertEquals("SY1001", system.getStringExtra("sessionCode"));
        // A customer conversation must hand the chat screen its session, the other member's code
        // and type, the name and the project, because the chat is built from these extras.
        RoadShowSteps.clickRow(msgs.recyclerView, "李华");
        Intent chat = RoadShowSteps.started(msgs);
        assertEquals(MsgCustomerActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("SS0001", chat.getStringExtra("sessionCode"));
        assertEquals("M1002", chat.getStringExtra("receiveObjCode"));
        assertEquals("1", chat.getStringExtra("receiveObjType"));
        assertEquals("李华", chat.getStringExtra("oppositeName"));
        assertEquals("DP0001", chat.getStringExtra("projectCode"));
        assertEquals("康睿生物", chat.getStringExtra("projectName"));
    }

    @Test
    public void messageIconsAreBehindTheLoginGate() throws Exception {
        // Logged out, the home message icon starts LoginActivity instead of the message list.
        MainActivity main = RoadShowSteps.startLoggedOut();
        tapHomeMessages(main);
        assertEquals(LoginActivity.class.getName(), RoadShowSteps.started(main).getComponent().getClassName());
        // Mine's icon: the tab itself asks for the login first; once logged in the icon opens the list.
        MainActivity in = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        // Tab index 5 is the tab holding MineFragment, whose ivMsg is tapped next.
        AppStart.clickTab(in, 5);
        RoadShowSteps.tap(RoadShowSteps.fragment(in, MineFragment.class).ivMsg);
        assertEquals(MsgActivity.class.getName(), RoadShowSteps.started(in).getComponent().getClassName());
    }

    @Test
    public void j94SystemMessagesArePagedAndMarkedReadOnTheServer() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13900000002", "pass2468");
        AppStart.clickTab(main, 5);
        RoadShowSteps.tap(RoadShowSteps.fragment(main, MineFragment.class).ivMsg);
        MsgActivity msgs = RoadShowSteps.next(main, MsgActivity.class);
        assertTrue(AppStart.waitFor(() -> !msgs.msgList.isEmpty()));
        RoadShowSteps.clickRow(msgs.recyclerView, "系统消息");
        MsgSystemActivity system = RoadShowSteps.next(msgs, MsgSystemActivity.class);
        // Counted once from the store, so the wait below passes only when the screen holds every
        // stored SY1002 message, across all pages.
        long inStore = RoadShowSteps.table("messages").stream().filter(r -> "SY1002".equals(r.getString("sessionCode"))).count();
        assertTrue(AppStart.waitFor(() -> system.messages.size() == inStore));
        assertEquals("路演活动“企业服务专场路演”将于12月28日开始。", system.messages.get(0).getMessageContent());
        AppStart.saveScreen(system);
        // Reading the system messages must clear M1002's unread flags for SY1002 on the server,
        // not just on screen.
        assertTrue(AppStart.waitFor(() -> unread("M1002", "SY1002") == 0));
    }

    /**
     * Shared by the chat tests. It opens the list from the home icon and taps the 李华 row, which
     * starts the chat for session SS0001.
     */
    static MsgCustomerActivity openChatWithLiHua(MainActivity main) throws Exception {
        tapHomeMessages(main);
        MsgActivity msgs = RoadShowSteps.next(main, MsgActivity.class);
        assertTrue(AppStart.waitFor(() -> msgs.msgList.size() >= 2));
        RoadShowSteps.clickRow(msgs.recyclerView, "李华");
        return RoadShowSteps.next(msgs, MsgCustomerActivity.class);
    }

    @Test
    public void j95ChatListsMarksReadSendsAndReloadsOnAPush() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        MsgCustomerActivity chat = openChatWithLiHua(main);
        // The seeded chat holds at least three messages, and the last entry in the list is the
        // newest one shown.
        assertTrue(AppStart.waitFor(() -> chat.msgList.size() >= 3));
        assertEquals("已通过邮件发送，请查收。", chat.msgList.get(chat.msgList.size() - 1).getMessageContent());
        // Opening the chat marks M1001's received messages in SS0001 as read on the server.
        assertTrue(AppStart.waitFor(() -> unread("M1001", "SS0001") == 0));
        AppStart.saveScreen(chat);
        // Empty is refused; a VIP sends at once and the message is listed.
        chat.etMsg.setText("   ");
        RoadShowSteps.tap(chat.btnSend);
        RoadShowSteps.expectToast("留言信息不能为空");
        // The nanoTime suffix makes the text unique, so the lookup in the table finds exactly this
        // message.
        String text = "周三下午方便通话吗？" + System.nanoTime();
        chat.etMsg.setText(text);
        RoadShowSteps.tap(chat.btnSend);
        assertTrue(AppStart.waitFor(() -> text.equals(chat.msgList.get(chat.msgList.size() - 1).getMessageContent())));
        // A senderFlag of 1 marks a message sent by the logged-in member.
        assertEquals(1, chat.msgList.get(chat.msgList.size() - 1).getSenderFlag());
        // Stored for the other side, unread.
        JSONObject stored = RoadShowSteps.table("messages").stream().filter(r -> text.equals(r.getString("messageContent")))
                .findFirst().orElse(null);
        // The message is stored for the other side, M1002, with readFlag 0 until 李华 reads it.
        assertEquals("M1002", stored.getString("receiverCode"));
        assertEquals(0, stored.getIntValue("readFlag"));
        // A push of the other side's answer reloads the chat (JPush hands MyReceiver the broadcast).
        int before = chat.msgList.size();
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        received.putExtra("cn.jpush.android.TITLE", "新消息");
        received.putExtra("cn.jpush.android.MESSAGE", "李华给您留言");
        // The answer is stored before the broadcast, so the reload the push triggers finds exactly
        // one more message.
        storeAnswerFromLiHua();
        // The receiver is called directly with the intent that JPush would broadcast.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), received);
        assertTrue(AppStart.waitFor(() -> chat.msgList.size() == before + 1));
        // The new last message came from 李华, so its senderFlag is 0.
        assertEquals(0, chat.msgList.get(chat.msgList.size() - 1).getSenderFlag());
    }

    @Test
    public void chatRowsShowOnlyTheirSendersSide() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        MsgCustomerActivity chat = openChatWithLiHua(main);
        // Both counts are needed: the data arriving does not mean the RecyclerView has laid out
        // its rows.
        assertTrue(AppStart.waitFor(() -> chat.msgList.size() >= 3 && chat.recyclerView.getChildCount() >= 3));
        // Each row shows its message on its sender's side; the other side's bubble and head are hidden.
        for (int i = 0; i < chat.recyclerView.getChildCount(); i++) {
            android.view.View row = chat.recyclerView.getChildAt(i);
            // Each child is mapped to its adapter position, because visible children need not
            // start at position 0.
            com.rendanex.ztl.vo.MsgOne one = chat.msgList.get(chat.recyclerView.getChildAdapterPosition(row));
            boolean mine = one.getSenderFlag() == 1;
            // Own messages use tv_msg2 and riv_head2 while the other side uses tv_msg1 and
            // riv_head1, so each row must show exactly one bubble.
            android.widget.TextView shown = row.findViewById(mine ? R.id.tv_msg2 : R.id.tv_msg1);
            assertTrue(shown.isShown());
            assertEquals(one.getMessageContent(), shown.getText().toString());
            assertFalse(row.findViewById(mine ? R.id.tv_msg1 : R.id.tv_msg2).isShown());
            assertFalse(row.findViewById(mine ? R.id.riv_head1 : R.id.riv_head2).isShown());
        }
    }

    /** 李华's answer, stored as the server stores a message (through its own endpoint, logged in as her). */
    static void storeAnswerFromLiHua() throws Exception {
        // Posted as 13900000002 (李华, M1002), so the server stores it as sent by her to M1001 in
        // SS0001.
        callAs("13900000002", "pass2468", "session/leavemsg/add", "{\"sessionCode\":\"SS0001\",\"leaveMessageContent\":\"好的，周三下午三点。\"}");
    }

    /** A request another user's app (or console) makes: logged in as that user, a JSON body posted. */
    static String callAs(String telephone, String password, String path, String json) throws Exception {
        // Every path is relative to /app/ on the test server's current port.
        String base = "http://127.0.0.1:" + AppStart.server.getPort() + "/app/";
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.MediaType type = okhttp3.MediaType.parse("application/json");
        // Each call logs in first. string() reads the whole body and closes it, and a login body
        // without a data object makes the token line throw.
        String login = client.newCall(new okhttp3.Request.Builder().url(base + "auth/login")
                .post(okhttp3.RequestBody.create(type, "{\"telephone\":\"" + telephone + "\",\"password\":\"" + password + "\"}"))
                .build()).execute().body().string();
        String token = com.alibaba.fastjson.JSON.parseObject(login).getJSONObject("data").getString("accessToken");
        // The token goes into Authorization as is, without a scheme prefix. try-with-resources
        // closes the response even if reading the body fails.
        try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder().url(base + path).header("Authorization", token)
                .post(okhttp3.RequestBody.create(type, json)).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void sendAbilityCheckOffersVipOrSendingAnywayOncePerDay() throws Exception {
        MainActivity main = RoadShowSteps.startLoggedIn("13700000003", "hello2026");
        // Opened by another area's screen with the other member's code only: the session code is fetched.
        Intent intent = new Intent(main, MsgCustomerActivity.class);
        intent.putExtra("receiveObjCode", "M1002");
        intent.putExtra("receiveObjType", "1");
        intent.putExtra("oppositeName", "李华");
        // The activity is built directly from an intent with no sessionCode, as another screen
        // would open it, so it must fetch the session itself.
        MsgCustomerActivity chat = Robolectric.buildActivity(MsgCustomerActivity.class, intent).setup().get();
        assertTrue(AppStart.waitFor(() -> chat.sessionCode != null));
        // If M1003 has any stored message, the one allowed send is treated as used and skipped, so
        // the test works either way.
        boolean sentToday = RoadShowSteps.table("messages").stream().anyMatch(r -> "M1003".equals(r.getString("senderCode")));
        if (!sentToday) {
            // Not a VIP, but nothing sent yet today: allowed at once.
            chat.etMsg.setText("您好，我对康睿生物感兴趣。");
            RoadShowSteps.tap(chat.btnSend);
            // A fresh session for M1003 starts empty, so the first allowed send leaves exactly one
            // message.
            assertTrue(AppStart.waitFor(() -> chat.msgList.size() == 1));
        }
        int before = chat.msgList.size();
        // Again the same day: the server says no, the popup offers VIP or sending anyway.
        chat.etMsg.setText("请问方便发一份BP吗？");
        RoadShowSteps.tap(chat.btnSend);
        // The second send of the day is refused by the server, and the refusal shows the tips
        // popup instead of adding the message.
        assertTrue(AppStart.waitFor(() -> chat.tipsPopup.isShowing()));
        AppStart.saveView(chat.tipsPopup.getContentView().getRootView(), "ChatTipsPopup");
        // btn_vip leads to MyVipActivity. Sending again must bring the popup back, since nothing
        // was sent.
        RoadShowSteps.tap(chat.tipsPopup.getContentView().findViewById(R.id.btn_vip));
        assertEquals(MyVipActivity.class.getName(), RoadShowSteps.started(chat).getComponent().getClassName());
        RoadShowSteps.tap(chat.btnSend);
        assertTrue(AppStart.waitFor(() -> chat.tipsPopup.isShowing()));
        // btn_send sends despite the limit, and the list then grows by exactly one.
        RoadShowSteps.tap(chat.tipsPopup.getContentView().findViewById(R.id.btn_send));
        assertTrue(AppStart.waitFor(() -> chat.msgList.size() == before + 1));
        assertEquals("请问方便发一份BP吗？", chat.msgList.get(chat.msgList.size() - 1).getMessageContent());
    }

    static Intent opened(String extra) {
        // Builds the broadcast JPush sends when a notification is tapped, with the routing data as
        // a JSON string in its EXTRA.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.putExtra("cn.jpush.android.TITLE", "新消息");
        intent.putExtra("cn.jpush.android.MESSAGE", "您有一条新消息");
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        return intent;
    }

    /**
     * With pushType 1 and systemFlag 0, the push routes to a customer chat. Its fields match the
     * chat extras checked in j93.
     */
    static final String CUSTOMER_PUSH = "{\"pushType\":1,\"systemFlag\":0,\"sessionCode\":\"SS0001\",\"oppositeCode\":\"M1002\","
            + "\"oppositeType\":1,\"oppositeName\":\"李华\",\"projectCode\":\"DP0001\",\"projectName\":\"康睿生物\"}";

    @Test
    public void j113OpenedPushWithTheAppAliveStacksMainAndTheChat() throws Exception {
        RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        Context app = RuntimeEnvironment.getApplication();
        drainStarted();
        new MyReceiver().onReceive(app, opened(CUSTOMER_PUSH));
        // The app is alive, so the push starts a two-screen stack: MainActivity underneath and the
        // chat on top.
        Intent[] stack = lastStack();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(MsgCustomerActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("SS0001", stack[1].getStringExtra("sessionCode"));
        assertEquals("M1002", stack[1].getStringExtra("receiveObjCode"));
    }

    /** Records the bus commands it hears (EventBus calls public subscribers of public classes). */
    public static class EventLog {
        /**
         * Holds commands in the order they were posted.
         */
        public final List<String> seen = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(com.rendanex.ztl.vo.MessageEvent event) {
            seen.add(event.getCmd());
        }
    }

    /**
     * getNextStartedActivity removes each intent it returns, so the empty loop runs until
     * Robolectric's queue of started activities is empty.
     */
    static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the push
        }
    }

    /** The two intents startActivities was given last: [bottom, top] (Robolectric hands back the latest first). */
    static Intent[] lastStack() {
        // Robolectric returns the latest intent first, so the top screen is read before the bottom
        // one.
        Intent top = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent bottom = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fewer than two started intents means no stack was started, and the test fails naming
        // what was found.
        if (top == null || bottom == null) throw new AssertionError("no stack: " + bottom + ", " + top);
        return new Intent[]{bottom, top};
    }

    @Test
    public void pushRoutingByPushTypeSystemFlagAndLogin() throws Exception {
        RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        Context app = RuntimeEnvironment.getApplication();
        drainStarted();
        // With systemFlag 1, the push routes to MsgSystemActivity with the system session code.
        new MyReceiver().onReceive(app, opened("{\"pushType\":1,\"systemFlag\":1,\"sessionCode\":\"SY1001\"}"));
        Intent[] stack = lastStack();
        assertEquals(MsgSystemActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("SY1001", stack[1].getStringExtra("sessionCode"));
        // pushType 2 opens nothing.
        drainStarted();
        // pushType 2 starts no activity at all.
        new MyReceiver().onReceive(app, opened("{\"pushType\":2,\"systemFlag\":0}"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Logged out: the login screen on top of the main screen.
        RoadShowSteps.startLoggedOut();
        drainStarted();
        new MyReceiver().onReceive(app, opened(CUSTOMER_PUSH));
        assertEquals(LoginActivity.class.getName(), lastStack()[1].getComponent().getClassName());
        // Received notifications post the read and received events (badge and chat reload).
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        EventLog listener = new EventLog();
        List<String> seen = listener.seen;
        bus.register(listener);
        // A received notification with no extras posts no events.
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        assertTrue(seen.isEmpty()); // no extras: nothing
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        received.putExtra("cn.jpush.android.MESSAGE", "您有一条新消息");
        new MyReceiver().onReceive(app, received);
        // The listener is unregistered before the assertion, so a failed check does not leave it
        // on the default bus for later tests.
        bus.unregister(listener);
        // Both events are posted in this order: the read event first, for the badge, then the
        // received event, for the chat reload.
        assertEquals(java.util.Arrays.asList("MSG_READ_SUCCESS", "MSG_RECEIVED_SUCCESS"), seen);
    }

    @Test
    public void j113OpenedPushWithTheAppNotRunningGoesThroughSplashAndMainToTheChat() throws Exception {
        RoadShowSteps.startLoggedIn("13800000001", "abc123456");
        Context app = RuntimeEnvironment.getApplication();
        // The app's process is gone: Android lists no running process of it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        drainStarted();
        new MyReceiver().onReceive(app, opened(CUSTOMER_PUSH));
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The splash screen gets the push data in EXTRA_BUNDLE, with type "msg" marking a message
        // push.
        Bundle bundle = launch.getBundleExtra("EXTRA_BUNDLE");
        assertEquals("msg", bundle.getString("type"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // This advances the main looper by three seconds so the splash screen's delayed step runs
        // and starts MainActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        MainActivity main = RoadShowSteps.next(splash, MainActivity.class);
        // The chain of next calls checks that each screen starts the following one, ending in the
        // chat for SS0001.
        MsgActivity msgs = RoadShowSteps.next(main, MsgActivity.class);
        MsgCustomerActivity chat = RoadShowSteps.next(msgs, MsgCustomerActivity.class);
        assertEquals("SS0001", chat.sessionCode);
        assertTrue(AppStart.waitFor(() -> !chat.msgList.isEmpty()));
    }

    @Test
    public void j114PushServiceIsRegisteredAndStartsOnTheJPushBase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Only services in the app's own package that answer the JPush user-service action are
        // listed.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        assertEquals(PushService.class.getName(), services.get(0).serviceInfo.name);
        // It must be registered unexported, as the only match.
        assertFalse(services.get(0).serviceInfo.exported);
        ServiceController<PushService> controller = Robolectric.buildService(PushService.class,
                new Intent("cn.jiguang.user.service.action")).create().startCommand(0, 1);
        assertTrue(controller.get() instanceof cn.jpush.android.service.JCommonService);
        // A started-only service: binding returns null.
        assertNull(controller.get().onBind(new Intent()));
        controller.destroy();
    }
}

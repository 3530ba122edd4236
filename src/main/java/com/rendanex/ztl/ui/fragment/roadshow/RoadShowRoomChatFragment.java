/*
 * Shows the chat for one road show. The history is loaded through RoadShowApi, with this fragment
 * as the callback view, and is shown sorted by createTime. After that, a WebSocketClient appends
 * live messages whose roadshow code matches. Messages to send come from the chat popup or from a
 * ROAD_SHOW_SEND_CHAT_MSG event. They are checked, then posted with addLeaveMessage, and
 * showLeaveMsgEnabled finishes the send. The shared autoScroll flag decides whether the list jumps
 * to the newest message. initData relies on the presenter created in initView.
 */
package com.rendanex.ztl.ui.fragment.roadshow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.RoadShowLiveChatPopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.RoadShowKeyBord;
import com.rendanex.ztl.vo.RoadShowLeaveMsg;

import app.api.RoadShowApi;
import app.data.UserSession;
import app.ui.adapter.RoadShowGroupItem;
import app.ui.base.BaseFragment;
import app.ui.base.WebSocketClient;
import app.ui.callback.RoadShowLeaveMsgView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;

public class RoadShowRoomChatFragment extends BaseFragment implements RoadShowLeaveMsgView {

    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;

    @BindView(R.id.view_panel)
    View viewPanel;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.et_video_room_chat)
    BaseTextView etVideoRoomChat;

    @BindView(R.id.tv_login)
    BaseTextView tvLogin;

    @BindView(R.id.ll_login_tips)
    LinearLayout llLoginTips;

    @BindView(R.id.btn_video_room_send)
    BaseButton btnVideoRoomSend;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Receives this fragment as its callback, so results come back through showLeaveMsgs and
     * showLeaveMsgEnabled.
     */
    private RoadShowApi presenter;

    private RoadShowGroupItem adapter;

    private RoadShowLiveChatPopup chatPopup;

    private String roadShowCode;

    /**
     * The same list instance is handed to the adapter in initRecyclerView, so code changes it in
     * place and then notifies the adapter rather than replacing it.
     */
    private List<RoadShowLeaveMsg> messages;

    /**
     * Starts true so the first history load lands on the newest message. The scroll listener
     * updates it, and sending forces it back to true.
     */
    private boolean autoScroll = true;

    /**
     * Stays null until the first history load creates it, so onDestroyView checks it before
     * closing.
     */
    private WebSocketClient poller;

    /**
     * While this is true, a closed socket reconnects itself.
     */
    private boolean chatLoaded = false;

    /**
     * The argument key written here is the one initView reads back. Without arguments,
     * roadShowCode stays null.
     */
    public static RoadShowRoomChatFragment newInstance(String roadShowCode) {
        RoadShowRoomChatFragment fragment = new RoadShowRoomChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roadShowCode", roadShowCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_roadshow_live_chat;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            roadShowCode = bundle.getString("roadShowCode");
        }

        llBottom.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        // Unregistered in onDestroyView. handleData is delivered on the main thread.
        EventBus.getDefault().register(this);
        presenter = new RoadShowApi();
        updateLoginTips();
        initChatPopup();
        initRecyclerView();
        hideBottomPanel();
    }

    @Override
    public void initData() {
        // The history arrives asynchronously in showLeaveMsgs, which also opens the live socket.
        presenter.loadLeaveMessages(roadShowCode, this);
    }

    /**
     * Reflects the session at the moment of the call, and handleData calls it again on login and
     * logout events. Each call replaces the click listener with an equivalent one.
     */
    private void updateLoginTips() {
        if (UserSession.getInstance().isLoggedIn()) {
            llLoginTips.setVisibility(View.GONE);
        } else {
            llLoginTips.setVisibility(View.VISIBLE);
        }
        tvLogin.setOnClickListener(v -> {
            openActivity(LoginActivity.class);
        });

    }

    private void initChatPopup() {
        chatPopup = new RoadShowLiveChatPopup(getContext());
        chatPopup.setListener(new RoadShowLiveChatPopup.ChatListener() {
            @Override
            public void onSend(String msg) {
                sendMessage(msg);
            }

            // Mirrors the popup's text into the bottom text view. For example, "hi" makes the send
            // button clickable with the active background, while empty text greys it out.
            @Override
            public void onTextChanged(String msg) {
                etVideoRoomChat.setText(msg);
                if (etVideoRoomChat.getText().toString().length() > 0) {
                    btnVideoRoomSend.setClickable(true);
                    btnVideoRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn);

                } else {
                    btnVideoRoomSend.setClickable(false);
                    btnVideoRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn_gray);
                }
            }
        });
    }

    private void initRecyclerView() {
        messages = new ArrayList<>();
        adapter = new RoadShowGroupItem(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(messages);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // follow new messages only while the list is scrolled to the bottom
                autoScroll = !recyclerView.canScrollVertically(1);
            }
        });
    }

    private void hideBottomPanel() {
        llBottom.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Commands are matched as exact strings, and any other command is ignored.
        if (event.getCmd().equals("LOGIN_SUCCESS") || event.getCmd().equals("LOGIN_OUT_SUCCESS")) {
            updateLoginTips();
        } else if (event.getCmd().equals("ROAD_SHOW_LIVE_KEYBORD")) {
            // Only a hide request acts, by closing the popup if it is open. A show request does
            // nothing here, and the event data must be a RoadShowKeyBord.
            RoadShowKeyBord bord = (RoadShowKeyBord) event.getData();
            if (!bord.isShow()) {
                if (chatPopup != null && chatPopup.isShowing()) {
                    chatPopup.dismiss();
                }
            }
        } else if (event.getCmd().equals("ROAD_SHOW_SEND_CHAT_MSG")) {
            String message = (String) event.getData();
            sendMessage(message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before the socket is closed, so an onClose callback arriving afterwards finds it
        // false and does not reconnect.
        chatLoaded = false;
        if (poller != null) {
            poller.closeSocket();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The checks run in order: login, then empty text, then length. Each failure shows a toast and
     * sends nothing. Text of exactly 100 characters passes, while 101 is rejected.
     */
    private void sendMessage(String message) {
        if (!UserSession.getInstance().isLoggedIn()) {
            showToast("请先登录");
            return;
        }
        if (TextUtils.isEmpty(message)) {
            showToast("聊天消息不能为空");
            return;
        }
        if (message.length() > 100) {
            showToast("聊天消息不能超过100个字");
            return;
        }
        // Forced on so that the message, once it comes back over the socket, scrolls into view
        // even if the user had scrolled up.
        autoScroll = true;
        Map<String, String> map = new HashMap<>();
        map.put("content", message);
        map.put("memberCode", UserSession.getInstance().getUser().getCode());
        map.put("roadshowCode", roadShowCode);
        presenter.addLeaveMessage(map, this);
    }

    @Override
    public void showLeaveMsgs(List<RoadShowLeaveMsg> data) {
        messages.clear();
        messages.addAll(data);
        Collections.sort(messages, (o1, o2) -> Long.compare(o1.getCreateTime(), o2.getCreateTime()));
        adapter.notifyDataSetChanged();
        // The size check avoids scrolling to position -1 when the history is empty.
        if (messages.size() > 0 && autoScroll) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
        // chatLoaded is reset only in onDestroyView, so until then every close after the first load
        // triggers a reconnect.
        chatLoaded = true;
        // receive live messages once the history is shown
        poller = new WebSocketClient(2);
        poller.setCallback(new WebSocketClient.SocketCallback() {
            @Override
            public void onClose() {
                if (chatLoaded) {
                    poller.connect();
                }
            }

            @Override
            public void onMessage(String message) {
                parseAndAddMessage(message);
            }
        });
        poller.connect();
    }

    @Override
    public void showLeaveMsgEnabled(boolean data) {
        if (data) {
            autoScroll = true;
            KeyboardUtils.close(getBaseActivity());
            chatPopup.dismissWithOutAnimate();
            etVideoRoomChat.setText("");
            EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_SEND_CHAT_MSG_SUCCESS"));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns early once the fragment has no activity. Otherwise it moves to the UI thread,
     * because it changes the list and the adapter.
     */
    private void parseAndAddMessage(final String message) {
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    RoadShowLeaveMsg msg = JSON.parseObject(message, RoadShowLeaveMsg.class);
                    // A null parse result is dropped without any message.
                    if (msg == null) {
                        return;
                    }
                    // Messages for other road shows are discarded. Matching ones are appended
                    // without sorting, so live messages keep their arrival order after the sorted
                    // history.
                    if (roadShowCode.equals(msg.getRoadshowCode())) {
                        messages.add(msg);
                        adapter.notifyDataSetChanged();
                        if (messages.size() > 0 && autoScroll) {
                            recyclerView.scrollToPosition(messages.size() - 1);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON shows the raw text in a toast and also logs it, and the list
                    // stays unchanged.
                    showToast("解析错误: " + message);
                    Logger.d("解析错误: " + message);
                }
            }

        });
    }

}

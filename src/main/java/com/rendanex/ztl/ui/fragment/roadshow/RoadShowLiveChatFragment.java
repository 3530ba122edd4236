/*
 * Drives the live chat panel of a road show, with a message list, a login prompt and a send bar.
 * initView reads the road show code, registers with EventBus and wires the login tips, the input
 * popup, the list and the send button. initData asks RoadShowApi for stored messages.
 * showLeaveMsgs then fills the list and opens a socket whose messages are appended one by one. The
 * shared messages list and the autoScroll flag decide whether each update jumps to the newest
 * entry. onDestroyView closes the socket and unregisters.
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

import app.data.UserSession;
import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.ui.base.WebSocketClient;
import app.api.RoadShowApi;
import app.ui.adapter.RoadShowGroupItem;
import app.ui.callback.RoadShowLeaveMsgView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoadShowLiveChatFragment extends BaseFragment implements RoadShowLeaveMsgView {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.et_video_room_chat)
    public BaseTextView etVideoRoomChat;
    @BindView(R.id.tv_login)
    public BaseTextView tvLogin;
    @BindView(R.id.ll_login_tips)
    public LinearLayout llLoginTips;
    @BindView(R.id.btn_video_room_send)
    public BaseButton btnVideoRoomSend;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.view_panel)
    public View viewPanel;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Read from the arguments set by newInstance; sendMessage sends it and incoming socket
     * messages must match it.
     */
    private String roadShowCode;
    private RoadShowApi presenter;

    private RoadShowGroupItem adapter;
    private List<RoadShowLeaveMsg> messages;
    /**
     * Socket client opened by showLeaveMsgs; onDestroyView closes it if it exists.
     */
    private WebSocketClient pollTimer;
    /**
     * Starts true so the first loaded list jumps to its last item; sendMessage and a successful
     * send set it back to true.
     */
    private boolean autoScroll = true;

    private RoadShowLiveChatPopup chatPopup;
    private void initLoginTips(){
        // The tips are visible only while logged out; handleData calls this again after a login or
        // logout event so they stay in step.
        llLoginTips.setVisibility(UserSession.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
        tvLogin.setOnClickListener(v -> openActivity(LoginActivity.class));
    }
    private void initChatPopup(){
        chatPopup = new RoadShowLiveChatPopup(getContext());
        chatPopup.setListener(new RoadShowLiveChatPopup.ChatListener() {
            @Override
            public void onSend(String str) {
                sendMessage(str);
            }

            @Override
            public void onTextChanged(String str) {
                // The popup holds the real editor; its text is mirrored here so the send button
                // reads it from this field.
                etVideoRoomChat.setText(str);
                // The send button is clickable and coloured only while the mirrored text is
                // non-empty.
                if(etVideoRoomChat.getText().toString().length()>0){
                    btnVideoRoomSend.setClickable(true);
                    btnVideoRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn);
                }else{
                    btnVideoRoomSend.setClickable(false);
                    btnVideoRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn_gray);
                }
            }
        });
    }

    private void initRecyclerView(){
        messages = new ArrayList<>();
        adapter = new RoadShowGroupItem(getContext());
        recyclerView.setAdapter(adapter);
        // The adapter gets this same list, so later changes to messages only need
        // notifyDataSetChanged.
        adapter.setData(messages);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Follow new messages only while the list is scrolled to the bottom
                if (!recyclerView.canScrollVertically(1)){
                    autoScroll = true;
                }else{
                    autoScroll = false;
                }
            }
        });
    }



    private void initSendButton(){
        btnVideoRoomSend.setOnClickListener(new DebounceClickListener(view -> sendMessage(etVideoRoomChat.getText().toString())));
        // Starts disabled until the popup reports non-empty text.
        btnVideoRoomSend.setClickable(false);
        etVideoRoomChat.setOnClickListener(new DebounceClickListener(view -> {
            // Tapping the field does not edit it in place; it hides the soft keyboard and opens
            // the popup editor instead.
            KeyboardUtils.hideKeyboard(getContext());
            chatPopup.showPopupWindow();
        })
        );
    }


    public static RoadShowLiveChatFragment  newInstance(String code) {
        RoadShowLiveChatFragment fragment = new RoadShowLiveChatFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initView reads back.
        bundle.putString("roadShowCode", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_roadshow_live_chat;
    }

    /**
     * 初始化页面view
     */
    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            roadShowCode = arguments.getString("roadShowCode");
        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        presenter = new RoadShowApi();
        initLoginTips();
        initChatPopup();
        initRecyclerView();
        initSendButton();
    }
    /**
     * 获取数据
     */
    @Override
    public void initData() {
        // This fragment is passed as the RoadShowLeaveMsgView that receives the result.
        presenter.loadLeaveMessages(roadShowCode, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent msg) {
        // Login or logout refreshes the tips; a keyboard event whose data says it is hidden closes
        // the popup if it is showing.
        if (msg.getCmd().equals("LOGIN_SUCCESS") || msg.getCmd().equals("LOGIN_OUT_SUCCESS")) {
            initLoginTips();
        }else if(msg.getCmd().equals("ROAD_SHOW_LIVE_KEYBORD")){
            boolean show = ((RoadShowKeyBord)msg.getData()).isShow();
            if(!show){
                if(chatPopup != null && chatPopup.isShowing()){
                    chatPopup.dismiss();
                }

            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(pollTimer != null)
        pollTimer.closeSocket();
        // Unregistering here mirrors the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLeaveMsgEnabled(boolean b) {
        // When b is false nothing changes; on success the popup and keyboard close, the field is
        // emptied and other screens are notified.
        if(b){
            autoScroll = true;
            KeyboardUtils.hideKeyboard(getBaseActivity());
            chatPopup.dismissWithOutAnimate();
            etVideoRoomChat.setText("");
            EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_SEND_CHAT_MSG_SUCCESS"));
        }
    }

    @Override
    public void showLeaveMsgs(List<RoadShowLeaveMsg> msgs) {
        // The list is replaced in place, not reassigned, because the adapter holds this same
        // instance.
        messages.clear();
        messages.addAll(msgs);
        // Times are divided by 1000 before comparing, so 4500 and 4200 both give 4 and tie;
        // Collections.sort is stable, so tied items keep their received order.
        Collections.sort(messages, (a,b)->(int) (a.getCreateTime()/1000 - b.getCreateTime()/1000));
        adapter.notifyDataSetChanged();
        if(messages.size() > 0 && autoScroll){
            recyclerView.scrollToPosition(messages.size() - 1);
        }

        // onClose restarts the same client, so the connection keeps reopening until onDestroyView stops it.
        pollTimer = new WebSocketClient(3);
        pollTimer.setCallback(new WebSocketClient.SocketCallback() {
            @Override
            public void onClose() {
                pollTimer.connect();
            }

            @Override
            public void onMessage(String value) {
                appendParsedMessage(value);
            }
        });
        pollTimer.connect();
    }

    private void sendMessage(String str) {
            // Checks run in order: login first, then empty text, then length, so 100 characters
            // pass and 101 are refused with a toast.
            if(!UserSession.getInstance().isLoggedIn()){
                showToast("请先登录");
                return;
            }
            if(TextUtils.isEmpty(str)) {
                showToast("聊天消息不能为空");
                return;
            }
            if(str.length() > 100){
                showToast("聊天消息不能超过100个字");
                return;
            }
            autoScroll = true;
            Map<String, String> params = new HashMap<>();
            params.put("content", str);
            params.put("memberCode", UserSession.getInstance().getUser().getCode());
            params.put("roadshowCode", roadShowCode);

            presenter.addLeaveMessage(params, this);
    }
    private void appendParsedMessage(String message) {
        // A detached fragment has no activity, so the message is dropped.
        if (getBaseActivity() == null) {
            return;
        }
        // List and adapter changes are posted to the main thread, where RecyclerView updates must
        // run.
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    RoadShowLeaveMsg msg = JSON.parseObject(message, RoadShowLeaveMsg.class);
                    // Messages for other road shows are ignored, as are payloads that parse to
                    // null.
                    if(msg != null && roadShowCode.equals(msg.getRoadshowCode())){
                        messages.add(msg);
                        adapter.notifyDataSetChanged();
                        if(messages.size() > 0 && autoScroll){
                            recyclerView.scrollToPosition(messages.size() - 1);
                        }
                    }
                } catch (JSONException e) {
                    showToast("解析错误: "+message);
                    Logger.d("解析错误: "+message, new Object[0]);
                }
            }
        });
    }
}

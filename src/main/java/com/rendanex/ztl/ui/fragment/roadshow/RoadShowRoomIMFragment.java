/*
 * Shows a live group chat for one road show. After the views are set up, it logs into the Tencent
 * IM SDK with the passed signature, opens the group conversation and loads up to pageSize past
 * messages into a list that a RecyclerView adapter renders. New messages arrive through the
 * TIMMessageListener callback. Outgoing text comes in as an EventBus command and goes out through
 * the same conversation, and unread counts are posted back on EventBus. EventBus registration and
 * the IM listener are set up in initView and login and removed in onDestroyView.
 */
package com.rendanex.ztl.ui.fragment.roadshow;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.TIMTextMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import app.ui.base.BaseFragment;
import app.data.UserSession;
import app.ui.adapter.RoadShowGroupMessageAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoadShowRoomIMFragment extends BaseFragment implements TIMMessageListener {

    /**
     * IM group id read from the "imGroupId" argument; it selects the conversation and filters
     * incoming messages in onNewMessages.
     */
    public String groupId;
    public String userSig;
    /**
     * Number of history messages asked for per fetch; only a page this full turns pull-to-refresh
     * on.
     */
    public int pageSize = 1000;
    public TIMConversation conversation;
    /**
     * Handed to the adapter once in initList and never reassigned; every change to it is followed
     * by notifyDataSetChanged.
     */
    public List<TIMTextMessage> messages;
    /**
     * Set on each scroll and false until the first one; onNewMessages jumps to the newest item
     * only while this is true.
     */
    public boolean atBottom;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    public RoadShowGroupMessageAdapter adapter;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * This user's group name card, empty until getSelfInfo succeeds after login; sent messages are
     * labelled with it.
     */
    public String selfNameCard = "";
    /**
     * Paging anchor for conversation.getMessage: null asks from the newest message, otherwise it
     * holds the last element of the previous page.
     */
    public TIMMessage lastMessage = null;

    public RoadShowRoomIMFragment() {
    }

    static {
        // 下拉加载历史消息时的提示文案
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以加载";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即加载";
        ClassicsHeader.REFRESH_HEADER_FINISH = "加载完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "加载失败";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次加载 M-d HH:mm";
    }

    /**
     * Stores the three values under the keys that initView reads back.
     */
    public static RoadShowRoomIMFragment newInstance(String code, String groupId, String userSig) {
        RoadShowRoomIMFragment fragment = new RoadShowRoomIMFragment();
        Bundle args = new Bundle();
        args.putString("roadShowCode", code);
        args.putString("imGroupId", groupId);
        args.putString("userSig", userSig);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @return 布局资源 id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_roadshow_room_im;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView. EventBus throws if this object is registered twice
        // without unregistering in between.
        EventBus.getDefault().register(this);
        // Without arguments, groupId and userSig stay null and login still runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("roadShowCode");
            groupId = bundle.getString("imGroupId");
            userSig = bundle.getString("userSig");
        }
        // initList must come first, because login's success path clears messages and loadMessages
        // uses the adapter and refreshLayout.
        initList();
        login();
    }


    @Override
    public void initData() {
    }

    public final void initList() {
        // Pull-to-refresh stays off until a history load returns a full page; load-more stays off
        // because new messages come through the listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull fetches the next older page from lastMessage and leaves the scroll
                // position alone.
                loadMessages(false);
            }
        });

        messages = new ArrayList<>();
        adapter = new RoadShowGroupMessageAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(messages);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the last item is fully visible, so this
                // tracks whether the newest message is on screen.
                atBottom = !recyclerView.canScrollVertically(1);
            }
        });
    }

    public final void login() {
        // The current user's code is the IM identifier and must match the identity userSig was
        // issued for.
        String username = UserSession.getInstance().getUser().getCode();
        TIMManager.getInstance().login(
                username,
                userSig,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.d("login failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.d("login succ");
                        // The listener is added only after a successful login and removed again in
                        // logout.
                        TIMManager.getInstance().addMessageListener(RoadShowRoomIMFragment.this);
                        TIMGroupManager.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
                            @Override
                            public void onError(int i, String s) {
                                Logger.d("getSelfInfo: " + i + " " + s);
                            }

                            @Override
                            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                                selfNameCard = timGroupSelfInfo.getNameCard();
                                Logger.d("selfNameCard: " + selfNameCard);
                            }
                        });
                        // conversation stays null until login succeeds. sendText, onNewMessages
                        // and loadMessages use it without a null check; onResume checks it.
                        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
                        // A repeated login starts from an empty list and a null anchor, so history
                        // is reloaded from the newest message.
                        if (messages != null){
                            messages.clear();
                        }
                        lastMessage = null;

                        // The first load scrolls to the newest message.
                        loadMessages(true);
                    }
                });
    }

    public final void logout() {
        // The listener is removed before logout, so no more messages reach this fragment once its
        // view is destroyed.
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {

            }
        });
    }


    /**
     * Name comes from the sender's group profile.
     */
    public final TIMTextMessage toTextMessage(TIMMessage message) {
        return toTextMessage(message,null);
    }

    /**
     * Joins the text of all Text elements in order and ignores other element types; for elements
     * "Hi" and " all" the content is "Hi all". Returns null when there is no text, and callers
     * skip such messages. A non-empty selfNameCard replaces the sender's own name card.
     */
    public final TIMTextMessage toTextMessage(TIMMessage message, String selfNameCard) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                builder.append(((TIMTextElem) elem).getText());
            }
        }
        if (TextUtils.isEmpty(builder.toString())) {
            return null;
        }
        TIMTextMessage textMessage = new TIMTextMessage();
        textMessage.setName(TextUtils.isEmpty(selfNameCard) ? message.getSenderGroupMemberProfile().getNameCard() : selfNameCard);
        textMessage.setContent(builder.toString());
        textMessage.setTimestamp(message.timestamp());

        return textMessage;
    }

    /**
     * Runs on the main thread because sendText shows toasts and updates the adapter; the event
     * data for this command must be a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
        if (messageEvent.getCmd().equals("ROAD_SHOW_SEND_GROUP_MSG")) {
            //发送群聊消息
            sendText((String) messageEvent.getData());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        logout();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Skips messages from other conversations or groups; the order of additions does not
        // matter because the list is sorted afterwards.
        for (int i = list.size() - 1; i >= 0; i--) {
            TIMConversation msgConversation = list.get(i).getConversation();
            if (msgConversation == null || msgConversation.getType() != TIMConversationType.Group
                    || !TextUtils.equals(groupId, msgConversation.getPeer())) {
                continue;
            }
            if (toTextMessage(list.get(i)) != null) {
                messages.add(toTextMessage(list.get(i)));
            }
        }
        // 消息排序
        Collections.sort(messages, (o1, o2) -> Long.compare(o1.getTimestamp(), o2.getTimestamp()));
        // The whole list is redrawn and re-sorted by timestamp after each batch.
        adapter.notifyDataSetChanged();
        if (atBottom) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }

        // The group's unread count is posted as a Long to EventBus subscribers after every batch.
        long unreadNum = conversation.getUnreadMessageNum();
        EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_GROUP_MSG_UNREAD",unreadNum));

        // Returning false lets further IM listeners receive the same messages.
        return false;
    }

    public final void loadMessages(boolean scrollToBottom) {
        // Asks for up to pageSize messages starting from lastMessage; null means the newest.
        conversation.getMessage(pageSize, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("getMessage failed. code: " + code + " errmsg: " + desc);
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // A full page means more history may exist: 1000 returned turns refresh on, 400
                // turns it off.
                if (timMessages.size() >= pageSize) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
                refreshLayout.finishRefresh();

                Logger.d("timMessagesSize: " + timMessages.size());
                // New entries are appended and then the whole list is sorted by timestamp, so an
                // older page still ends up ahead of the messages already shown.
                for (int i = timMessages.size() - 1; i >= 0; i--) {
                    if (toTextMessage(timMessages.get(i)) != null) {
                        messages.add(toTextMessage(timMessages.get(i)));
                    }
                }
                // 消息排序
                Collections.sort(messages, (o1, o2) -> Long.compare(o1.getTimestamp(), o2.getTimestamp()));
                // The anchor moves only on a non-empty page, so an empty result leaves the next
                // pull at the same point.
                if (timMessages.size() > 0) {
                    lastMessage = timMessages.get(timMessages.size() - 1);
                }
                adapter.notifyDataSetChanged();
                if (scrollToBottom) {
                    recyclerView.scrollToPosition(messages.size() - 1);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // conversation is null until login succeeds, so a resume before that marks nothing and
        // posts no count.
        if (conversation != null) {
            conversation.setReadMessage(null, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Logger.d("setReadMessage failed, code: " + code + "|desc: " + desc);
                    // On failure the badge is still reset by posting zero.
                    EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_GROUP_MSG_UNREAD",0L));
                }

                @Override
                public void onSuccess() {
                    Logger.d("setReadMessage succ");

                    long unreadNum = conversation.getUnreadMessageNum();
                    EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_GROUP_MSG_UNREAD",unreadNum));
                }
            });
        }
    }


    public final void sendText(String content) {
        // Empty text and text over 100 characters are refused with a toast; 100 characters is
        // sent, 101 is not.
        if (TextUtils.isEmpty(content)) {
            showToast("消息不能为空");
            return;
        }
        if (content.length() > 100) {
            showToast("聊天消息不能超过100个字");
            return;
        }

        TIMMessage msg = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(content);

        // A non-zero result from addElement means the element was not added.
        if (msg.addElement(textElem) != 0) {
            showToast("发送失败，请重试!");
            return;
        }

        if (conversation == null) {
            showToast("发送失败，请重试!");
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("send message failed. code: " + code + " errmsg: " + desc);
                showToast("发送失败，请重试!");

            }

            @Override
            public void onSuccess(TIMMessage message) {
                // The own name card is set on the sent message before it is converted, so the list
                // shows this user's card; the entry is appended without re-sorting and the list
                // always scrolls to it.
                message.getSenderGroupMemberProfile().setNameCard(selfNameCard);
                Logger.d("addNamseCard: " + message.getSenderGroupMemberProfile().getNameCard());
                if (toTextMessage(message) != null) {
                    messages.add(toTextMessage(message,selfNameCard));
                }
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(messages.size() - 1);

                // Tells subscribers the send succeeded.
                EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_SEND_GROUP_MSG_SUCCESS"));
            }
        });
    }


}

// Stand-in for the Tencent IM SDK's TIMConversation: an in-process conversation. Sent messages are
// kept in this conversation's history (served back by getMessage); a group message is relayed
// (TIMManager.relay) to the message listeners of the group's other members in this process. There
// is no server. Own messages are not echoed to the sender's listeners, as in the SDK.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. */
    private final List<TIMMessage> history = new ArrayList<>();
    /** Number of history entries already read. */
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            MAIN.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        if (msg.getElementCount() == 0) {
            MAIN.post(() -> callback.onError(6011, "message has no element"));
            return;
        }
        msg.markSent(user, this);
        synchronized (history) {
            history.add(msg);
        }
        MAIN.post(() -> callback.onSuccess(msg));
        if (type == TIMConversationType.Group) {
            TIMManager.getInstance().relay(peer, user, msg);
        }
    }

    /**
     * Pages backwards through the history: up to count messages older than lastMsg (or the newest
     * ones when lastMsg is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> page = new ArrayList<>();
        synchronized (history) {
            int end = lastMsg == null ? history.size() : history.indexOf(lastMsg);
            if (end < 0) {
                end = history.size();
            }
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(history.get(i));
            }
        }
        MAIN.post(() -> callback.onSuccess(page));
    }

    /** Marks everything up to and including msg as read; a null msg marks the whole conversation. */
    public void setReadMessage(TIMMessage msg, TIMCallBack callback) {
        synchronized (history) {
            int index = msg == null ? history.size() - 1 : history.indexOf(msg);
            readCount = Math.max(readCount, index + 1);
        }
        MAIN.post(callback::onSuccess);
    }

    /** Messages after the read mark that other users sent. */
    public long getUnreadMessageNum() {
        String user = TIMManager.getInstance().getLoginUser();
        long unread = 0;
        synchronized (history) {
            for (int i = readCount; i < history.size(); i++) {
                if (!history.get(i).getSender().equals(user)) {
                    unread++;
                }
            }
        }
        return unread;
    }
}

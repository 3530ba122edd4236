// Stand-in for the Tencent IM SDK's TIMManager: no server. init and login keep their state in
// memory, conversations are in-process objects kept per type and peer, and callbacks run on the
// main thread. It relays a message sent to a group to the message listeners of the group's other
// members in this process (a user becomes a member by opening the group's conversation).
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<TIMMessageListener, String> listenerUsers = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig;
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        this.sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (sdkConfig == null) {
            main.post(() -> callback.onError(6013, "sdk not initialized"));
            return;
        }
        if (identifier == null || identifier.isEmpty()) {
            main.post(() -> callback.onError(6017, "invalid identifier"));
            return;
        }
        loginUser = identifier;
        main.post(() -> {
            if (userConfig != null && userConfig.getConnectionListener() != null) {
                userConfig.getConnectionListener().onConnected();
            }
            callback.onSuccess();
        });
    }

    public void logout(TIMCallBack callback) {
        loginUser = null;
        main.post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
        synchronized (listenerUsers) {
            listenerUsers.put(listener, loginUser);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
        synchronized (listenerUsers) {
            listenerUsers.remove(listener);
        }
    }

    /** Hands a message that sender sent to the group to the listeners of the group's other members. */
    void relay(String group, String sender, TIMMessage msg) {
        Set<String> members;
        synchronized (groupMembers) {
            members = new HashSet<>(groupMembers.getOrDefault(group, new HashSet<>()));
        }
        for (TIMMessageListener listener : messageListeners) {
            String user;
            synchronized (listenerUsers) {
                user = listenerUsers.get(listener);
            }
            if (user != null && !user.equals(sender) && members.contains(user)) {
                main.post(() -> listener.onNewMessages(new ArrayList<>(Collections.singletonList(msg))));
            }
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        if (type == TIMConversationType.Group && loginUser != null) {
            synchronized (groupMembers) {
                groupMembers.computeIfAbsent(peer, k -> new HashSet<>()).add(loginUser);
            }
        }
        synchronized (conversations) {
            String key = type + "/" + peer;
            TIMConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new TIMConversation(type, peer);
                conversations.put(key, conversation);
            }
            return conversation;
        }
    }
}

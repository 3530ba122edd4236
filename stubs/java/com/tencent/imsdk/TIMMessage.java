// Stand-in for the Tencent IM SDK's TIMMessage: an ordered list of elements plus sender and time.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private TIMGroupMemberInfo senderProfile = new TIMGroupMemberInfo("");
    private long timestamp = System.currentTimeMillis() / 1000;
    private TIMConversation conversation;

    /** Returns 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return senderProfile;
    }

    /** The conversation the message was sent in; null before it is sent. */
    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return senderProfile.getUser();
    }

    /** Server time of the message in seconds. */
    public long timestamp() {
        return timestamp;
    }

    /** Stamps the message as sent now by {@code sender} in {@code conversation}. */
    void markSent(String sender, TIMConversation conversation) {
        this.conversation = conversation;
        senderProfile = new TIMGroupMemberInfo(sender);
        timestamp = System.currentTimeMillis() / 1000;
    }
}

// Stand-in for the Tencent IM SDK's TIMMessageListener: receives new incoming messages.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    /** Returning true stops the messages from reaching listeners added after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}

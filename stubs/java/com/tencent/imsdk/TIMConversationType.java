// Stand-in for the Tencent IM SDK's TIMConversationType: kind of a conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}

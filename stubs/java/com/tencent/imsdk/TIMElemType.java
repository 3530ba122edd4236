// Stand-in for the Tencent IM SDK's TIMElemType: kind of a message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid,
    Text,
    GroupTips
}

// Stand-in for the Tencent IM SDK's TIMElem: one element (text, tips, ...) of a message.
package com.tencent.imsdk;

public class TIMElem {

    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}

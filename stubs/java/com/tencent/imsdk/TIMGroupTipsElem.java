// Stand-in for the Tencent IM SDK's TIMGroupTipsElem: a group system tip (join, quit, ...).
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {

    public TIMGroupTipsElem() {
        type = TIMElemType.GroupTips;
    }
}

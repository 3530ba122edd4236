// Stand-in for the Tencent IM SDK's TIMGroupEventListener: group system tips.
package com.tencent.imsdk;

public interface TIMGroupEventListener {

    void onGroupTipsEvent(TIMGroupTipsElem elem);
}

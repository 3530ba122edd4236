// Stand-in for the Tencent IM SDK's TIMGroupManager: group queries answered from the in-process
// login state (no group profiles exist, so the own name card is empty).
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            main.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        if (groupId == null || groupId.isEmpty()) {
            main.post(() -> callback.onError(10015, "invalid group id"));
            return;
        }
        TIMGroupSelfInfo info = new TIMGroupSelfInfo(user);
        main.post(() -> callback.onSuccess(info));
    }
}

// Stand-in for Umeng's UMConfigure (analytics set-up). The served Umeng jar fails bytecode
// verification under Robolectric; there is no analytics server here, so the set-up calls do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}

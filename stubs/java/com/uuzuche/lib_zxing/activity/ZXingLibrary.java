// Stand-in for lib_zxing's ZXingLibrary: the app calls initDisplayOpinion once at start-up; the
// scanner screens here (CaptureActivity) read their sizes from the context, so it keeps nothing.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}

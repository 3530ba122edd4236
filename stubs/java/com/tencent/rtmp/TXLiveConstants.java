// Stand-in for LiteAV's TXLiveConstants: the player event codes the app checks.
package com.tencent.rtmp;

public class TXLiveConstants {

    /** Playback has started. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
}

// Stand-in for the TRTC demo's sdkadapter CdnPlayManager: plays a CDN stream into a
// TXCloudVideoView. Nothing is decoded; it keeps the URL and the playing state, and a start with a
// URL reports PLAY_EVT_PLAY_BEGIN to the listener on the main thread.
package com.tencent.liteav.trtc.sdkadapter.cdn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CdnPlayManager {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXCloudVideoView videoView;
    private ITXLivePlayListener listener;
    private String playUrl;
    private boolean playing;

    public CdnPlayManager(TXCloudVideoView videoView, ITXLivePlayListener listener) {
        this.videoView = videoView;
        this.listener = listener;
    }

    public void setPlayUrl(String url) {
        playUrl = url;
    }

    /** Does nothing without a URL or while already playing. */
    public void startPlay() {
        if (TextUtils.isEmpty(playUrl) || playing) {
            return;
        }
        playing = true;
        main.post(() -> {
            if (playing && listener != null) {
                listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
    }

    public void stopPlay() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void destroy() {
        playing = false;
        listener = null;
    }
}

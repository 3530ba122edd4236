// Stand-in for the TRTC demo's sdkadapter TRTCCloudManager: drives the (stand-in) TRTCCloud for a
// screen and reports back. It keeps the room state, enterRoom/exitRoom answer with
// onEnterRoom/onExitRoom on the main thread, and mute changes are echoed to the IView.
package com.tencent.liteav.trtc.sdkadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.trtc.sdkadapter.feature.VideoConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class TRTCCloudManager {

    /** Local-side events for the screen. */
    public interface IView {
        void onAudioVolumeEvaluationChange(boolean enable);

        void onStartLinkMic();

        void onMuteLocalVideo(boolean mute);

        void onMuteLocalAudio(boolean mute);

        void onSnapshotLocalView(Bitmap bitmap);

        void onAudioEffectFinished(int effectId, int code);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final TRTCCloud trtcCloud;
    private final TRTCCloudDef.TRTCParams params;
    private final int appScene;
    private IView viewListener;
    private TRTCCloudManagerListener listener;
    private boolean audioOnly;
    private boolean enableAgc;
    private boolean enableAec;
    private boolean inRoom;
    private boolean localAudioMuted;
    private TXCloudVideoView localPreviewView;

    public TRTCCloudManager(Context context, TRTCCloud trtcCloud, TRTCCloudDef.TRTCParams params, int appScene) {
        this.context = context;
        this.trtcCloud = trtcCloud;
        this.params = params;
        this.appScene = appScene;
    }

    public void setViewListener(IView viewListener) {
        this.viewListener = viewListener;
    }

    public void setTRTCListener(TRTCCloudManagerListener listener) {
        this.listener = listener;
    }

    public void initTRTCManager(boolean audioOnly, boolean enableAgc, boolean enableAec) {
        this.audioOnly = audioOnly;
        this.enableAgc = enableAgc;
        this.enableAec = enableAec;
        setTRTCCloudParam();
    }

    /** Applies the shared VideoConfig (orientation) to the encoder. */
    public void setTRTCCloudParam() {
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolutionMode = videoConfig.isVideoVertical()
                ? TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
                : TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        trtcCloud.setVideoEncoderParam(encParam);
    }

    public void setSystemVolumeType(int type) {
        trtcCloud.setSystemVolumeType(type);
    }

    public void enableAudioHandFree(boolean handFree) {
        trtcCloud.setAudioRoute(handFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    public void enableGSensor(boolean enable) {
        trtcCloud.setGSensorMode(enable ? TRTCCloudDef.TRTC_GSENSOR_MODE_UIAUTOLAYOUT : TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
    }

    public void enableEarMonitoring(boolean enable) {
        trtcCloud.enableAudioEarMonitoring(enable);
    }

    public void startLocalAudio() {
        trtcCloud.startLocalAudio();
    }

    public void stopLocalAudio() {
        trtcCloud.stopLocalAudio();
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        trtcCloud.muteLocalAudio(mute);
        if (viewListener != null) {
            viewListener.onMuteLocalAudio(mute);
        }
    }

    public void setLocalPreviewView(TXCloudVideoView view) {
        localPreviewView = view;
    }

    public void startLocalPreview() {
        trtcCloud.startLocalPreview(true, localPreviewView);
    }

    public void stopLocalPreview() {
        trtcCloud.stopLocalPreview();
    }

    public void enterRoom() {
        if (inRoom) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        trtcCloud.enterRoom(params, appScene);
        inRoom = true;
        main.post(() -> {
            if (listener != null) {
                // This always reports a positive elapsed time of at least 1 ms, because this stub
                // cannot fail to enter a room. TRTC's onEnterRoom gives a negative error code on
                // failure.
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void exitRoom() {
        if (!inRoom) {
            return;
        }
        trtcCloud.exitRoom();
        inRoom = false;
        main.post(() -> {
            if (listener != null) {
                // This always reports reason 0, TRTC's value for leaving by the user's own
                // exitRoom. This stub never reports being removed from the room or the room being
                // dismissed.
                listener.onExitRoom(0);
            }
        });
    }

    /** Detaches the screen; nothing is reported after this. */
    public void destroy() {
        listener = null;
        viewListener = null;
    }
}

// Stand-in for the TRTC SDK's TRTCCloud: no capture, network or rendering. The shared instance
// only records what it is told (room, audio and preview state, remote views), and the sdkadapter
// helpers report the results to the screens.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {

    private static TRTCCloud instance;

    private final Context context;
    private TRTCCloudDef.TRTCParams roomParams;
    private int appScene;
    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private boolean earMonitoring;
    private int systemVolumeType;
    private int audioRoute;
    private int gSensorMode;
    private int videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
    private TXCloudVideoView localPreview;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    private TRTCCloud(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context);
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    /**
     * Only stores the params and scene. The TRTC SDK would join the room and report the outcome
     * through its listener, but here nothing is joined and no event follows.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomParams = params;
        appScene = scene;
    }

    public void exitRoom() {
        roomParams = null;
        localAudioStarted = false;
        localPreview = null;
        remoteViews.clear();
    }

    public void startLocalAudio() {
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        earMonitoring = enable;
    }

    public void setSystemVolumeType(int type) {
        systemVolumeType = type;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void setGSensorMode(int mode) {
        gSensorMode = mode;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        videoResolutionMode = param.videoResolutionMode;
    }

    /**
     * Only keeps the view. Unlike the SDK, no camera opens, frontCamera is ignored, and nothing is
     * drawn into the view.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localPreview = view;
    }

    public void stopLocalPreview() {
        localPreview = null;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId + "/" + TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId + "/" + TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }

    public void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId + "/" + TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, view);
    }

    public void stopRemoteSubStreamView(String userId) {
        remoteViews.remove(userId + "/" + TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
    }
}

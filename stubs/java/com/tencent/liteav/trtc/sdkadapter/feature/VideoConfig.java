// Stand-in for the TRTC demo's sdkadapter VideoConfig: the shared video switches the live screens
// read and flip; TRTCCloudManager.setTRTCCloudParam applies the orientation.
package com.tencent.liteav.trtc.sdkadapter.feature;

public class VideoConfig {

    private boolean enableVideo = true;
    private boolean publishVideo = true;
    private boolean enableGSensorMode;
    private boolean videoVertical = true;

    public void setEnableVideo(boolean enableVideo) {
        this.enableVideo = enableVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public boolean isEnableGSensorMode() {
        return enableGSensorMode;
    }

    public void setEnableGSensorMode(boolean enableGSensorMode) {
        this.enableGSensorMode = enableGSensorMode;
    }

    public boolean isVideoVertical() {
        return videoVertical;
    }

    public void setVideoVertical(boolean videoVertical) {
        this.videoVertical = videoVertical;
    }
}

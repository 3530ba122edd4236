// Stand-in for the TRTC demo's sdkadapter AudioConfig: the shared audio switches the live screens
// read and flip.
package com.tencent.liteav.trtc.sdkadapter.feature;

public class AudioConfig {

    private boolean enableAudio = true;
    private boolean enableEarMonitoring;
    private boolean recording;

    public boolean isEnableAudio() {
        return enableAudio;
    }

    public void setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
    }

    public boolean isEnableEarMonitoring() {
        return enableEarMonitoring;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }
}

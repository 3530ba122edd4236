// Stand-in for the TRTC demo's sdkadapter ConfigHelper: process-wide holder of the audio and video
// configs.
package com.tencent.liteav.trtc.sdkadapter;

import com.tencent.liteav.trtc.sdkadapter.feature.AudioConfig;
import com.tencent.liteav.trtc.sdkadapter.feature.VideoConfig;

public class ConfigHelper {

    private static final ConfigHelper INSTANCE = new ConfigHelper();

    private final AudioConfig audioConfig = new AudioConfig();
    private final VideoConfig videoConfig = new VideoConfig();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }
}

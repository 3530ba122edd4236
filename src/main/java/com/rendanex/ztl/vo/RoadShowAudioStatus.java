package com.rendanex.ztl.vo;

/**
 * Audio state of the current member in a road show room; 0 means the member's microphone is
 * forbidden.
 */
public class RoadShowAudioStatus {

    public int audioStatus;

    public RoadShowAudioStatus() {
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(int audioStatus) {
        this.audioStatus = audioStatus;
    }
}

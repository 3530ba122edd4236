/*
 * Holds one road show as it appears in a list: code, name, image, place, start and end times,
 * state and video flag. RoadShowInfo repeats these same fields and adds guests, projects and
 * organisers.
 */
package com.rendanex.ztl.vo;

/**
 * One road show in a list. status: 0 announced, 1 live, 2 ended, 3 ended with replay;
 * onlineFlag 1 when it has video. Times are millisecond timestamps.
 */
public class RoadShow {

    /**
     * The code is the text id that a detail view would use for this road show.
     */
    public String code;
    public String name;
    public String imageUrl;
    public String location;
    /**
     * Both times are primitive longs, so a missing value reads 0, which is the epoch, rather than
     * null.
     */
    public long startTime;
    public long endTime;
    /**
     * An unset status reads 0, which by the codes above means announced. So a missing status looks
     * like an upcoming show.
     */
    public int status;
    /**
     * An unset flag reads 0, which means no video.
     */
    public int onlineFlag;

    public RoadShow() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnlineFlag() {
        return onlineFlag;
    }

    public void setOnlineFlag(int onlineFlag) {
        this.onlineFlag = onlineFlag;
    }
}

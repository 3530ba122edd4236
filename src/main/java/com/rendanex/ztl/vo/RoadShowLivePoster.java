/*
 * Carries one live poster record: an image URL, the target it points at (code, name and int type),
 * an enabled flag and a start and end time held as longs. Fields are public with matching getters
 * and setters and no checks, so nothing here enforces that startTime precedes endTime or limits
 * enabled to any set of values.
 */
package com.rendanex.ztl.vo;

//直播海报信息
public class RoadShowLivePoster {

    public int enabled;
    /**
     * endTime and startTime are longs whose unit is not fixed by this class; both read 0 when
     * unset.
     */
    public long endTime;
    public String id;
    public String posterImgUrl;
    public long startTime;
    public String targetCode;
    public String targetName;
    public int targetType;

    public int getEnabled() {
        return enabled;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPosterImgUrl() {
        return posterImgUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosterImgUrl(String posterImgUrl) {
        this.posterImgUrl = posterImgUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}

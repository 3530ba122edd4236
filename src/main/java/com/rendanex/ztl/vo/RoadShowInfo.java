/*
 * Holds the full detail of one road show: the list fields of RoadShow, followed by guests,
 * projects and four organiser names. Primitive fields read 0 when never set, while the lists and
 * strings stay null.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * Detail of one road show. status and onlineFlag as in RoadShow; times are millisecond
 * timestamps.
 */
public class RoadShowInfo {

    public String code;
    public String name;
    public String imageUrl;
    public String location;
    /**
     * The times and status follow the same rules as in RoadShow: a missing time is 0, and a
     * missing status of 0 reads as announced.
     */
    public long startTime;
    public long endTime;
    public int status;
    public int onlineFlag;
    /**
     * Can be null when never set. Unlike Province.getChildren, this getter does not replace null
     * with an empty list, so callers check before they iterate.
     */
    public List<ParticipantList> participantList;
    /**
     * Holds the projects shown in the road show. It can also be null, and the getter returns the
     * field exactly as it is.
     */
    public List<RoadShowProjectList> roadshowProjectList;
    /**
     * The host, organiser, co-organiser and guide units are four separate text fields, and any of
     * them may be null.
     */
    public String hostUnit;
    public String organizeUnit;
    public String coorganizeUnit;
    public String guideUnit;

    public RoadShowInfo() {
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

    public List<ParticipantList> getParticipantList() {
        return participantList;
    }

    public void setParticipantList(List<ParticipantList> participantList) {
        this.participantList = participantList;
    }

    public List<RoadShowProjectList> getRoadshowProjectList() {
        return roadshowProjectList;
    }

    public void setRoadshowProjectList(List<RoadShowProjectList> roadshowProjectList) {
        this.roadshowProjectList = roadshowProjectList;
    }

    public String getHostUnit() {
        return hostUnit;
    }

    public void setHostUnit(String hostUnit) {
        this.hostUnit = hostUnit;
    }

    public String getOrganizeUnit() {
        return organizeUnit;
    }

    public void setOrganizeUnit(String organizeUnit) {
        this.organizeUnit = organizeUnit;
    }

    public String getCoorganizeUnit() {
        return coorganizeUnit;
    }

    public void setCoorganizeUnit(String coorganizeUnit) {
        this.coorganizeUnit = coorganizeUnit;
    }

    public String getGuideUnit() {
        return guideUnit;
    }

    public void setGuideUnit(String guideUnit) {
        this.guideUnit = guideUnit;
    }
}

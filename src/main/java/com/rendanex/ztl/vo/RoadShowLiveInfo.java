/*
 * Holds the state of a roadshow live room as plain mutable data: several URL strings for live
 * streams and replays, identifiers for the host, the IM group and the room, and three int fields
 * for role, participation and status. Every field is public and also has a getter and setter, so
 * callers may read or write either way and both reach the same value. No method validates or
 * transforms anything. Unset String fields stay null and unset ints stay 0, so a reader cannot
 * tell a real 0 from a value that was never filled.
 */
package com.rendanex.ztl.vo;

//路演直播间信息
public class RoadShowLiveInfo {

    public String appReplayUrl;
    public String headReplayUrl;
    public String headTrtcUrl;
    public String hostMemberCode;
    public String hostNameCard;
    public String hostShareTrtcUrl;
    public String hostTrtcUrl;
    public String imGroupId;
    public String mainReplayUrl;
    public String mainTrtcUrl;
    /**
     * myRole, participateFlag and status are raw ints whose meanings are not defined in this
     * class; compare them only against values agreed with the code that fills them.
     */
    public int myRole;
    public int participateFlag;
    public String roadshowCode;
    public int status;
    /**
     * trtcRoomId is an int while the other identifiers are Strings, so a room id outside the int
     * range cannot be stored here.
     */
    public int trtcRoomId;

    public String getAppReplayUrl() {
        return appReplayUrl;
    }

    public String getHeadReplayUrl() {
        return headReplayUrl;
    }

    public String getHeadTrtcUrl() {
        return headTrtcUrl;
    }

    public String getHostMemberCode() {
        return hostMemberCode;
    }

    public String getHostNameCard() {
        return hostNameCard;
    }

    public String getHostShareTrtcUrl() {
        return hostShareTrtcUrl;
    }

    public String getHostTrtcUrl() {
        return hostTrtcUrl;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public String getMainReplayUrl() {
        return mainReplayUrl;
    }

    public String getMainTrtcUrl() {
        return mainTrtcUrl;
    }

    public int getMyRole() {
        return myRole;
    }

    public int getParticipateFlag() {
        return participateFlag;
    }

    public String getRoadshowCode() {
        return roadshowCode;
    }

    public int getStatus() {
        return status;
    }

    public int getTrtcRoomId() {
        return trtcRoomId;
    }

    /**
     * Setters only assign: they accept null or empty strings and keep the caller's reference as
     * is.
     */
    public void setAppReplayUrl(String appReplayUrl) {
        this.appReplayUrl = appReplayUrl;
    }

    public void setHeadReplayUrl(String headReplayUrl) {
        this.headReplayUrl = headReplayUrl;
    }

    public void setHeadTrtcUrl(String headTrtcUrl) {
        this.headTrtcUrl = headTrtcUrl;
    }

    public void setHostMemberCode(String hostMemberCode) {
        this.hostMemberCode = hostMemberCode;
    }

    public void setHostNameCard(String hostNameCard) {
        this.hostNameCard = hostNameCard;
    }

    public void setHostShareTrtcUrl(String hostShareTrtcUrl) {
        this.hostShareTrtcUrl = hostShareTrtcUrl;
    }

    public void setHostTrtcUrl(String hostTrtcUrl) {
        this.hostTrtcUrl = hostTrtcUrl;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setMainReplayUrl(String mainReplayUrl) {
        this.mainReplayUrl = mainReplayUrl;
    }

    public void setMainTrtcUrl(String mainTrtcUrl) {
        this.mainTrtcUrl = mainTrtcUrl;
    }

    public void setMyRole(int myRole) {
        this.myRole = myRole;
    }

    public void setParticipateFlag(int participateFlag) {
        this.participateFlag = participateFlag;
    }

    public void setRoadshowCode(String roadshowCode) {
        this.roadshowCode = roadshowCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrtcRoomId(int trtcRoomId) {
        this.trtcRoomId = trtcRoomId;
    }
}

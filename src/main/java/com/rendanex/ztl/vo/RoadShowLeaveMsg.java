/*
 * A plain bean for one road show chat message, with public fields and matching getters and setters
 * so either direct access or bean-style mapping can fill it. The empty constructor leaves the four
 * strings null and createTime zero until something sets them.
 */
package com.rendanex.ztl.vo;

/**
 * One chat message left in a road show room; createTime is a millisecond timestamp.
 */
public class RoadShowLeaveMsg {

    public String roadshowCode;
    public String memberName;
    public String role;
    public String content;
    /**
     * In milliseconds, so a message whose time was never set reads as zero, the start of the
     * epoch.
     */
    public long createTime;

    public RoadShowLeaveMsg() {
    }

    public String getRoadshowCode() {
        return roadshowCode;
    }

    public void setRoadshowCode(String roadshowCode) {
        this.roadshowCode = roadshowCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

package com.rendanex.ztl.vo;

/**
 * One announcement shown in a road show room.
 */
public class RoadShowAnnouncement {

    public String content;

    public RoadShowAnnouncement() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

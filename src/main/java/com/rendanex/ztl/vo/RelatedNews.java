/*
 * Holds a related news item's title, time and link as public strings with getters and setters. The
 * time is not parsed here.
 */
package com.rendanex.ztl.vo;

/**
 * One news item related to a project; occurredTime is display text.
 */
public class RelatedNews {

    public String title;
    /**
     * A missing time reads as null, not as a zero timestamp.
     */
    public String occurredTime;
    public String url;

    public RelatedNews() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOccurredTime() {
        return occurredTime;
    }

    public void setOccurredTime(String occurredTime) {
        this.occurredTime = occurredTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.rendanex.ztl.vo;

/**
 * Plain text view of one IM group message: name is the sender's name card ("tag-name"),
 * timestamp the IM message time.
 */
public class TIMTextMessage {

    public String name;
    public String content;
    public long timestamp;

    public TIMTextMessage() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

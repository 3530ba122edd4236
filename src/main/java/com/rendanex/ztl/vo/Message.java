/*
 * Wraps a push message as a type flag plus a MessageSys payload. toString prints both, writing
 * null when no payload is set.
 */
package com.rendanex.ztl.vo;

/**
 * 系统推送与社交服务推送实体类
 */

public class Message {

    /**
     * Reads 0 until set, which by the flag's own encoding is the system-message case.
     */
    public int type;  //0 系统消息    1 社交服务
    public MessageSys messageSys;

    public MessageSys getMessageSys() {
        return messageSys;
    }

    public int getType() {
        return type;
    }

    public void setMessageSys(MessageSys messageSys) {
        this.messageSys = messageSys;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Message{" +
                "type=" + type +
                ", messageSys=" + messageSys +
                '}';
    }
}

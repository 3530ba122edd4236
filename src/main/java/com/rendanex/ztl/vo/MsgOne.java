/*
 * Data holder for one chat message that, unlike MessageSys, also carries the sender's name and
 * photo URL, so both ends of the message travel in one object. All eight fields are public, and
 * each getter and setter reads or writes its field unchanged.
 */
package com.rendanex.ztl.vo;

public class MsgOne {

    /**
     * 消息主键
     */
    public String code;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 消息内容
     */
    public String messageContent;

    /**
     * 接收人姓名
     */
    public String receiverName;

    /**
     * 接收人头像
     */
    public String receiverPhotoUrl;

    /**
     * 发送人标识
     */
    public int senderFlag;

    /**
     * 发送人名称
     */
    public String senderName;

    /**
     * 发送者头像
     */
    public String senderPhotoUrl;

    public String getCode() {
        return code;
    }

    /**
     * A long with no unit conversion; 0 when never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhotoUrl() {
        return receiverPhotoUrl;
    }

    /**
     * Raw int flag; this class attaches no meaning to its values, and it reads 0 when never set.
     */
    public int getSenderFlag() {
        return senderFlag;
    }

    /**
     * May be null; no default name is substituted, unlike the project getters in MsgAll.
     */
    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhotoUrl() {
        return senderPhotoUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhotoUrl(String receiverPhotoUrl) {
        this.receiverPhotoUrl = receiverPhotoUrl;
    }

    public void setSenderFlag(int senderFlag) {
        this.senderFlag = senderFlag;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderPhotoUrl(String senderPhotoUrl) {
        this.senderPhotoUrl = senderPhotoUrl;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, with null strings shown as the word null.
        return "MsgOne{" +
                "code='" + code + '\'' +
                ", createTime=" + createTime +
                ", messageContent='" + messageContent + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverPhotoUrl='" + receiverPhotoUrl + '\'' +
                ", senderFlag=" + senderFlag +
                ", senderName='" + senderName + '\'' +
                ", senderPhotoUrl='" + senderPhotoUrl + '\'' +
                '}';
    }
}

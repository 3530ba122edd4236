/*
 * Plain data holder for one message: its key, text, receiver name and photo URL, an integer sender
 * flag and a creation time. Each field is public and also has a getter and setter that read or
 * write it unchanged, with no validation.
 */
package com.rendanex.ztl.vo;

public class MessageSys {

    /**
     * 消息主键
     */
    public String code;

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
     * 创建时间
     */
    public long createTime;

    public String getCode() {
        return code;
    }

    /**
     * Returns 0 when never set; the unit of the long is not fixed here.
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
     * Returns the raw int; this class gives its values no meaning, and an unset flag reads as 0.
     */
    public int getSenderFlag() {
        return senderFlag;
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

    @Override
    public String toString() {
        // Prints all six fields; a null string shows as the word null inside the quotes, for
        // example receiverName='null'.
        return "MessageSys{" +
                "code='" + code + '\'' +
                ", messageContent='" + messageContent + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverPhotoUrl='" + receiverPhotoUrl + '\'' +
                ", senderFlag=" + senderFlag +
                ", createTime=" + createTime +
                '}';
    }
}

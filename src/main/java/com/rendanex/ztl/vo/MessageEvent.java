/*
 * Generic message wrapper pairing a command string with a payload of any type T; both fields are
 * public, so they can change without going through the setters.
 */
package com.rendanex.ztl.vo;

/**
 * 通信事件
 */
public class MessageEvent<T> {

    public String cmd;
    public T data;

    /**
     * Leaves cmd and data null until they are assigned.
     */
    public MessageEvent() {
    }

    public MessageEvent(String cmd) {
        this.cmd = cmd;
    }

    public MessageEvent(String cmd, T data) {
        this(cmd);

        this.data = data;
    }

    public String getCmd() {
        return cmd;
    }

    public T getData() {
        return data;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MessageEvent{" +
                "cmd='" + cmd + '\'' +
                ", data=" + data +
                '}';
    }
}

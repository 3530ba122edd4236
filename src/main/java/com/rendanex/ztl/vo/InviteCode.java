/*
 * Pairs an invite code with a URL as two plain strings, and the accessors just read and write
 * those fields.
 */
package com.rendanex.ztl.vo;

/**
 * 邀請碼
 */

public class InviteCode {

    public String inviteCode;
    public String url;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getUrl() {
        return url;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Carries the access and refresh token strings of a refresh answer; both start null and are read
 * or written directly or through the accessors.
 */
package com.rendanex.ztl.vo;

/**
 * New token pair returned by the token refresh call.
 */
public class Token {

    public String accessToken;
    public String refreshToken;

    public Token() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}

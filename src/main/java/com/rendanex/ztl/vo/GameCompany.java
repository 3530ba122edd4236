/*
 * Holds a game developer's name and logo plus a list of alternative names, each wrapped in the
 * nested NickNameList type.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * A game developer with its other names.
 */
public class GameCompany {

    public String name;
    public String logoUrl;
    /**
     * null until set. Each element holds one name in its nickname field, so showing them all means
     * joining those values.
     */
    public List<NickNameList> nickNameList;

    public GameCompany() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public List<NickNameList> getNickNameList() {
        return nickNameList;
    }

    public void setNickNameList(List<NickNameList> nickNameList) {
        this.nickNameList = nickNameList;
    }

    /**
     * One other name of the developer.
     */
    public static class NickNameList {

        /**
         * Spelled with a lowercase n, unlike GameComment.nickName.
         */
        public String nickname;

        public NickNameList() {
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}

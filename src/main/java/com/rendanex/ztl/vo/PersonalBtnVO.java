package com.rendanex.ztl.vo;

/**
 * One entry of the "mine" page grid, built locally: resId is the icon drawable, type the entry
 * index the click handler switches on, redNum the badge count.
 */
public class PersonalBtnVO {

    public String title;
    public int resId;
    public int type;
    public int redNum;

    public PersonalBtnVO() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }
}

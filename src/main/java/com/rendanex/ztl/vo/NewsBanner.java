/*
 * Describes one featured entry. It holds a display name, an image, a link, a begin/end time
 * window, an enabled flag, a type, a sort value and the code of a related news item. The class
 * only stores values, through public fields and matching getters and setters. No method uses the
 * time window or the enabled flag.
 */
package com.rendanex.ztl.vo;

/**
 * 精选
 */
public class NewsBanner {
    public String code;
    public String showName;
    public String showImg;
    public String url;
    /**
     * Nothing checks that beginTime comes no later than endTime. Both default to 0 when unset.
     */
    public long beginTime;
    public long endTime;
    /**
     * An int flag with no bounds check. Any value is stored as given.
     */
    public int enabled;
    public int type;
    public int sort;
    public String createUser;
    public long createTime;
    /**
     * Holds only the code of the related news item, not the item itself. A News object has to be
     * found by matching this string against its code.
     */
    public String newsCode;                  //资讯code


    public long getBeginTime() {
        return beginTime;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getEnabled() {
        return enabled;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getNewsCode() {
        return newsCode;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getShowName() {
        return showName;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNewsCode(String newsCode) {
        this.newsCode = newsCode;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints every field except newsCode. Two banners that differ only in their linked news
        // code produce the same string.
        return "NewsBanner{" +
                "code='" + code + '\'' +
                ", showName='" + showName + '\'' +
                ", showImg='" + showImg + '\'' +
                ", url='" + url + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", enabled=" + enabled +
                ", type=" + type +
                ", sort=" + sort +
                ", createUser='" + createUser + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}

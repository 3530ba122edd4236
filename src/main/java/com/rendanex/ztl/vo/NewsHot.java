/*
 * Holds one item of hot news. The content fields include a title, a link, the source, a reading
 * count, a publish date, a status and the main body. Next to these is a recommendFlag code. Two
 * booleans, showDate and showContent, are kept as well. They are not part of the item's content
 * and default to false until set. Every field has a getter and a setter, and toString prints all
 * fourteen, mainBody included.
 */
package com.rendanex.ztl.vo;

/**
 * 热点资讯信息
 */
public class NewsHot {
    public String code;                      //唯一标识
    public String url;                       //链接
    public String siteUrl;                   //网址
    public String title;                     //标题
    public String source;                    //来源网站名称
    /**
     * An int count. The class neither increments it nor bounds it.
     */
    public int reading;                      //阅读量
    public long publishDate;                 //发布日期
    public int status;                       //状态：1：有效
    public String createUser;                //创建用户
    public long createTime;                  //创建时间
    public String mainBody;                  //正文
    /**
     * Stored as a raw int. Nothing checks it against the listed values 0, 1 and 3.
     */
    public int recommendFlag;                //推荐标志：0：默认，1：推荐，3：进入点睛模块
    /**
     * Defaults to false. It changes only through setShowDate or a direct field write.
     */
    public boolean showDate; //用于分隔标识
    /**
     * Defaults to false, like showDate. Its value is independent of whether mainBody is null or
     * empty.
     */
    public boolean showContent;




    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getMainBody() {
        return mainBody;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public int getReading() {
        return reading;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowContent() {
        return showContent;
    }

    public boolean isShowDate() {
        return showDate;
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

    public void setMainBody(String mainBody) {
        this.mainBody = mainBody;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public void setReading(int reading) {
        this.reading = reading;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints every field, including the full mainBody and both display flags.
        return "NewsHot{" +
                "code='" + code + '\'' +
                ", url='" + url + '\'' +
                ", siteUrl='" + siteUrl + '\'' +
                ", title='" + title + '\'' +
                ", source='" + source + '\'' +
                ", reading=" + reading +
                ", publishDate=" + publishDate +
                ", status=" + status +
                ", createUser='" + createUser + '\'' +
                ", createTime=" + createTime +
                ", mainBody='" + mainBody + '\'' +
                ", recommendFlag=" + recommendFlag +
                ", showDate=" + showDate +
                ", showContent=" + showContent +
                '}';
    }
}

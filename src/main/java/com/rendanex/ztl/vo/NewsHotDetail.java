/*
 * Pairs the hot-news flash currently being viewed with the one after it. Both are instances of the
 * inner class NewsHotDetailSub. Each Sub carries the same content fields as NewsHot, minus
 * recommendFlag and the two display flags. NewsHotDetailSub is a non-static inner class, so each
 * instance is bound to an enclosing NewsHotDetail and must be created through one. toString on the
 * pair prints both flashes through the inner class's toString.
 */
package com.rendanex.ztl.vo;

public class NewsHotDetail {
    /**
     * Can be null when unset. toString then prints "currNewsFlash=null".
     */
    public NewsHotDetailSub currNewsFlash;
    /**
     * Per its comment this may be absent, so callers should expect null from getNextNewsFlash.
     */
    public NewsHotDetailSub nextNewsFlash;       //下一个，有可能会没有

    public NewsHotDetailSub getCurrNewsFlash() {
        return currNewsFlash;
    }

    public NewsHotDetailSub getNextNewsFlash() {
        return nextNewsFlash;
    }

    public void setCurrNewsFlash(NewsHotDetailSub currNewsFlash) {
        this.currNewsFlash = currNewsFlash;
    }

    public void setNextNewsFlash(NewsHotDetailSub nextNewsFlash) {
        this.nextNewsFlash = nextNewsFlash;
    }

    @Override
    public String toString() {
        // Delegates to each flash's toString. A null flash prints as "null" instead of throwing.
        return "NewsHotDetail{" +
                "currNewsFlash=" + currNewsFlash +
                ", nextNewsFlash=" + nextNewsFlash +
                '}';
    }

    /**
     * Not declared static, so it needs an enclosing object. A standalone instance is created as
     * new NewsHotDetail().new NewsHotDetailSub(), and it keeps a hidden reference to that outer
     * instance.
     */
    public class NewsHotDetailSub {
        public String code;                      //唯一标识
        public String url;                       //链接
        public String siteUrl;                   //网址
        public String title;                     //标题
        public String source;                    //来源网站名称
        /**
         * Plain int count with no bounds.
         */
        public int reading;                      //阅读量
        public long publishDate;                 //发布日期
        /**
         * Stored as given. Values other than 1 are kept unchanged.
         */
        public int status;                       //状态：1：有效
        public String createUser;                //创建用户
        public long createTime;                  //创建时间
        /**
         * The full body text, held as one string with no length limit.
         */
        public String mainBody;                  //正文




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
            // Uses the label "NewsHotDetail{", the same as the outer class. For example, the outer
            // output reads "NewsHotDetail{currNewsFlash=NewsHotDetail{code='…'…},
            // nextNewsFlash=null}", so the nested entries can be told apart only by their field
            // names.
            return "NewsHotDetail{" +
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
                    '}';
        }
    }
}

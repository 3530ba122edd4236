/*
 * Data holder linking one news item, by code and title, to an application code, with a status and
 * creation time; fields are public and accessors pass values through unchanged.
 */
package com.rendanex.ztl.vo;

public class MyNews {

    /**
     * 申请编码
     */
    public String applyCode;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 资讯编码
     */
    public String newsCode;

    /**
     * 资讯标题
     */
    public String newsTitle;

    /**
     * 状态
     */
    public String status;

    public String getApplyCode() {
        return applyCode;
    }

    /**
     * A long with no conversion; it reads 0 when never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getNewsCode() {
        return newsCode;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    /**
     * Status is a String here, while MyDisplayProject and MyIncreaseProject keep it as an int.
     */
    public String getStatus() {
        return status;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNewsCode(String newsCode) {
        this.newsCode = newsCode;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints createTime last, after status, rather than in declaration order.
        return "MyNews{" +
                "applyCode='" + applyCode + '\'' +
                ", newsCode='" + newsCode + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", status='" + status + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}

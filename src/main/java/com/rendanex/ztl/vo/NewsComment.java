/*
 * Holds one reader comment on a news item: the text, the time it was created, the author's member
 * code, name and photo URL, and the newsCode of the item it belongs to. Every field has a getter
 * and a setter, and toString prints all six. The class links the comment to its news item only
 * through the newsCode string.
 */
package com.rendanex.ztl.vo;

/**
 * 评论信息
 */
public class NewsComment {
    /**
     * Stored exactly as given. Nothing limits its length or checks it for empty or null.
     */
    public String commentContent;            //内容
    public long createTime;                  //时间
    public String memberCode;                //用户code
    public String memberName;                //名字
    /**
     * Only the string key is held, so finding the parent news item means matching this against a
     * News or NewsDetail code.
     */
    public String newsCode;                  //资讯code
    public String profilePhotoUrl;           //头像


    public String getCommentContent() {
        return commentContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getNewsCode() {
        return newsCode;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setNewsCode(String newsCode) {
        this.newsCode = newsCode;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    @Override
    public String toString() {
        // Prints the full comment content. The length of the output grows with the length of
        // commentContent.
        return "NewsComment{" +
                "commentContent='" + commentContent + '\'' +
                ", createTime=" + createTime +
                ", memberCode='" + memberCode + '\'' +
                ", memberName='" + memberName + '\'' +
                ", newsCode='" + newsCode + '\'' +
                ", profilePhotoUrl='" + profilePhotoUrl + '\'' +
                '}';
    }
}

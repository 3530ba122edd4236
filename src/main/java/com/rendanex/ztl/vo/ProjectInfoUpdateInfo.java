/*
 * Pairs the original and submitted versions of a display project's info for one update request,
 * along with apply code, project code and creation data. The accessors only read or assign fields,
 * and no comparison between the two versions happens here.
 */
package com.rendanex.ztl.vo;

public class ProjectInfoUpdateInfo {
    public String applyCode;
    public long createTime;
    public String createUser;
    public String displayProjectCode;
    public String id;
    /**
     * originalContent and submitContent are independent references. If both are set to the same
     * object, an edit made through one shows in the other.
     */
    public DisplayProjectInfo originalContent;
    public DisplayProjectInfo submitContent;

    public String getApplyCode() {
        return applyCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDisplayProjectCode() {
        return displayProjectCode;
    }

    public String getId() {
        return id;
    }

    public DisplayProjectInfo getOriginalContent() {
        return originalContent;
    }

    public DisplayProjectInfo getSubmitContent() {
        return submitContent;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDisplayProjectCode(String displayProjectCode) {
        this.displayProjectCode = displayProjectCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalContent(DisplayProjectInfo originalContent) {
        this.originalContent = originalContent;
    }

    public void setSubmitContent(DisplayProjectInfo submitContent) {
        this.submitContent = submitContent;
    }

    @Override
    public String toString() {
        // The two DisplayProjectInfo values print through their own toString, or as null when
        // unset, so the length of the output depends on that class.
        return "ProjectInfoUpdateInfo{" +
                "applyCode='" + applyCode + '\'' +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", displayProjectCode='" + displayProjectCode + '\'' +
                ", id='" + id + '\'' +
                ", originalContent=" + originalContent +
                ", submitContent=" + submitContent +
                '}';
    }
}

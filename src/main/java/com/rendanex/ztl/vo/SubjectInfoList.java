/*
 * Holds one record of three descriptive text fields, plus an id, a parent id, the creating user
 * and a creation time, as a mutable bean with public fields and plain getters and setters.
 */
package com.rendanex.ztl.vo;

public class SubjectInfoList {

    public String id;
    public String subjectAgeSituation;
    /**
     * Each descriptive field is free text held as a String; nothing here restricts its value or
     * rejects null or empty text.
     */
    public String usage;
    public String healthSituation;
    public String parentId;
    public String createUser;
    /**
     * A long with no unit fixed here; it reads 0 until set.
     */
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getHealthSituation() {
        return healthSituation;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSubjectAgeSituation() {
        return subjectAgeSituation;
    }

    public String getUsage() {
        return usage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setHealthSituation(String healthSituation) {
        this.healthSituation = healthSituation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSubjectAgeSituation(String subjectAgeSituation) {
        this.subjectAgeSituation = subjectAgeSituation;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}

/*
 * Data holder for per-project statistics within a cure sphere: the project's code and name, its
 * drug count, and two progress records. Each record is a value, name and date triple: one for the
 * fastest progress and one for the most recent progress change. Accessors read and write the
 * fields directly.
 */
package com.rendanex.ztl.vo;

/**
 * 说明：
 * 关联项目code统计
 */
public class DrugCureSphereCompany {
    public String projectCode;     // 项目码
    public String projectName;     // 项目名称
    /**
     * The drug count is a String, unlike the int progress values, so numeric use needs parsing.
     */
    public String drugCount;       // 项目内试验药物数
    /**
     * The fastest-progress value, name and date are set independently; nothing here ensures they
     * describe the same step.
     */
    public int fastestProgressValue;    // 项目内研究进度最快的药物（进度值）
    public String fastestProgressName;    // 项目内研究进度最快的药物（进度名）
    public String fastestProgressDate;    // 项目内研究进度最快的药物研究(更新时间)
    /**
     * The recent-progress triple is likewise independent of the fastest-progress triple and may
     * refer to a different drug.
     */
    public int recentProgressValue;     // 项目内最近的进度变化（进度值）
    public String recentProgressName;     // 项目内最近的进度变化（进度名）
    public String recentProgressDate;     // 项目内最近的进度变化（更新时间）

    public String getDrugCount() {
        return drugCount;
    }

    public String getFastestProgressDate() {
        return fastestProgressDate;
    }

    public String getFastestProgressName() {
        return fastestProgressName;
    }

    public int getFastestProgressValue() {
        return fastestProgressValue;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRecentProgressDate() {
        return recentProgressDate;
    }

    public String getRecentProgressName() {
        return recentProgressName;
    }

    public int getRecentProgressValue() {
        return recentProgressValue;
    }

    public void setDrugCount(String drugCount) {
        this.drugCount = drugCount;
    }

    public void setFastestProgressDate(String fastestProgressDate) {
        this.fastestProgressDate = fastestProgressDate;
    }

    public void setFastestProgressName(String fastestProgressName) {
        this.fastestProgressName = fastestProgressName;
    }

    public void setFastestProgressValue(int fastestProgressValue) {
        this.fastestProgressValue = fastestProgressValue;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecentProgressDate(String recentProgressDate) {
        this.recentProgressDate = recentProgressDate;
    }

    public void setRecentProgressName(String recentProgressName) {
        this.recentProgressName = recentProgressName;
    }

    public void setRecentProgressValue(int recentProgressValue) {
        this.recentProgressValue = recentProgressValue;
    }
}

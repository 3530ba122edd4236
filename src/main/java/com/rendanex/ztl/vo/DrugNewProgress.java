/*
 * Carries the latest progress of one drug application for display: acceptance and trial
 * identifiers, name, indication, applicant, stage text, two dates, two integer markers and a
 * progress value. All fields are public with matching one-line getters and setters, none of which
 * validate or derive anything.
 */
package com.rendanex.ztl.vo;

/**
 * 最新药物进展
 */
public class DrugNewProgress {

    /**
     * 受理号
     */
    public String acceptanceNumber;

    /** 临床试验id */
    public String clinicTestId;

    /**
     * 临床试验标志
     */
    public int clinicTestingFlag;

    /**
     * 药品名称
     */
    public String projectName;

    /**
     * 适应症
     */
    public String cureSphere;

    /**
     * 申请单位
     */
    public String companyName;

    /**
     * 进展阶段
     */
    public String progress;

    /**
     * 进展日期
     */
    public String newestStageDate;

    /**
     * 最新节点日期 */
    public String newestNodeDate;

    /**
     * Plain int with no range check; unset, it reads as 0.
     */
    public int marketFlag;

    /**
     * 进度值
     */
    public int progressValue;

    /**
     * String identifier, distinct from acceptanceNumber and clinicTestId; nothing here ties them
     * together.
     */
    public String id;

    /**
     * Project code held as text, the same kind of key that DrugList and DrugLineSchedule carry.
     */
    public String projectCode;

    public String getAcceptanceNumber() {
        return acceptanceNumber;
    }

    public String getClinicTestId() {
        return clinicTestId;
    }

    /**
     * An int flag independent of clinicTestId; a non-empty trial id does not set it.
     */
    public int getClinicTestingFlag() {
        return clinicTestingFlag;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCureSphere() {
        return cureSphere;
    }

    public String getId() {
        return id;
    }

    public int getMarketFlag() {
        return marketFlag;
    }

    /**
     * newestNodeDate and newestStageDate are separate strings; neither getter compares or orders
     * them.
     */
    public String getNewestNodeDate() {
        return newestNodeDate;
    }

    public String getNewestStageDate() {
        return newestStageDate;
    }

    public String getProgress() {
        return progress;
    }

    /**
     * progressValue is an int with no bounds, kept apart from the progress stage text; setting one
     * does not change the other.
     */
    public int getProgressValue() {
        return progressValue;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setAcceptanceNumber(final String acceptanceNumber) {
        this.acceptanceNumber = acceptanceNumber;
    }

    public void setClinicTestId(final String clinicTestId) {
        this.clinicTestId = clinicTestId;
    }

    public void setClinicTestingFlag(final int clinicTestingFlag) {
        this.clinicTestingFlag = clinicTestingFlag;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setCureSphere(final String cureSphere) {
        this.cureSphere = cureSphere;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setMarketFlag(final int marketFlag) {
        this.marketFlag = marketFlag;
    }

    public void setNewestNodeDate(final String newestNodeDate) {
        this.newestNodeDate = newestNodeDate;
    }

    /**
     * Stored as given, with no date parsing.
     */
    public void setNewestStageDate(final String newestStageDate) {
        this.newestStageDate = newestStageDate;
    }

    public void setProgress(final String progress) {
        this.progress = progress;
    }

    public void setProgressValue(final int progressValue) {
        this.progressValue = progressValue;
    }

    public void setProjectCode(final String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(final String projectName) {
        this.projectName = projectName;
    }
}

/*
 * Data holder for the details of one clinical trial on the display page: sponsor, company and
 * drug, study type, stage, scope and goal, inclusion and exclusion criteria, endpoints, subjects,
 * ethics committees, researchers, participating institutions and contacts. Single values are
 * Strings, and each repeating section is a List of its own item type. Every getter returns its
 * field and every setter assigns it, with no copying, validation or defaults.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * 说明：
 *     展示页：临床试验情况
 */
public class DrugClinicInfo {
    /**
     * All String fields stay null until set and hold text as supplied; none is parsed or trimmed
     * here.
     */
    public String applicantAddress;            // 申办方地址
    public String applicantName;               // 申办方名称
    public String companyName;                 // 公司名称
    /**
     * Every List field is null until its setter runs, so callers must handle null as well as an
     * empty list.
     */
    public List<ComparedDrugGroup> comparedDrugGroup;      // 对照药物组
    public List<ContactsList> contactsList;    // 联系人
    public String cureSphere;                  // 治疗领域
    public String dmcSituation;                // 数据监查委员会情况
    public String drugName;                    // 药物名称
    public String drugType;                    // 药物类型
    public List<EthicsList> ethicsList;        // 伦理委员会
    /**
     * Exclusion and inclusion criteria are each a single String, not split into separate items.
     */
    public String exclusionCriteria;           // 排除标准
    public List<ExperimentalDrugGroup> experimentalDrugGroup;      // 试验药物组
    public String inclusionCriteria;           // 入选标准
    public List<MainEndpointList> mainEndpointList;    // 主要终点信息
    public List<ParticipantsList> participantsList;    // 参研机构
    public String popularTopic;                // 热门主题
    public String realSubjectProfile;          // 实际受试者概况
    /**
     * Registration and acceptance numbers are text, so leading zeros or letters are kept exactly.
     */
    public String registerNumber;              // 登记号
    public String relatedAcceptanceNumber;     // 关联受理号
    public String researchType;                // 研究类型
    public List<ResearcherList> researcherList;    // 研究者
    public List<SubEndpointList> subEndpointList;  // 次要终点信息
    public List<SubjectInfoList> subjectInfoList;  // 受试者信息
    public String targetSubjectProfile;        // 目标受试者概况
    public String testCategory;                // 试验分类
    public String testGoal;                    // 试验目的
    public String testScope;                   // 试验范围
    /**
     * Trial stage is free text; this class does not map it to any ordered value.
     */
    public String testStage;                   // 试验分期

    public String getApplicantAddress() {
        return applicantAddress;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it are seen by this
     * object and by any other holder of the same list.
     */
    public List<ComparedDrugGroup> getComparedDrugGroup() {
        return comparedDrugGroup;
    }

    public List<ContactsList> getContactsList() {
        return contactsList;
    }

    public String getCureSphere() {
        return cureSphere;
    }

    public String getDmcSituation() {
        return dmcSituation;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugType() {
        return drugType;
    }

    /**
     * Returns null when no ethics list was set, the same as every other List getter here.
     */
    public List<EthicsList> getEthicsList() {
        return ethicsList;
    }

    public String getExclusionCriteria() {
        return exclusionCriteria;
    }

    public List<ExperimentalDrugGroup> getExperimentalDrugGroup() {
        return experimentalDrugGroup;
    }

    public String getInclusionCriteria() {
        return inclusionCriteria;
    }

    public List<MainEndpointList> getMainEndpointList() {
        return mainEndpointList;
    }

    public List<ParticipantsList> getParticipantsList() {
        return participantsList;
    }

    public String getPopularTopic() {
        return popularTopic;
    }

    public String getRealSubjectProfile() {
        return realSubjectProfile;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRelatedAcceptanceNumber() {
        return relatedAcceptanceNumber;
    }

    public String getResearchType() {
        return researchType;
    }

    public List<ResearcherList> getResearcherList() {
        return researcherList;
    }

    public List<SubEndpointList> getSubEndpointList() {
        return subEndpointList;
    }

    /**
     * Subject information is a list, separate from the target and actual subject profile Strings.
     */
    public List<SubjectInfoList> getSubjectInfoList() {
        return subjectInfoList;
    }

    public String getTargetSubjectProfile() {
        return targetSubjectProfile;
    }

    public String getTestCategory() {
        return testCategory;
    }

    public String getTestGoal() {
        return testGoal;
    }

    public String getTestScope() {
        return testScope;
    }

    /**
     * Like the other String getters, returns exactly what the setter stored.
     */
    public String getTestStage() {
        return testStage;
    }

    public void setApplicantAddress(String applicantAddress) {
        this.applicantAddress = applicantAddress;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Stores the caller's list without copying, so this object and the caller share one list after
     * the call.
     */
    public void setComparedDrugGroup(List<ComparedDrugGroup> comparedDrugGroup) {
        this.comparedDrugGroup = comparedDrugGroup;
    }

    public void setContactsList(List<ContactsList> contactsList) {
        this.contactsList = contactsList;
    }

    public void setCureSphere(String cureSphere) {
        this.cureSphere = cureSphere;
    }

    public void setDmcSituation(String dmcSituation) {
        this.dmcSituation = dmcSituation;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    /**
     * Passing null clears the section back to its unset state.
     */
    public void setEthicsList(List<EthicsList> ethicsList) {
        this.ethicsList = ethicsList;
    }

    public void setExclusionCriteria(String exclusionCriteria) {
        this.exclusionCriteria = exclusionCriteria;
    }

    public void setExperimentalDrugGroup(List<ExperimentalDrugGroup> experimentalDrugGroup) {
        this.experimentalDrugGroup = experimentalDrugGroup;
    }

    public void setInclusionCriteria(String inclusionCriteria) {
        this.inclusionCriteria = inclusionCriteria;
    }

    public void setMainEndpointList(List<MainEndpointList> mainEndpointList) {
        this.mainEndpointList = mainEndpointList;
    }

    public void setParticipantsList(List<ParticipantsList> participantsList) {
        this.participantsList = participantsList;
    }

    public void setPopularTopic(String popularTopic) {
        this.popularTopic = popularTopic;
    }

    public void setRealSubjectProfile(String realSubjectProfile) {
        this.realSubjectProfile = realSubjectProfile;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRelatedAcceptanceNumber(String relatedAcceptanceNumber) {
        this.relatedAcceptanceNumber = relatedAcceptanceNumber;
    }

    public void setResearchType(String researchType) {
        this.researchType = researchType;
    }

    public void setResearcherList(List<ResearcherList> researcherList) {
        this.researcherList = researcherList;
    }

    public void setSubEndpointList(List<SubEndpointList> subEndpointList) {
        this.subEndpointList = subEndpointList;
    }

    /**
     * Stores the list as given; duplicate or null entries are kept.
     */
    public void setSubjectInfoList(List<SubjectInfoList> subjectInfoList) {
        this.subjectInfoList = subjectInfoList;
    }

    public void setTargetSubjectProfile(String targetSubjectProfile) {
        this.targetSubjectProfile = targetSubjectProfile;
    }

    public void setTestCategory(String testCategory) {
        this.testCategory = testCategory;
    }

    public void setTestGoal(String testGoal) {
        this.testGoal = testGoal;
    }

    public void setTestScope(String testScope) {
        this.testScope = testScope;
    }

    /**
     * Last setter; assigns the stage text as given.
     */
    public void setTestStage(String testStage) {
        this.testStage = testStage;
    }
}

/*
 * Holds one timeline entry as a flat set of public fields, mostly strings including dates, plus
 * four nested lists, each with a plain getter and setter. Three builder methods, getClinicList,
 * getProductionList and getThreeList, read the current field values and turn a chosen subset into
 * a fresh list of titled DrugsInfo rows in a fixed order. Date fields in those rows pass through
 * DateUtils.formatDateString, while other text is copied in unchanged. The builders share fields:
 * checkDate, checkerName, operatorName and checkOrganization each feed more than one list. Nothing
 * is cached, so each builder call reflects the fields as they are at that moment.
 */
package com.rendanex.ztl.vo;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TimelineList {

    /**
     * Date values are kept as strings. Only the ones read by the list builders below pass through
     * DateUtils.formatDateString, and every getter returns the stored string as is.
     */
    public String acceptanceDate;
    public String cdeReportReceiveDate;
    public String checkApplyDate;
    public String checkCompleteDate;
    public String checkDate;
    public String checkNotifyDate;
    public String checkOrganization;
    public String checkResult;
    public String checkerName;
    /**
     * The four list fields start as null and are replaced whole by their setters. Their getters
     * hand back the same list object, so edits made through it change this entry.
     */
    public List<ClinicDomainList> clinicDomainList;
    /**
     * Unlike the other timestamps this one is a numeric long, and no builder here reads it.
     */
    public long createTime;
    public String createUser;
    public String currentQueueNumChangeDate;
    public String currentQueueNumber;
    public String enterDate;
    public List<HistoryStatusList> historyStatusList;
    public String id;
    public String launchDate;
    public String markedDate;
    public String message;
    public String notifyDate;
    public String occurDate;
    public String occurYear;
    public String operatorName;
    public String parentId;
    public List<PhaToxDomainList> phaToxDomainList;
    public List<PharmacyDomainList> pharmacyDomainList;
    public String planReleaseDate;
    public String priority;
    public String remark;
    public String reportCdeDeliverDate;
    public String reportReceiveDate;
    public String reviewQueueType;
    public List<SpecialReviewQueueList> specialReviewQueueList;
    public String status;
    public String title;
    public String type;
    /**
     * Defaults to false. Its accessors are named isMore() and setMore(boolean) rather than get or
     * set plus the field name.
     */
    public boolean isMore = false;

    public String getAcceptanceDate() {
        return acceptanceDate;
    }

    public String getCdeReportReceiveDate() {
        return cdeReportReceiveDate;
    }

    public String getCheckApplyDate() {
        return checkApplyDate;
    }

    public String getCheckCompleteDate() {
        return checkCompleteDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getCheckNotifyDate() {
        return checkNotifyDate;
    }

    public String getCheckOrganization() {
        return checkOrganization;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public String getCheckerName() {
        return checkerName;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until a list is assigned.
     */
    public List<ClinicDomainList> getClinicDomainList() {
        return clinicDomainList;
    }

    /**
     * 核查计划公布时间
     * 现场核查日期
     * 检查员
     * 经办人
     */
    public List<DrugsInfo> getClinicList() {
        // Builds four rows in fixed order: planReleaseDate and checkDate, each formatted, then
        // checkerName and operatorName. Each call makes a new list and new DrugsInfo objects, so
        // later field changes never reach a list already returned.
        List<DrugsInfo> mList = new ArrayList<>();
        DrugsInfo list1 = new DrugsInfo();
        list1.setTitle("核查计划公布时间");
        list1.setContent(DateUtils.formatDateString(planReleaseDate));
        mList.add(list1);

        DrugsInfo list2 = new DrugsInfo();
        list2.setTitle("现场核查日期");
        list2.setContent(DateUtils.formatDateString(checkDate));
        mList.add(list2);

        DrugsInfo list3 = new DrugsInfo();
        list3.setTitle("检查员");
        // checkerName and operatorName are passed as stored, so an unset one reaches setContent as
        // null. Only the two date rows go through the formatter.
        list3.setContent(checkerName);
        mList.add(list3);

        DrugsInfo list4 = new DrugsInfo();
        list4.setTitle("经办人");
        list4.setContent(operatorName);
        mList.add(list4);

        return mList;
    }

    /**
     * Returns the raw numeric value, with no formatting applied here.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCurrentQueueNumChangeDate() {
        return currentQueueNumChangeDate;
    }

    public String getCurrentQueueNumber() {
        return currentQueueNumber;
    }

    public String getEnterDate() {
        return enterDate;
    }

    /**
     * Like the other list getters, this hands back the stored reference, so callers share it with
     * this object.
     */
    public List<HistoryStatusList> getHistoryStatusList() {
        return historyStatusList;
    }

    public String getId() {
        return id;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public String getMarkedDate() {
        return markedDate;
    }

    public String getMessage() {
        return message;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public String getOccurDate() {
        return occurDate;
    }

    public String getOccurYear() {
        return occurYear;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getParentId() {
        return parentId;
    }

    public List<PhaToxDomainList> getPhaToxDomainList() {
        return phaToxDomainList;
    }

    public List<PharmacyDomainList> getPharmacyDomainList() {
        return pharmacyDomainList;
    }

    public String getPlanReleaseDate() {
        return planReleaseDate;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * 现场检查机构、生产现场检查受理日期、检查报告送CDE时间、CDE检查报告接受时间、通知现场检查时间、检查日期、经办员、检查人
     */
    public List<DrugsInfo> getProductionList() {
        // Builds eight rows in fixed order: checkOrganization, then five formatted date rows from
        // acceptanceDate, reportCdeDeliverDate, cdeReportReceiveDate, notifyDate and checkDate,
        // then operatorName and checkerName unformatted. The variable names list0 to list6, plus
        // one named list, do not follow row order. Order comes only from the sequence of add
        // calls, so moving one call reorders the rows.
        List<DrugsInfo> mList = new ArrayList<>();
        DrugsInfo list0 = new DrugsInfo();
        list0.setTitle("现场检查机构");
        list0.setContent(checkOrganization);
        mList.add(list0);

        DrugsInfo list1 = new DrugsInfo();
        list1.setTitle("生产现场检查受理日期");
        list1.setContent(DateUtils.formatDateString(acceptanceDate));
        mList.add(list1);

        // This row, held in the variable named list, is the third one added, between the
        // acceptance row and the CDE receive row.
        DrugsInfo list = new DrugsInfo();
        list.setTitle("检查报告送CDE时间");
        list.setContent(DateUtils.formatDateString(reportCdeDeliverDate));
        mList.add(list);

        DrugsInfo list2 = new DrugsInfo();
        list2.setTitle("CDE检查报告接受时间");
        list2.setContent(DateUtils.formatDateString(cdeReportReceiveDate));
        mList.add(list2);

        DrugsInfo list3 = new DrugsInfo();
        list3.setTitle("通知现场检查时间");
        // This row reads notifyDate, while getThreeList fills its row of the same title from
        // checkNotifyDate. The two lists can therefore show different values under one label.
        list3.setContent(DateUtils.formatDateString(notifyDate));
        mList.add(list3);

        DrugsInfo list4 = new DrugsInfo();
        list4.setTitle("检查日期");
        // checkDate also feeds the second row of getClinicList, so changing it affects both lists.
        list4.setContent(DateUtils.formatDateString(checkDate));
        mList.add(list4);

        // Here operatorName comes before checkerName, the reverse of their order in getClinicList.
        DrugsInfo list5 = new DrugsInfo();
        list5.setTitle("经办员");
        list5.setContent(operatorName);
        mList.add(list5);

        DrugsInfo list6 = new DrugsInfo();
        list6.setTitle("检查人");
        list6.setContent(checkerName);
        mList.add(list6);
        return mList;
    }


    public String getRemark() {
        return remark;
    }

    public String getReportCdeDeliverDate() {
        return reportCdeDeliverDate;
    }

    public String getReportReceiveDate() {
        return reportReceiveDate;
    }

    public String getReviewQueueType() {
        return reviewQueueType;
    }

    public List<SpecialReviewQueueList> getSpecialReviewQueueList() {
        return specialReviewQueueList;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 现场检查机构、企业申请现场检查时间、备注、通知现场检查时间、检查/检验报告接收时间
     */
    public List<DrugsInfo> getThreeList() {
        // Builds five rows in fixed order: checkOrganization, formatted checkApplyDate, remark as
        // stored, formatted checkNotifyDate and formatted reportReceiveDate. As in the other
        // builders, each call yields a new list, and unset text fields reach setContent as null.
        List<DrugsInfo> mList = new ArrayList<>();
        DrugsInfo list0 = new DrugsInfo();
        list0.setTitle("现场检查机构");
        list0.setContent(checkOrganization);
        mList.add(list0);

        DrugsInfo list1 = new DrugsInfo();
        list1.setTitle("企业申请现场检查时间");
        list1.setContent(DateUtils.formatDateString(checkApplyDate));
        mList.add(list1);

        // Though the variable is named list4, this remark row is third in the result, because
        // order follows the add calls.
        DrugsInfo list4 = new DrugsInfo();
        list4.setTitle("备注");
        list4.setContent(remark);
        mList.add(list4);

        DrugsInfo list = new DrugsInfo();
        list.setTitle("通知现场检查时间");
        list.setContent(DateUtils.formatDateString(checkNotifyDate));
        mList.add(list);

        DrugsInfo list2 = new DrugsInfo();
        list2.setTitle("检查/检验报告接收时间");
        list2.setContent(DateUtils.formatDateString(reportReceiveDate));
        mList.add(list2);
        return mList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads the flag written by setMore, which stays false unless changed.
     */
    public boolean isMore() {
        return isMore;
    }

    public void setAcceptanceDate(String acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
    }

    public void setCdeReportReceiveDate(String cdeReportReceiveDate) {
        this.cdeReportReceiveDate = cdeReportReceiveDate;
    }

    public void setCheckApplyDate(String checkApplyDate) {
        this.checkApplyDate = checkApplyDate;
    }

    public void setCheckCompleteDate(String checkCompleteDate) {
        this.checkCompleteDate = checkCompleteDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckNotifyDate(String checkNotifyDate) {
        this.checkNotifyDate = checkNotifyDate;
    }

    public void setCheckOrganization(String checkOrganization) {
        this.checkOrganization = checkOrganization;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    public void setClinicDomainList(List<ClinicDomainList> clinicDomainList) {
        this.clinicDomainList = clinicDomainList;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCurrentQueueNumChangeDate(String currentQueueNumChangeDate) {
        this.currentQueueNumChangeDate = currentQueueNumChangeDate;
    }

    public void setCurrentQueueNumber(String currentQueueNumber) {
        this.currentQueueNumber = currentQueueNumber;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public void setHistoryStatusList(List<HistoryStatusList> historyStatusList) {
        this.historyStatusList = historyStatusList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public void setMarkedDate(String markedDate) {
        this.markedDate = markedDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Writes isMore. The parameter is named more, so the assignment needs no this prefix.
     */
    public void setMore(boolean more) {
        isMore = more;
    }

    public void setNotifyDate(String notifyDate) {
        this.notifyDate = notifyDate;
    }

    public void setOccurDate(String occurDate) {
        this.occurDate = occurDate;
    }

    public void setOccurYear(String occurYear) {
        this.occurYear = occurYear;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPhaToxDomainList(List<PhaToxDomainList> phaToxDomainList) {
        this.phaToxDomainList = phaToxDomainList;
    }

    public void setPharmacyDomainList(List<PharmacyDomainList> pharmacyDomainList) {
        this.pharmacyDomainList = pharmacyDomainList;
    }

    public void setPlanReleaseDate(String planReleaseDate) {
        this.planReleaseDate = planReleaseDate;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportCdeDeliverDate(String reportCdeDeliverDate) {
        this.reportCdeDeliverDate = reportCdeDeliverDate;
    }

    public void setReportReceiveDate(String reportReceiveDate) {
        this.reportReceiveDate = reportReceiveDate;
    }

    public void setReviewQueueType(String reviewQueueType) {
        this.reviewQueueType = reviewQueueType;
    }

    public void setSpecialReviewQueueList(List<SpecialReviewQueueList> specialReviewQueueList) {
        this.specialReviewQueueList = specialReviewQueueList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}

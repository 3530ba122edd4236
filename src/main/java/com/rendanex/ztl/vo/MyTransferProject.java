/*
 * Holds one of the user's share-transfer projects as plain data: the proposed terms, a numeric
 * status, the actual transfer terms, basic applicant details and a nested list of applications.
 * Every field is public and also has a getter and a setter, so direct access and the accessors
 * read and change the same state. The only derived value is isApply, which is worked out from
 * status alone. Nothing is validated: status and transferType are raw ints whose meaning is given
 * only in the field comments, and toString prints every field except isInsert.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * 我的转让项目
 */
public class MyTransferProject {
    public String code;                      //项目code
    public String projectImageUrl;           //项目展示图
    public String companyName;               //公司名称
    public double proposedTransferRatio;     //拟转让比例
    public long proposedTransferAmount;      //拟转让股数
    public double proposedPrice;             //期望转让价
    /**
     * isApply reads only this value. A status that should count as applying must be added to the
     * check in isApply as well as to this list.
     */
    public int status;                       //状态，0(5:审批中)：待发布，4：入库中（待审核），9：申请中【2：待分享，3：待遴选，6：待尽调，7：待锁定，8：待签约（合同），10：待交割，12：待还款还价】，11：待取消拟转让状态,13：待审核，14：在线竞价，15：竞价结束，16：已成交，99：已取消'
    public long updateTime;                  //提交时间
    /**
     * A plain int flag, not a boolean. The class never sets or checks it against status, so any
     * value the caller stores is kept.
     */
    public int hasUpdateApplying;            //是否需要更新申请列表，用于6（待尽调）、7（待锁定）、9（申请中）这三个状态，0不需要更新，1需要更新
    /**
     * Can be null, and toString then prints "null". The getter and setter pass the same list
     * reference through, so adding to the returned list changes this project's list.
     */
    public List<MyProjectApply> applyList;   //申请列表
    //基石资格申请人信息
    public String applicantPhotoUrl;         //申请人头像
    public String applicantName;             //申请人名称
    //实际转让信息
    public double realPrice;                 //实际转让价
    public String realStockTransferName;     //实际转让股权名称
    public long realTransferAmount;          //实际转让股数
    public double realTransferRatio;         //实际转让比例
    public String stockholderResolutionUrl;  //股东决议
    /**
     * Stored as a raw int and never checked against the listed codes.
     */
    public int transferType;                 //（0：转让方取消或系统取消  1：用户手动申请取消（待审核）、取消成功、取消失败，2：手动放弃  ）

    /**
     * Left out of toString. Because the accessors are named isInsert() and setInsert(), JavaBeans
     * naming exposes this field as a property called "insert", not "isInsert".
     */
    public boolean isInsert;                 //是否插入分割专用

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantPhotoUrl() {
        return applicantPhotoUrl;
    }

    public List<MyProjectApply> getApplyList() {
        return applyList;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getHasUpdateApplying() {
        return hasUpdateApplying;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public double getProposedPrice() {
        return proposedPrice;
    }

    public long getProposedTransferAmount() {
        return proposedTransferAmount;
    }

    public double getProposedTransferRatio() {
        return proposedTransferRatio;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getRealStockTransferName() {
        return realStockTransferName;
    }

    public long getRealTransferAmount() {
        return realTransferAmount;
    }

    public double getRealTransferRatio() {
        return realTransferRatio;
    }

    public int getStatus() {
        return status;
    }

    public String getStockholderResolutionUrl() {
        return stockholderResolutionUrl;
    }

    public int getTransferType() {
        return transferType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns true only when status is 9, 11 or 13. For example, status 13 gives true, while
     * status 6, 14 or the default 0 gives false. hasUpdateApplying plays no part in the result.
     */
    public boolean isApply(){
        if ( status == 9 || status == 11 || status == 13 ) return true;
        return false;
    }

    public boolean isInsert() {
        return isInsert;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantPhotoUrl(String applicantPhotoUrl) {
        this.applicantPhotoUrl = applicantPhotoUrl;
    }

    public void setApplyList(List<MyProjectApply> applyList) {
        this.applyList = applyList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHasUpdateApplying(int hasUpdateApplying) {
        this.hasUpdateApplying = hasUpdateApplying;
    }

    /**
     * The parameter is named insert, not isInsert, so the assignment needs no "this." to reach the
     * field.
     */
    public void setInsert(boolean insert) {
        isInsert = insert;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public void setProposedPrice(double proposedPrice) {
        this.proposedPrice = proposedPrice;
    }

    public void setProposedTransferAmount(long proposedTransferAmount) {
        this.proposedTransferAmount = proposedTransferAmount;
    }

    public void setProposedTransferRatio(double proposedTransferRatio) {
        this.proposedTransferRatio = proposedTransferRatio;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setRealStockTransferName(String realStockTransferName) {
        this.realStockTransferName = realStockTransferName;
    }

    public void setRealTransferAmount(long realTransferAmount) {
        this.realTransferAmount = realTransferAmount;
    }

    public void setRealTransferRatio(double realTransferRatio) {
        this.realTransferRatio = realTransferRatio;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStockholderResolutionUrl(String stockholderResolutionUrl) {
        this.stockholderResolutionUrl = stockholderResolutionUrl;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Each element of applyList is printed through List.toString, which calls every
        // MyProjectApply's own toString. A long list therefore makes a long string.
        return "MyTransferProject{" +
                "code='" + code + '\'' +
                ", projectImageUrl='" + projectImageUrl + '\'' +
                ", companyName='" + companyName + '\'' +
                ", proposedTransferRatio=" + proposedTransferRatio +
                ", proposedTransferAmount=" + proposedTransferAmount +
                ", proposedPrice=" + proposedPrice +
                ", status=" + status +
                ", updateTime=" + updateTime +
                ", hasUpdateApplying=" + hasUpdateApplying +
                ", applyList=" + applyList +
                ", applicantPhotoUrl='" + applicantPhotoUrl + '\'' +
                ", applicantName='" + applicantName + '\'' +
                ", realPrice=" + realPrice +
                ", realStockTransferName='" + realStockTransferName + '\'' +
                ", realTransferAmount=" + realTransferAmount +
                ", realTransferRatio=" + realTransferRatio +
                ", stockholderResolutionUrl='" + stockholderResolutionUrl + '\'' +
                ", transferType=" + transferType +
                '}';
    }
}

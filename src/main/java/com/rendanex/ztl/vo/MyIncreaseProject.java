/*
 * Summary of one capital-increase entry in the member's list: its code, status, update time,
 * round, proposed financing amount, transfer amount and ratio, plus the applications made on it.
 * Fields are public and each accessor passes its value through unchanged.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class MyIncreaseProject {

    /**
     * 申请列表
     */
    public List<MyProjectApply> applyList;

    /**
     * 记录标识
     */
    public String code;

    /**
     * 是否有更新申请
     */
    public int hasUpdateApplying;

    /**
     * 第几轮融资
     */
    public String investTurn;

    /**
     * 拟融资金额
     */
    public double proposedFinancedAmount;

    /**
     * 拟出让金额
     */
    public int proposedTransferAmount;

    /**
     * 拟出让比例
     */
    public double proposedTransferRatio;

    /**
     * 状态
     */
    public int status;

    /**
     * 更新时间
     */
    public long updateTime;

    public List<MyProjectApply> getApplyList() {
        return applyList;
    }

    public String getCode() {
        return code;
    }

    public int getHasUpdateApplying() {
        return hasUpdateApplying;
    }

    /**
     * The round is a String here but an int in MyIncreaseProjectDetail, so moving a value between
     * the two needs an explicit conversion.
     */
    public String getInvestTurn() {
        return investTurn;
    }

    /**
     * A double, so decimal amounts carry binary rounding; for example 0.1 + 0.2 evaluates to
     * 0.30000000000000004.
     */
    public double getProposedFinancedAmount() {
        return proposedFinancedAmount;
    }

    /**
     * An int, unlike the double financing amount, so it holds whole numbers up to 2147483647 only.
     */
    public int getProposedTransferAmount() {
        return proposedTransferAmount;
    }

    /**
     * No range or scale is enforced, so 0.2 and 20 are both accepted.
     */
    public double getProposedTransferRatio() {
        return proposedTransferRatio;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the caller's list reference without copying; the same MyProjectApply type is listed
     * by MyDisplayProject.
     */
    public void setApplyList(List<MyProjectApply> applyList) {
        this.applyList = applyList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHasUpdateApplying(int hasUpdateApplying) {
        this.hasUpdateApplying = hasUpdateApplying;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setProposedFinancedAmount(double proposedFinancedAmount) {
        this.proposedFinancedAmount = proposedFinancedAmount;
    }

    public void setProposedTransferAmount(int proposedTransferAmount) {
        this.proposedTransferAmount = proposedTransferAmount;
    }

    public void setProposedTransferRatio(double proposedTransferRatio) {
        this.proposedTransferRatio = proposedTransferRatio;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints every field, rendering applyList through the list's own toString.
        return "MyIncreaseProject{" +
                "applyList=" + applyList +
                ", code='" + code + '\'' +
                ", hasUpdateApplying=" + hasUpdateApplying +
                ", investTurn='" + investTurn + '\'' +
                ", proposedFinancedAmount=" + proposedFinancedAmount +
                ", proposedTransferAmount=" + proposedTransferAmount +
                ", proposedTransferRatio=" + proposedTransferRatio +
                ", status=" + status +
                ", updateTime=" + updateTime +
                '}';
    }
}

/*
 * Plain mutable bean with four public values, each also reachable through a getter and setter.
 * endDate is kept as a String, so this class does no date parsing or checking.
 */
package com.rendanex.ztl.vo;

public class VIPStatus {
    public int vipStatus;
    public String endDate;
    public int integral;
    public int remainedVipDays;

    public String getEndDate() {
        return endDate;
    }

    public int getIntegral() {
        return integral;
    }

    public int getRemainedVipDays() {
        return remainedVipDays;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setRemainedVipDays(int remainedVipDays) {
        this.remainedVipDays = remainedVipDays;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}

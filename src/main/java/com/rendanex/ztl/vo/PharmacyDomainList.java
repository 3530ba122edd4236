/*
 * Pairs a status label with the date it changed. The date stays text, so callers show it as it is,
 * and a missing value reads as null rather than 0.
 */
package com.rendanex.ztl.vo;

/**
 * One pharmacy-domain timeline step; changeDate is date text.
 */
public class PharmacyDomainList {

    public String changeDate;
    public String status;

    public PharmacyDomainList() {
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

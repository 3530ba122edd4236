/*
 * Holds one step of a clinical-domain timeline: when it changed and the status it reached.
 */
package com.rendanex.ztl.vo;

/**
 * One clinical-domain timeline step; changeDate is a millisecond timestamp.
 */
public class ClinicDomainList {

    /**
     * Kept as long because millisecond timestamps exceed the int range; stays 0 until set.
     */
    public long changeDate;
    public String status;

    public ClinicDomainList() {
    }

    public long getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(long changeDate) {
        this.changeDate = changeDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

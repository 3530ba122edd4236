/*
 * Pairs a status label with the moment it changed. Unlike PharmacyDomainList, whose date is text,
 * changeDate here is a primitive long, so it reads 0 rather than null when never set.
 */
package com.rendanex.ztl.vo;

/**
 * One pharmacology/toxicology timeline step; changeDate is a millisecond timestamp.
 */
public class PhaToxDomainList {

    public long changeDate;
    public String status;

    public PhaToxDomainList() {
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

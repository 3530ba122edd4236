package com.rendanex.ztl.vo;

/**
 * One historic status of a drug registration; markDate is date text.
 */
public class HistoryStatusList {

    public String markDate;
    public String status;

    public HistoryStatusList() {
    }

    public String getMarkDate() {
        return markDate;
    }

    public void setMarkDate(String markDate) {
        this.markDate = markDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

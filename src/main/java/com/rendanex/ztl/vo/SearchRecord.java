/*
 * Entity for one search history entry: the searched text and an update time as a long.
 * SearchRecordDao stores it with history as the primary key. The no-argument constructor leaves
 * history null and updateTime 0.
 */
package com.rendanex.ztl.vo;

public class SearchRecord {

    public String history;

    public long updateTime;

    public SearchRecord() {
    }

    public SearchRecord(String history, long updateTime) {
        this.history = history;
        this.updateTime = updateTime;
    }

    public String getHistory() {
        return history;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}

/*
 * Records one progress point: an indication, a date kept as a String, and an int progressValue.
 * progressValue defaults to 0 and is stored without any range check.
 */
package com.rendanex.ztl.vo;

public class ProgressList{
    public String indication;

    public String progressDate;

    public int progressValue;

    public String getIndication() {
        return indication;
    }

    public String getProgressDate() {
        return progressDate;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setProgressDate(String progressDate) {
        this.progressDate = progressDate;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }
}

/*
 * Holds one year as text and the count for that year as an int. A list of these gives counts year
 * by year, and an unset count reads 0.
 */
package com.rendanex.ztl.vo;

/**
 * Number of projects set up in one year.
 */
public class ProjectSetupDateDataList {

    public String year;
    public int count;

    public ProjectSetupDateDataList() {
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * One point of an industry's investment trend, with a year-month label held as text and a count;
 * it serves as an element of IndustryInfo's tendency list.
 */
package com.rendanex.ztl.vo;

public class IndustryInvestTendencyDataList {
    public String yearMonth;//年月
    public int count;//数量

    public int getCount() {
        return count;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}

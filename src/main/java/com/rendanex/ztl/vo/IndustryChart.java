/*
 * One chart entry pairs an industry name with its count; the count defaults to 0, and no setter
 * rejects a negative value.
 */
package com.rendanex.ztl.vo;

public class IndustryChart {
    //行业
    public String industry;
    //数量
    public int count;

    public int getCount() {
        return count;
    }

    public String getIndustry() {
        return industry;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }
}

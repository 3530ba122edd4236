/*
 * Holds one count for a named province. count is an int that defaults to 0 and accepts any value,
 * negatives included.
 */
package com.rendanex.ztl.vo;

public class ProjectAreaDistributionDataList {

    public int count;
    public String provinceName;

    public int getCount() {
        return count;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}

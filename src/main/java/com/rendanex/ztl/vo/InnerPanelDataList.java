/*
 * One entry of a panel breakdown pairs the cureSphere label with the number of projects counted
 * under it, which defaults to 0.
 */
package com.rendanex.ztl.vo;

public class InnerPanelDataList {
    public String cureSphere;//区域
    public int count;//区域下的项目数量

    public int getCount() {
        return count;
    }

    public String getCureSphere() {
        return cureSphere;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCureSphere(String cureSphere) {
        this.cureSphere = cureSphere;
    }
}

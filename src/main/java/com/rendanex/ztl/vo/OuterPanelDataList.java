/*
 * Pairs a cureSphere string with a list of DrugProgressList entries. The setter keeps the given
 * list reference instead of copying it, so the caller and the getter share one list.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class OuterPanelDataList {

    public String cureSphere;

    public List<DrugProgressList> drugProgressList;


    public String getCureSphere() {
        return cureSphere;
    }

    public List<DrugProgressList> getDrugProgressList() {
        return drugProgressList;
    }

    public void setCureSphere(String cureSphere) {
        this.cureSphere = cureSphere;
    }

    public void setDrugProgressList(List<DrugProgressList> drugProgressList) {
        this.drugProgressList = drugProgressList;
    }
}

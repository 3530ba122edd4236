/*
 * One progress category of a pipeline: its name, the drugs in it and a flag for whether more data
 * exists.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/** 药管线进度分类 */
public class DrugProgressLineList {

    /** 分类名称 */
    public String progressName;

    /** 分类药品 */
    public List<DrugList> drugList;

    /** 是否有更多数据 */
    public boolean isMore = true;

    public List<DrugList> getDrugList() {
        return drugList;
    }

    public String getProgressName() {
        return progressName;
    }

    /**
     * isMore starts true, so a new group reports more data until setMore(false) is called.
     */
    public boolean isMore() {
        return isMore;
    }

    public void setDrugList(final List<DrugList> drugList) {
        this.drugList = drugList;
    }

    public void setMore(final boolean more) {
        isMore = more;
    }

    public void setProgressName(final String progressName) {
        this.progressName = progressName;
    }
}

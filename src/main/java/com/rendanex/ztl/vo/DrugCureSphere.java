/*
 * Groups a list of composition words under one research type and cure sphere, with an isMore flag
 * that starts false. Accessors read and write the fields directly.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * 说明：
 * 药物展示页 - 治疗领域信息
 */
public class DrugCureSphere {
    public String researchType;    // 研究类型
    public String cureSphere;      // 治疗领域
    /**
     * Initialized to false, and changed only through setMore or direct field access; the getter is
     * named isMore.
     */
    public boolean isMore = false;
    /**
     * Null until set, and the getter returns the stored list itself.
     */
    public List<DrugCompositionWord> compositionWordList;  // 成分词信息

    public List<DrugCompositionWord> getCompositionWordList() {
        return compositionWordList;
    }

    public String getCureSphere() {
        return cureSphere;
    }

    public String getResearchType() {
        return researchType;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setCompositionWordList(List<DrugCompositionWord> compositionWordList) {
        this.compositionWordList = compositionWordList;
    }

    public void setCureSphere(String cureSphere) {
        this.cureSphere = cureSphere;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setResearchType(String researchType) {
        this.researchType = researchType;
    }
}

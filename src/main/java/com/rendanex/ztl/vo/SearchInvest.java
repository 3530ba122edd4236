/*
 * Holds a search keyword with two Android SparseArray maps from int keys to Integer values, one
 * named for investors and one for investments. Accessors pass the maps by reference, so edits made
 * through a getter change the stored map.
 */
package com.rendanex.ztl.vo;

import android.util.SparseArray;

public class SearchInvest {
    public String keyword;
    /**
     * Values are boxed Integer and may be null.
     */
    public SparseArray<Integer> sparseArrayInvestor;
    public SparseArray<Integer> sparseArrayInvestment;

    public String getKeyword() {
        return keyword;
    }

    public SparseArray<Integer> getSparseArrayInvestment() {
        return sparseArrayInvestment;
    }

    public SparseArray<Integer> getSparseArrayInvestor() {
        return sparseArrayInvestor;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSparseArrayInvestment(SparseArray<Integer> sparseArrayInvestment) {
        this.sparseArrayInvestment = sparseArrayInvestment;
    }

    public void setSparseArrayInvestor(SparseArray<Integer> sparseArrayInvestor) {
        this.sparseArrayInvestor = sparseArrayInvestor;
    }
}

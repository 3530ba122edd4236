/*
 * Carries one drug's pipeline entry: identifying strings, a progress date kept as text, an integer
 * progress value and lists of progress steps and indications. Fields are public and mirrored by
 * getters and setters; copy fills this object from another one.
 */
package com.rendanex.ztl.vo;

import java.util.ArrayList;
import java.util.List;

public class DrugList {

    public String drugId;

    public String projectCode;

    public String progressDate;

    public String drugName;

    public String cureSphere;

    public String compositionWord;

    public List<ProgressList> progressList;

    public List<String> indicationList;

    public int progressValue;

    /**
     * Copies every field from the given entry into this one. Only progressList gets a fresh
     * ArrayList, so adding to or removing from it later leaves the source's list unchanged; the
     * ProgressList elements themselves, and indicationList, stay shared. For a source with three
     * progress steps, this object ends up with a new list holding those same three objects. A null
     * argument or a null progressList on the source makes the call throw NullPointerException,
     * since addAll rejects null.
     */
    public void copy(final DrugList drugList) {
        this.progressList = new ArrayList<>();
        this.progressList.addAll(drugList.getProgressList());
        this.setCompositionWord(drugList.getCompositionWord());
        this.setCureSphere(drugList.getCureSphere());
        this.setDrugId(drugList.getDrugId());
        this.setDrugName(drugList.getDrugName());
        this.setIndicationList(drugList.getIndicationList());
        this.setProgressDate(drugList.getProgressDate());
        this.setProgressValue(drugList.getProgressValue());
        this.setProjectCode(drugList.getProjectCode());
    }

    public String getCompositionWord() {
        return compositionWord;
    }

    public String getCureSphere() {
        return cureSphere;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public List<String> getIndicationList() {
        return indicationList;
    }

    public String getProgressDate() {
        return progressDate;
    }

    public List<ProgressList> getProgressList() {
        return progressList;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setCompositionWord(final String compositionWord) {
        this.compositionWord = compositionWord;
    }

    public void setCureSphere(final String cureSphere) {
        this.cureSphere = cureSphere;
    }

    public void setDrugId(final String drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(final String drugName) {
        this.drugName = drugName;
    }

    public void setIndicationList(final List<String> indicationList) {
        this.indicationList = indicationList;
    }

    public void setProgressDate(final String progressDate) {
        this.progressDate = progressDate;
    }

    public void setProgressList(final List<ProgressList> progressList) {
        this.progressList = progressList;
    }

    public void setProgressValue(final int progressValue) {
        this.progressValue = progressValue;
    }

    public void setProjectCode(final String projectCode) {
        this.projectCode = projectCode;
    }
}

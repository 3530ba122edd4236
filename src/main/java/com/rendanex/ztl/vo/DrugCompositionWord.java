/*
 * Data holder for one composition word of a project: its research type, cure sphere, word, and
 * current progress given both as a name and as an int value with a change date. Accessors read and
 * write the fields directly, with no checks.
 */
package com.rendanex.ztl.vo;

/**
 * 说明：
 * 成分词信息
 */
public class DrugCompositionWord {
    public String projectCode;     // 项目码
    public String researchType;    // 研究类型
    public String cureSphere;      // 治疗领域
    public String compositionWord; // 成分词
    /**
     * The progress name and progress value are separate fields, and nothing here keeps them
     * consistent with each other.
     */
    public String currentProgress; // 当前阶段
    /**
     * Defaults to 0 when unset, which cannot be told apart from an explicit 0 value.
     */
    public int currentProgressValue;    // 当前阶段值
    /**
     * The change date is text with no parsing or format check.
     */
    public String progressChangeDate;    // 进展更新日期

    public String getCompositionWord() {
        return compositionWord;
    }

    public String getCureSphere() {
        return cureSphere;
    }

    public String getCurrentProgress() {
        return currentProgress;
    }

    public int getCurrentProgressValue() {
        return currentProgressValue;
    }

    public String getProgressChangeDate() {
        return progressChangeDate;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getResearchType() {
        return researchType;
    }

    public void setCompositionWord(String compositionWord) {
        this.compositionWord = compositionWord;
    }

    public void setCureSphere(String cureSphere) {
        this.cureSphere = cureSphere;
    }

    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setCurrentProgressValue(int currentProgressValue) {
        this.currentProgressValue = currentProgressValue;
    }

    public void setProgressChangeDate(String progressChangeDate) {
        this.progressChangeDate = progressChangeDate;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setResearchType(String researchType) {
        this.researchType = researchType;
    }
}

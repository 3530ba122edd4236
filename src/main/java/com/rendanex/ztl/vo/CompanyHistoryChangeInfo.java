/*
 * Holds one dated change entry for a company: its code, the change time as a long and the change
 * text, with plain accessors and no validation.
 */
package com.rendanex.ztl.vo;

public class CompanyHistoryChangeInfo {
    //公司编号
    public String companyCode;
    //变更时间
    public long changeDate;
    //变更内容
    public String changeContent;

    public String getChangeContent() {
        return changeContent;
    }

    public long getChangeDate() {
        return changeDate;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    /**
     * An unset date stays 0.
     */
    public void setChangeDate(long changeDate) {
        this.changeDate = changeDate;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}

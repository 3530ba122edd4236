/*
 * Holds one competitor entry for a company: the company code, the competitor's short name and a
 * description, each a public String with plain getters and setters and no checks.
 */
package com.rendanex.ztl.vo;

/**
 * With no toString override, printing an instance shows only the class name and hash code.
 */
public class CompanyCompetitorInfo {
    /**
     * 公司Code
     */
    public String companyCode;
    /**
     * 竞争对手简称
     */
    public String competitorName;
    /**
     * 竞争对手描述
     */
    public String competitorDescription;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompetitorDescription() {
        return competitorDescription;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompetitorDescription(String competitorDescription) {
        this.competitorDescription = competitorDescription;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }
}

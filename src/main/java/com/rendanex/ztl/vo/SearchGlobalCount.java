/*
 * Holds three int totals for a global search, one each for display projects, investments and
 * investors, with plain accessors and no checks; unset counts read 0.
 */
package com.rendanex.ztl.vo;

public class SearchGlobalCount {

    public int displayProjectCount;
    public int investmentCount;
    public int investorCount;

    public int getDisplayProjectCount() {
        return displayProjectCount;
    }

    public int getInvestmentCount() {
        return investmentCount;
    }

    public int getInvestorCount() {
        return investorCount;
    }

    public void setDisplayProjectCount(int displayProjectCount) {
        this.displayProjectCount = displayProjectCount;
    }

    public void setInvestmentCount(int investmentCount) {
        this.investmentCount = investmentCount;
    }

    public void setInvestorCount(int investorCount) {
        this.investorCount = investorCount;
    }
}

/*
 * One row of an investment event's history holds round, investors, amount and date as plain
 * Strings. Nothing is parsed, so a date or amount in any format is kept as given. Ordering rows by
 * value needs a conversion first.
 */
package com.rendanex.ztl.vo;

public class InvestEventDetailList {
    public String investTurn;
    public String investors;
    public String investAmount;
    public String investDate;

    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestDate() {
        return investDate;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getInvestors() {
        return investors;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setInvestDate(String investDate) {
        this.investDate = investDate;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestors(String investors) {
        this.investors = investors;
    }
}

/*
 * Holds one invest turn label with its int count, which defaults to 0 when unset. The setters
 * store values without any checks.
 */
package com.rendanex.ztl.vo;

public class ProjectInvestTurnDataList {

    public int count;
    public String investTurn;

    public int getCount() {
        return count;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }
}

/*
 * Pairs one invest_turn text with a count as public fields with plain accessors; count starts at
 * 0.
 */
package com.rendanex.ztl.vo;

public class InvestTurnChart {

    public int count;
    public String invest_turn;

    public int getCount() {
        return count;
    }

    public String getInvest_turn() {
        return invest_turn;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInvest_turn(String invest_turn) {
        this.invest_turn = invest_turn;
    }
}

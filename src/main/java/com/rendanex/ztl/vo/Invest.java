/*
 * Links one investor with one investment and tags the pair with an int type whose values this
 * class does not define; both references start null.
 */
package com.rendanex.ztl.vo;

public class Invest {
    //投资者
    public Investor investor;
    //投资项目
    public Investment investment;
    public int type;

    public Investment getInvestment() {
        return investment;
    }

    public Investor getInvestor() {
        return investor;
    }

    public int getType() {
        return type;
    }

    public void setInvestment(Investment investment) {
        this.investment = investment;
    }

    public void setInvestor(Investor investor) {
        this.investor = investor;
    }

    public void setType(int type) {
        this.type = type;
    }
}

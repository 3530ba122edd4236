package com.rendanex.ztl.vo;

/**
 * Investment turn (round) dictionary entry; intValue is the value sent to the server, select is
 * the selection state kept by the forms and filter popups.
 */
public class InvestTurn {

    public String name;
    public int intValue;
    public boolean select;

    public InvestTurn() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

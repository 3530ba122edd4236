package com.rendanex.ztl.vo;

/**
 * Industry type dictionary entry; intValue is the value sent to the server, select is the
 * selection state kept by the forms and filter popups.
 */
public class IndustryType {

    public String name;
    public int intValue;
    public boolean select;

    public IndustryType() {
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

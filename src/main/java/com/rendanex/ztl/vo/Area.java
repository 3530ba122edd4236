package com.rendanex.ztl.vo;

/**
 * Area dictionary entry used as a project filter; intValue is the value sent to the server,
 * select is the filter popup's selection state.
 */
public class Area {

    public String name;
    public int intValue;
    public boolean select;

    public Area() {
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

package com.rendanex.ztl.vo;

/**
 * Industry library entry; value -1 is the client-built "all" entry. select is the tag list's
 * selection state.
 */
public class Industry {

    public int value;
    public String name;
    public boolean select;

    public Industry() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

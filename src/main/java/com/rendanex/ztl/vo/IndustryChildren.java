/*
 * Holds one sub-industry as a name plus an int value; the picker text comes from name alone.
 */
package com.rendanex.ztl.vo;

import app.ui.picker.item.PickerItem;

/**
 * Second level of the industry category tree. The picker shows name.
 */
public class IndustryChildren implements PickerItem {

    public String name;
    public int value;

    public IndustryChildren() {
    }

    @Override
    public String getPickerViewText() {
        // A null name gives null picker text.
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

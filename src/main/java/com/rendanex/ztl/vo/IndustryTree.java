/*
 * Holds one top-level industry, its int value and name, and a list of IndustryChildren for the
 * next level. Both levels supply picker text from their name field.
 */
package com.rendanex.ztl.vo;

import app.ui.picker.item.PickerItem;
import java.util.List;

/**
 * First level of the industry category tree with its sub-industries. The picker shows name.
 */
public class IndustryTree implements PickerItem {

    public int value;
    public String name;
    /**
     * null until setChildren is called, so check for null before reading sub-industries.
     */
    public List<IndustryChildren> children;

    public IndustryTree() {
    }

    @Override
    public String getPickerViewText() {
        return name;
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

    public List<IndustryChildren> getChildren() {
        return children;
    }

    public void setChildren(List<IndustryChildren> children) {
        this.children = children;
    }
}

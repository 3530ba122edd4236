/*
 * Holds one selectable option as plain data: a name used as its picker label, a code, an int
 * value, min and max ints, an enabled int, a creation time and a selection flag. Getters and
 * setters read and assign the fields directly.
 */
package com.rendanex.ztl.vo;

import app.ui.picker.item.PickerItem;

public class InvestScope implements PickerItem {

    public String name;
    public String code;
    public int intValue;
    public int enabled;
    public long createTime;
    /**
     * Starts false. The field and its accessor isSelect() share one name, which Java allows.
     */
    public boolean isSelect;
    /**
     * setMin and setMax store any int, and nothing here keeps min at or below max.
     */
    public int min;
    public int max;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getIntValue() {
        return intValue;
    }

    public int getEnabled() {
        return enabled;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order. A null string shows as name='null', the
        // same text as a stored "null".
        return "InvestScope{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", intValue=" + intValue +
                ", enabled=" + enabled +
                ", createTime=" + createTime +
                ", isSelect=" + isSelect +
                ", min=" + min +
                ", max=" + max +
                '}';
    }
}

/*
 * Describes one selectable option with a name, code, integer value, enabled flag, min and max
 * bounds, and a selected flag, and plugs into a picker through PickerItem. The picker reads the
 * option's label from getPickerViewText, while isSelect holds a flag that callers change with
 * setSelect.
 */
package com.rendanex.ztl.vo;

import app.ui.picker.item.PickerItem;

public class CreatorRole implements PickerItem{

    //名称
    public String name;
    //分类代码
    public String code;
    //整型值
    public int intValue;
    //启用状态
    public int enabled;
    //创建时间
    public long createTime;
    //是否选择
    public boolean isSelect;
    //最小值
    public int min;
    //最大值
    public int max;

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getIntValue() {
        return intValue;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public String getName() {
        return name;
    }


    /**
     * The getter and setter follow bean naming for a boolean property called select, so tools that
     * map by property name see select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    /**
     * No check ties max to min; setMax(5) after setMin(10) is accepted as is.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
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

    /**
     * Returns name unchanged, so an option with no name gives the picker null as its text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}

/*
 * Describes one news category as plain data. Categories form a hierarchy through string links:
 * parentCode refers to another category's code, and level records the depth. The class never
 * builds or checks that tree. Every field has a getter and a setter, except defineType has no
 * setter here and can only be written through the public field. toString prints all nine fields.
 */
package com.rendanex.ztl.vo;

/**
 * 资讯分类
 */
public class NewsCategory {
    public String name;
    public String code;
    public int intValue;
    public int enabled;
    public long  createTime;
    /**
     * Links to the parent by its code, not by reference. The tree has to be rebuilt by matching
     * this string against other categories' code values. Nothing checks that parentCode agrees
     * with level.
     */
    public String  parentCode;
    public int sort;
    public int level;                //1-2-3
    /**
     * There is no setDefineType in this class, so the only way to assign this field is directly.
     */
    public int defineType;           //1用户自定义 0 默认

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDefineType() {
        return defineType;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getIntValue() {
        return intValue;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public int getSort() {
        return sort;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDefineType(int defineType) {
        this.defineType = defineType;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Includes all nine fields, so two categories compare equal as strings only when every
        // field matches.
        return "NewsCategory{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", intValue=" + intValue +
                ", enabled=" + enabled +
                ", createTime=" + createTime +
                ", parentCode='" + parentCode + '\'' +
                ", sort=" + sort +
                ", level=" + level +
                ", defineType=" + defineType +
                '}';
    }
}

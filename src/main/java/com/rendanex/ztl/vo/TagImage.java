package com.rendanex.ztl.vo;

/**
 * One tag chip; system tags (industry, city) are drawn differently from user tags.
 */
public class TagImage {

    public String name;
    public boolean system;

    public TagImage() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }
}

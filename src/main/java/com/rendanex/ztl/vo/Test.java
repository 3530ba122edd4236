/*
 * Holds a company name and an int flag in a mutable bean with public fields, accessors and a
 * toString that prints both.
 */
package com.rendanex.ztl.vo;

public class Test {
    /**
     * Any int is stored as given; it reads 0 when unset.
     */
    public int enabled;
    public String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "Test{" +
                "companyName='" + companyName + '\'' +
                ", enabled=" + enabled +
                '}';
    }
}

package com.rendanex.ztl.vo;

/**
 * Error-report category from the dictionary; intValue is sent with the report.
 */
public class ErrorType {

    public int intValue;
    public String name;

    public ErrorType() {
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

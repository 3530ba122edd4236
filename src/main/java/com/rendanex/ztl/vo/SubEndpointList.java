/*
 * Holds one secondary endpoint of a trial as three free-text strings, reachable both as public
 * fields and through getters and setters; the empty constructor leaves all three null.
 */
package com.rendanex.ztl.vo;

/**
 * One secondary endpoint of a clinical trial.
 */
public class SubEndpointList {

    public String name;
    public String usage;
    public String indexChoice;

    public SubEndpointList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getIndexChoice() {
        return indexChoice;
    }

    public void setIndexChoice(String indexChoice) {
        this.indexChoice = indexChoice;
    }
}

/*
 * Holds a drug's name and usage text for the experimental arm. It matches ComparedDrugGroup field
 * for field but is a separate type.
 */
package com.rendanex.ztl.vo;

/**
 * One experimental-group drug of a clinical trial.
 */
public class ExperimentalDrugGroup {

    public String drugName;
    public String usage;

    public ExperimentalDrugGroup() {
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}

/*
 * Carries one drug's progress row: acceptance and trial identifiers, name, state text and two int
 * flags, each public and exposed through accessors that only read or assign.
 */
package com.rendanex.ztl.vo;

/**
 * 药品进度
 */
public class DrugProgressList {

    /**
     * 受理号
     */
    public String acceptanceNumber;

    /** 临床试验id */
    public String clinicTestId;

    /**
     * 临床试验标志
     */
    public int clinicTestingFlag;

    /**
     * 是否上市
     */
    public int marketFlag;

    /**
     * 药品名称
     */
    public String drugName;

    /**
     * 药品状态
     */
    public String drugState;

    /**
     * String key; nothing here links it to acceptanceNumber or clinicTestId.
     */
    public String id;

    public String getAcceptanceNumber() {
        return acceptanceNumber;
    }

    public String getClinicTestId() {
        return clinicTestId;
    }

    /**
     * Unset int flags read as 0, the Java default, so 0 cannot be told apart from never-set.
     */
    public int getClinicTestingFlag() {
        return clinicTestingFlag;
    }

    public String getDrugName() {
        return drugName;
    }

    /**
     * Free-text state, not checked against marketFlag; the two can disagree.
     */
    public String getDrugState() {
        return drugState;
    }

    public String getId() {
        return id;
    }

    public int getMarketFlag() {
        return marketFlag;
    }

    public void setAcceptanceNumber(final String acceptanceNumber) {
        this.acceptanceNumber = acceptanceNumber;
    }

    public void setClinicTestId(final String clinicTestId) {
        this.clinicTestId = clinicTestId;
    }

    public void setClinicTestingFlag(final int clinicTestingFlag) {
        this.clinicTestingFlag = clinicTestingFlag;
    }

    public void setDrugName(final String drugName) {
        this.drugName = drugName;
    }

    public void setDrugState(final String drugState) {
        this.drugState = drugState;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setMarketFlag(final int marketFlag) {
        this.marketFlag = marketFlag;
    }
}

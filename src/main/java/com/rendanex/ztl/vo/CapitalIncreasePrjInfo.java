/*
 * Holds one project's capital increase plan as text fields with a getter and setter each and a
 * public no-argument constructor, so a bean or JSON mapper can create and fill it; nothing is
 * parsed or checked here.
 */
package com.rendanex.ztl.vo;

/**
 * Capital increase plan of a project. investTurn is the turn's dictionary value as text;
 * investTurnName is filled in by the client from the turn dictionary. Amounts and ratio are
 * numeric text.
 */
public class CapitalIncreasePrjInfo {

    public String projectName;
    public String companyName;
    public String projectImageUrl;
    /**
     * The key used to look up investTurnName.
     */
    public String investTurn;
    /**
     * Null until the client sets it with setInvestTurnName.
     */
    public String investTurnName;
    /**
     * Financed amount, transfer ratio and transfer amount are separate text values; no relation
     * between them is computed or enforced here.
     */
    public String proposedFinancedAmount;
    public String proposedTransferRatio;
    public String proposedTransferAmount;
    /**
     * Plan text, stored as received.
     */
    public String planContent;

    /**
     * All fields start null.
     */
    public CapitalIncreasePrjInfo() {
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public String getInvestTurnName() {
        return investTurnName;
    }

    public void setInvestTurnName(String investTurnName) {
        this.investTurnName = investTurnName;
    }

    public String getProposedFinancedAmount() {
        return proposedFinancedAmount;
    }

    public void setProposedFinancedAmount(String proposedFinancedAmount) {
        this.proposedFinancedAmount = proposedFinancedAmount;
    }

    public String getProposedTransferRatio() {
        return proposedTransferRatio;
    }

    public void setProposedTransferRatio(String proposedTransferRatio) {
        this.proposedTransferRatio = proposedTransferRatio;
    }

    public String getProposedTransferAmount() {
        return proposedTransferAmount;
    }

    public void setProposedTransferAmount(String proposedTransferAmount) {
        this.proposedTransferAmount = proposedTransferAmount;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }
}

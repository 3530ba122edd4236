/*
 * Holds one ethics committee review: the committee name, its conclusion and the review date.
 */
package com.rendanex.ztl.vo;

/**
 * One ethics committee review of a clinical trial.
 */
public class EthicsList {

    public String name;
    public String reviewConclusion;
    /**
     * Plain text, unlike the long timestamps of other records, so it is shown or parsed exactly as
     * given.
     */
    public String reviewDate;

    public EthicsList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReviewConclusion() {
        return reviewConclusion;
    }

    public void setReviewConclusion(String reviewConclusion) {
        this.reviewConclusion = reviewConclusion;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }
}

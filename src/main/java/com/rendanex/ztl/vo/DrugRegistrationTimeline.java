/*
 * Groups one application's summary fields with a list of TimelineList entries, readable both as
 * public fields and through getters and setters. setTimelineList stores the list it is given by
 * reference, and getTimelineList returns that same reference, so a change made through either side
 * is seen by the other. Nothing here sorts, copies or checks the entries.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class DrugRegistrationTimeline {
	public String acceptanceNumber;
	public String applyContent;
	public String candidateDrugName;
	public String companyName;
	/**
	 * Named cdeOriginalName here, while DrugRegistrationInfo calls the corresponding field
	 * cdeOriginalDrugName, so code that maps one class onto the other must pair them by hand.
	 */
	public String cdeOriginalName;
	public String nmpaOriginalCompany;
	public String researchType;
	
	/**
	 * Null until set, and getTimelineList then returns null. Entry order is whatever the stored
	 * list holds.
	 */
	public List<TimelineList> timelineList;

	public String getAcceptanceNumber() {
		return acceptanceNumber;
	}

	public String getApplyContent() {
		return applyContent;
	}

	public String getCandidateDrugName() {
		return candidateDrugName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCdeOriginalName() {
		return cdeOriginalName;
	}

	public String getNmpaOriginalCompany() {
		return nmpaOriginalCompany;
	}
	
	public String getResearchType() {
		return researchType;
	}

	public List<TimelineList> getTimelineList() {
		return timelineList;
	}

	public void setAcceptanceNumber(String acceptanceNumber) {
		this.acceptanceNumber = acceptanceNumber;
	}

	public void setApplyContent(String applyContent) {
		this.applyContent = applyContent;
	}

	public void setCandidateDrugName(String candidateDrugName) {
		this.candidateDrugName = candidateDrugName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCdeOriginalName(String cdeOriginalName) {
		this.cdeOriginalName = cdeOriginalName;
	}

	public void setNmpaOriginalCompany(String nmpaOriginalCompany) {
		this.nmpaOriginalCompany = nmpaOriginalCompany;
	}

	public void setResearchType(String researchType) {
		this.researchType = researchType;
	}

	public void setTimelineList(List<TimelineList> timelineList) {
		this.timelineList = timelineList;
	}
}

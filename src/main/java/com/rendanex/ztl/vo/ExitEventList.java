/*
 * Holds one flat record of text fields with get and set pairs that store and return values
 * unchanged. Unlike ExitEvent and ExitEventInfo it has no nested list and keeps every field, dates
 * included, as a String.
 */
package com.rendanex.ztl.vo;

public class ExitEventList {
	public String eventId ;
	/**
	 * A String here, not a long as in ExitEvent, so no numeric default applies: it is null until
	 * set, and whatever format the caller supplies is kept.
	 */
	public String exitDate ;
	public String exitType ;
	public String projectCode ;
	public String projectLogoUrl ;
	public String projectName ;
	public String repaymentAmount;
	public String repaymentMultiple ;
	public String getEventId() {
		return eventId;
	}
	public String getExitDate() {
		return exitDate;
	}
	public String getExitType() {
		return exitType;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public String getProjectLogoUrl() {
		return projectLogoUrl;
	}
	public String getProjectName() {
		return projectName;
	}
	public String getRepaymentAmount() {
		return repaymentAmount;
	}
	public String getRepaymentMultiple() {
		return repaymentMultiple;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public void setExitDate(String exitDate) {
		this.exitDate = exitDate;
	}
	public void setExitType(String exitType) {
		this.exitType = exitType;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public void setProjectLogoUrl(String projectLogoUrl) {
		this.projectLogoUrl = projectLogoUrl;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public void setRepaymentAmount(String repaymentAmount) {
		this.repaymentAmount = repaymentAmount;
	}
	public void setRepaymentMultiple(String repaymentMultiple) {
		this.repaymentMultiple = repaymentMultiple;
	}
	
	
}

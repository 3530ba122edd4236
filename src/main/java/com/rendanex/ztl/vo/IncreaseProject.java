/*
 * Holds one project entry for a list: company, industry, code, image, name, registered address and
 * a vote count. Every field is public with a plain getter and setter and no checks.
 */
package com.rendanex.ztl.vo;

public class IncreaseProject {

	public String companyName;

	public String industryCategory;

	/**
	 * projectCode is plain text and nothing here checks that it is unique.
	 */
	public String projectCode;

	public String projectImageUrl;

	public String projectName;

	public String registeredAddress;

	/**
	 * voteCount is an int that defaults to 0; nothing stops a negative value or limits it below
	 * Integer.MAX_VALUE.
	 */
	public int voteCount;

	public String getCompanyName() {
		return companyName;
	}

	public String getIndustryCategory() {
		return industryCategory;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public String getProjectImageUrl() {
		return projectImageUrl;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getRegisteredAddress() {
		return registeredAddress;
	}

	public int getVoteCount() {
		return voteCount;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setIndustryCategory(String industryCategory) {
		this.industryCategory = industryCategory;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public void setProjectImageUrl(String projectImageUrl) {
		this.projectImageUrl = projectImageUrl;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setRegisteredAddress(String registeredAddress) {
		this.registeredAddress = registeredAddress;
	}

	public void setVoteCount(int voteCount) {
		this.voteCount = voteCount;
	}

}

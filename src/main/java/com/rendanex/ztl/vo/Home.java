/*
 * Bundles the lists for the home view into one object: news, merge events, displayed projects,
 * investments, latest and ongoing projects, investors and invest events. Each list is a public
 * field with a plain getter and setter; nothing fills, copies or filters them here.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * 首页展示对象
 *
 */
public class Home {

	/**
	 * Every list stays null until set, so readers must handle null as well as empty; setters keep
	 * the caller's list reference.
	 */
	public List<NewsNormal> newsNormalList;

	/**
	 * investMergeList holds AcquisitionEvent elements, so search by that type, not by the field
	 * name.
	 */
	public List<AcquisitionEvent> investMergeList;

	public List<DisplayProject> displayProjectList;

	public List<Investment> investmentList;

	/**
	 * Latest and ongoing projects are separate lists of different types, InvestLatestProject and
	 * InvestingProject.
	 */
	public List<InvestLatestProject> investLatestProjectList;

	public List<InvestingProject> investingProjectList;

	/**
	 * investorList and investEventList are likewise independent; nothing links an event to an
	 * investor here.
	 */
	public List<Investor> investorList;

	public List<InvestEvent> investEventList;

	public List<NewsNormal> getNewsNormalList() {
		return newsNormalList;
	}

	public void setNewsNormalList(List<NewsNormal> newsNormalList) {
		this.newsNormalList = newsNormalList;
	}

	public List<AcquisitionEvent> getInvestMergeList() {
		return investMergeList;
	}

	public void setInvestMergeList(List<AcquisitionEvent> investMergeList) {
		this.investMergeList = investMergeList;
	}

	public List<DisplayProject> getDisplayProjectList() {
		return displayProjectList;
	}

	public void setDisplayProjectList(List<DisplayProject> displayProjectList) {
		this.displayProjectList = displayProjectList;
	}

	public List<Investment> getInvestmentList() {
		return investmentList;
	}

	public void setInvestmentList(List<Investment> investmentList) {
		this.investmentList = investmentList;
	}

	public List<InvestLatestProject> getInvestLatestProjectList() {
		return investLatestProjectList;
	}

	public void setInvestLatestProjectList(List<InvestLatestProject> investLatestProjectList) {
		this.investLatestProjectList = investLatestProjectList;
	}

	public List<InvestingProject> getInvestingProjectList() {
		return investingProjectList;
	}

	public void setInvestingProjectList(List<InvestingProject> investingProjectList) {
		this.investingProjectList = investingProjectList;
	}

	public List<Investor> getInvestorList() {
		return investorList;
	}

	public void setInvestorList(List<Investor> investorList) {
		this.investorList = investorList;
	}

	public List<InvestEvent> getInvestEventList() {
		return investEventList;
	}

	public void setInvestEventList(List<InvestEvent> investEventList) {
		this.investEventList = investEventList;
	}

}

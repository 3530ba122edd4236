/*
 * Holds a subscription summary: a top-level newProgressCount plus a list of Children, each
 * describing one subscribed project with its latest progress and several int flags. Children is a
 * non-static inner class, so every instance is tied to an enclosing DrugSubscribe and must be
 * created through one, as in outer.new Children(). All values come in through public fields or
 * setters, with no checks.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class DrugSubscribe {
	/**
	 * Kept separately from each child's own newProgressCount. Nothing here sums the children's
	 * counts or keeps the two in step.
	 */
	public int newProgressCount;
	
	/**
	 * Non-static, so every instance holds a hidden reference to the DrugSubscribe that created it.
	 */
	public class Children {
		public String id;
		public String subscriptionName; // 订阅名称
		public String projectCode; // 项目编号
		public String companyName; // 企业名称
		public String projectName; // 项目名称
		public String progressDate; // 进展时间
		public String currentProgress; // 当前进展
		/**
		 * This flag and the other int fields below default to 0. Their setters accept any int
		 * without range checks.
		 */
		public int subscriptionType; // 订阅类型
		public int marketFlag; // 上市标识
		public int newProgressCount; // 新进展数量
		public int highlightFlag; // 高亮标识
		
		public String getId() {
			return id;
		}
		public String getSubscriptionName() {
			return subscriptionName;
		}
		public String getProjectCode() {
			return projectCode;
		}
		public String getCompanyName() {
			return companyName;
		}
		public String getProjectName() {
			return projectName;
		}
		public String getProgressDate() {
			return progressDate;
		}
		public String getCurrentProgress() {
			return currentProgress;
		}
		public int getSubscriptionType() {
			return subscriptionType;
		}
		public int getMarketFlag() {
			return marketFlag;
		}
		public int getNewProgressCount() {
			return newProgressCount;
		}
		public int getHighlightFlag() {
			return highlightFlag;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setSubscriptionName(String subscriptionName) {
			this.subscriptionName = subscriptionName;
		}
		public void setProjectCode(String projectCode) {
			this.projectCode = projectCode;
		}
		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}
		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}
		public void setProgressDate(String progressDate) {
			this.progressDate = progressDate;
		}
		public void setCurrentProgress(String currentProgress) {
			this.currentProgress = currentProgress;
		}
		public void setSubscriptionType(int subscriptionType) {
			this.subscriptionType = subscriptionType;
		}
		public void setMarketFlag(int marketFlag) {
			this.marketFlag = marketFlag;
		}
		public void setNewProgressCount(int newProgressCount) {
			this.newProgressCount = newProgressCount;
		}
		public void setHighlightFlag(int highlightFlag) {
			this.highlightFlag = highlightFlag;
		}
	}
	
	/**
	 * Null until set. It is stored and returned by reference, so callers share the same list.
	 */
	public List<Children> children;

	public int getNewProgressCount() {
		return newProgressCount;
	}

	public List<Children> getChildren() {
		return children;
	}

	public void setNewProgressCount(int newProgressCount) {
		this.newProgressCount = newProgressCount;
	}

	public void setChildren(List<Children> children) {
		this.children = children;
	}
}

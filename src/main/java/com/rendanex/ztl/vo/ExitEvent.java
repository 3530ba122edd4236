/*
 * Holds one record as public fields with get and set methods, plus a nested PartyList type for the
 * entries of its list. Getters return the field as stored and setters overwrite it with no checks,
 * parsing or copying, so reading a field directly and calling its getter give the same value.
 * Values that look like amounts are kept as strings and passed through unchanged.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class ExitEvent {
	/**
	 * A long, so it reads 0 until set; no unit or conversion is applied here.
	 */
	public long exitDate;
	public String exitType;
	public String id;
	public String industry;
	/**
	 * Null until setPartyList is called; the list reference is stored as given, so later changes
	 * to that list show through this object.
	 */
	public List<PartyList> partyList;
	public String projectImageUrl;
	public String projectName;
	public long getExitDate() {
		return exitDate;
	}
	public String getExitType() {
		return exitType;
	}
	public String getId() {
		return id;
	}
	public String getIndustry() {
		return industry;
	}
	public List<PartyList> getPartyList() {
		return partyList;
	}
	public String getProjectImageUrl() {
		return projectImageUrl;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setExitDate(long exitDate) {
		this.exitDate = exitDate;
	}
	public void setExitType(String exitType) {
		this.exitType = exitType;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public void setPartyList(List<PartyList> partyList) {
		this.partyList = partyList;
	}
	public void setProjectImageUrl(String projectImageUrl) {
		this.projectImageUrl = projectImageUrl;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	/**
	 * Not static, so every PartyList belongs to an ExitEvent instance and must be created through
	 * one, as in event.new PartyList(); its constructor implicitly takes that enclosing instance.
	 */
	public class PartyList{
		public long createTime;
		public String createUser;
		public String eventId;
		public String id;
		public String name;
		public String partyLogoUrl;
		/**
		 * These three are plain text with no numeric parsing, so an empty or non-numeric value is
		 * kept as is.
		 */
		public String previousInvest;
		public String repaymentAmount;
		public String repaymentMultiple;
		public long getCreateTime() {
			return createTime;
		}
		public String getCreateUser() {
			return createUser;
		}
		public String getEventId() {
			return eventId;
		}
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getPartyLogoUrl() {
			return partyLogoUrl;
		}
		public String getPreviousInvest() {
			return previousInvest;
		}
		public String getRepaymentAmount() {
			return repaymentAmount;
		}
		public String getRepaymentMultiple() {
			return repaymentMultiple;
		}
		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}
		public void setCreateUser(String createUser) {
			this.createUser = createUser;
		}
		public void setEventId(String eventId) {
			this.eventId = eventId;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setPartyLogoUrl(String partyLogoUrl) {
			this.partyLogoUrl = partyLogoUrl;
		}
		public void setPreviousInvest(String previousInvest) {
			this.previousInvest = previousInvest;
		}
		public void setRepaymentAmount(String repaymentAmount) {
			this.repaymentAmount = repaymentAmount;
		}
		public void setRepaymentMultiple(String repaymentMultiple) {
			this.repaymentMultiple = repaymentMultiple;
		}
		
	}
}

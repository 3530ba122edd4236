/*
 * Holds one record in the same pattern as ExitEvent: public fields, direct get and set pairs with
 * no checks, and a nested PartyList type. Compared with ExitEvent it adds eventContent and
 * eventTitle and drops industry, projectImageUrl and projectName, and its PartyList adds partyCode
 * and partyType. Its PartyList is a separate type from ExitEvent.PartyList, so a list of one
 * cannot be assigned to the other without copying field by field.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class ExitEventInfo {
	public String eventContent;
	public String eventTitle;
	public long exitDate;
	public String exitType;
	public String id;
	/**
	 * Null until set; setPartyList keeps the caller's list reference rather than a copy.
	 */
	public List<PartyList> partyList;

	public String getEventContent() {
		return eventContent;
	}

	public String getEventTitle() {
		return eventTitle;
	}

	public long getExitDate() {
		return exitDate;
	}

	public String getExitType() {
		return exitType;
	}

	public String getId() {
		return id;
	}

	public List<PartyList> getPartyList() {
		return partyList;
	}

	public void setEventContent(String eventContent) {
		this.eventContent = eventContent;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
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

	public void setPartyList(List<PartyList> partyList) {
		this.partyList = partyList;
	}

	/**
	 * An inner, non-static class, so creating one needs an ExitEventInfo instance, as in info.new
	 * PartyList().
	 */
	public class PartyList {
		public long createTime;
		public String createUser;
		public String eventId;
		public String id;
		public String name;
		/**
		 * partyCode and partyType are plain strings with no allowed-value check; any text,
		 * including null, is stored.
		 */
		public String partyCode;
		public String partyLogoUrl;
		public String partyType;
		public String previousInvest;
		/**
		 * Amounts and multiples stay text, so any arithmetic needs the caller to parse them first.
		 */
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

		public String getPartyCode() {
			return partyCode;
		}

		public String getPartyLogoUrl() {
			return partyLogoUrl;
		}

		public String getPartyType() {
			return partyType;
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

		public void setPartyCode(String partyCode) {
			this.partyCode = partyCode;
		}

		public void setPartyLogoUrl(String partyLogoUrl) {
			this.partyLogoUrl = partyLogoUrl;
		}

		public void setPartyType(String partyType) {
			this.partyType = partyType;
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

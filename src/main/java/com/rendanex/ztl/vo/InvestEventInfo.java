/*
 * Holds one event record and its two nested lists as plain mutable data. Every field is public,
 * and each getter and setter only reads or assigns it, with no checks and no copies. Writing a
 * field directly and calling its setter therefore have the same effect. A new object starts with
 * null strings, null lists, a null tags array and 0 for investDate, so readers must handle values
 * that were never set. SimilarPrjEvent and Participant are inner classes, so each of their
 * instances belongs to an enclosing InvestEventInfo.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class InvestEventInfo {

    public String eventContent;

    public String eventTitle;

    public String id;

    public String industry;

    public String investAmount;

    /**
     * A primitive long, so a date that was never set reads as 0 rather than null. Code that reads
     * it cannot tell a missing date from a stored 0.
     */
    public long investDate;

    public String investTurn;

    public String projectCode;

    public String projectImageUrl;

    public String projectIntroduction;

    public String projectName;

    public String projectSummary;

    public String shareRatio;

    public String subIndustry;

    /**
     * Held as an array here, while SimilarPrjEvent holds its tags as one String. Nothing in this
     * class converts between the two forms.
     */
    public String[] tags;

    public String url;

    public String valuation;

    /**
     * Null until setSimilarPrjEventList runs; nothing here creates an empty list by default.
     */
    public List<SimilarPrjEvent> similarPrjEventList;

    /**
     * Null until setParticipantList runs, the same as similarPrjEventList.
     */
    public List<Participant> participantList;

    /**
     * Declared without static, so every instance needs an enclosing InvestEventInfo and is created
     * as outer.new SimilarPrjEvent(). Each instance can also reach that outer object's fields.
     */
    public class SimilarPrjEvent {

        public String companyName;

        /**
         * A primitive long that reads 0 until setCreateTime is called.
         */
        public long createTime;
        public String createUser;

        public String eventTitle;

        public String id;

        public String industry;

        public String investAmount;

        /**
         * Has its own long date, separate from the enclosing event's investDate, and also starts
         * at 0.
         */
        public long investDate;

        public String investTurn;

        /**
         * All investors are held in one String; no list or splitting is done here.
         */
        public String investors;

        public String projectCode;

        public String projectImageUrl;

        public String projectIntroduction;

        public String projectName;
        public String subIndustry;

        /**
         * A single String, unlike the String[] tags of the enclosing class, so copying tags
         * between the two needs a conversion written elsewhere.
         */
        public String tags;

        public String getCompanyName() {
            return companyName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getInvestAmount() {
            return investAmount;
        }

        public long getInvestDate() {
            return investDate;
        }

        public String getInvestTurn() {
            return investTurn;
        }

        public String getInvestors() {
            return investors;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectImageUrl() {
            return projectImageUrl;
        }

        public String getProjectIntroduction() {
            return projectIntroduction;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSubIndustry() {
            return subIndustry;
        }

        public String getTags() {
            return tags;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setEventTitle(String eventTitle) {
            this.eventTitle = eventTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setInvestAmount(String investAmount) {
            this.investAmount = investAmount;
        }

        public void setInvestDate(long investDate) {
            this.investDate = investDate;
        }

        public void setInvestTurn(String investTurn) {
            this.investTurn = investTurn;
        }

        public void setInvestors(String investors) {
            this.investors = investors;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectImageUrl(String projectImageUrl) {
            this.projectImageUrl = projectImageUrl;
        }

        public void setProjectIntroduction(String projectIntroduction) {
            this.projectIntroduction = projectIntroduction;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSubIndustry(String subIndustry) {
            this.subIndustry = subIndustry;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }

    /**
     * Also a non-static inner class, so a Participant cannot exist without an enclosing
     * InvestEventInfo.
     */
    public class Participant {

        public String code;
        public String name;
        public String logo;

        public String getCode() {
            return code;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getEventContent() {
        return eventContent;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public long getInvestDate() {
        return investDate;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this object, and the result is null when no list was set.
     */
    public List<Participant> getParticipantList() {
        return participantList;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectSummary() {
        return projectSummary;
    }

    public String getShareRatio() {
        return shareRatio;
    }

    /**
     * Returns the stored reference with the same sharing and null behaviour as getParticipantList.
     */
    public List<SimilarPrjEvent> getSimilarPrjEventList() {
        return similarPrjEventList;
    }

    public String getSubIndustry() {
        return subIndustry;
    }

    /**
     * Returns the array reference, so assigning to an element of the result changes this object's
     * tags.
     */
    public String[] getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public String getValuation() {
        return valuation;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setInvestDate(long investDate) {
        this.investDate = investDate;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show through
     * getParticipantList.
     */
    public void setParticipantList(List<Participant> participantList) {
        this.participantList = participantList;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public void setProjectIntroduction(String projectIntroduction) {
        this.projectIntroduction = projectIntroduction;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectSummary(String projectSummary) {
        this.projectSummary = projectSummary;
    }

    public void setShareRatio(String shareRatio) {
        this.shareRatio = shareRatio;
    }

    /**
     * Keeps the given reference as is; passing null clears the list back to its unset state.
     */
    public void setSimilarPrjEventList(List<SimilarPrjEvent> similarPrjEventList) {
        this.similarPrjEventList = similarPrjEventList;
    }

    public void setSubIndustry(String subIndustry) {
        this.subIndustry = subIndustry;
    }

    /**
     * Stores the array as given, so the caller and this object share the same elements.
     */
    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }
}

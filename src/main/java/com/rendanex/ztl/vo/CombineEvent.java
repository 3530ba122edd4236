/*
 * Describes one combine event as a list row: an id, a status, the date and the merging projects,
 * each project held in the nested PartyList type. The list keeps the order it was given in. Only
 * this class's own PartyList fits here, not the one in CombineEventInfo.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * One combine (merger of equals) event in a list; partyList holds the merging projects in order.
 */
public class CombineEvent {

    /**
     * Text id of the event, compared as a string even if it holds only digits.
     */
    public String id;
    public String status;
    /**
     * long date value of the combine; 0 until set.
     */
    public long combineDate;
    /**
     * null until setPartyList is called, so check for null before iterating.
     */
    public List<PartyList> partyList;

    public CombineEvent() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCombineDate() {
        return combineDate;
    }

    public void setCombineDate(long combineDate) {
        this.combineDate = combineDate;
    }

    public List<PartyList> getPartyList() {
        return partyList;
    }

    public void setPartyList(List<PartyList> partyList) {
        this.partyList = partyList;
    }

    /**
     * One project taking part in the combine.
     */
    public static class PartyList {

        /**
         * projectCode identifies the party project. industry and subIndustry are separate text
         * fields, not a combined path, and this type has no introduction field.
         */
        public String projectCode;
        public String projectName;
        public String projectImageUrl;
        public String industry;
        public String subIndustry;

        public PartyList() {
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectImageUrl() {
            return projectImageUrl;
        }

        public void setProjectImageUrl(String projectImageUrl) {
            this.projectImageUrl = projectImageUrl;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getSubIndustry() {
            return subIndustry;
        }

        public void setSubIndustry(String subIndustry) {
            this.subIndustry = subIndustry;
        }
    }
}

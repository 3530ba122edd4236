/*
 * Holds the detail of one combine event in three parts: text about the event, the fields of the
 * single result project, and a list of the parties. The result project and each party carry the
 * same kinds of data: code, name, image, introduction and two industry levels. The result's data
 * is flattened into prefixed fields, while each party uses the nested PartyList. That nested type
 * is distinct from CombineEvent.PartyList and adds projectIntroduction, so the two are not
 * interchangeable despite sharing a name.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * Detail of one combine event: the resulting project and the projects that merged into it.
 */
public class CombineEventInfo {

    /**
     * eventTitle and eventContent are free text about the whole event.
     */
    public String eventTitle;
    public String eventContent;
    /**
     * long date value of the combine; 0 until set.
     */
    public long combineDate;
    /**
     * resultProjectCode identifies the project that came out of the merge. The other resultProject
     * fields describe it and match PartyList's fields one to one, from code through subIndustry.
     */
    public String resultProjectCode;
    public String resultProjectName;
    public String resultProjectImageUrl;
    public String resultProjectIntroduction;
    public String resultProjectIndustry;
    public String resultProjectSubIndustry;
    /**
     * null until set. The result project is held in the fields above, apart from this list.
     */
    public List<PartyList> partyList;

    public CombineEventInfo() {
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public long getCombineDate() {
        return combineDate;
    }

    public void setCombineDate(long combineDate) {
        this.combineDate = combineDate;
    }

    public String getResultProjectCode() {
        return resultProjectCode;
    }

    public void setResultProjectCode(String resultProjectCode) {
        this.resultProjectCode = resultProjectCode;
    }

    public String getResultProjectName() {
        return resultProjectName;
    }

    public void setResultProjectName(String resultProjectName) {
        this.resultProjectName = resultProjectName;
    }

    public String getResultProjectImageUrl() {
        return resultProjectImageUrl;
    }

    public void setResultProjectImageUrl(String resultProjectImageUrl) {
        this.resultProjectImageUrl = resultProjectImageUrl;
    }

    public String getResultProjectIntroduction() {
        return resultProjectIntroduction;
    }

    public void setResultProjectIntroduction(String resultProjectIntroduction) {
        this.resultProjectIntroduction = resultProjectIntroduction;
    }

    public String getResultProjectIndustry() {
        return resultProjectIndustry;
    }

    public void setResultProjectIndustry(String resultProjectIndustry) {
        this.resultProjectIndustry = resultProjectIndustry;
    }

    public String getResultProjectSubIndustry() {
        return resultProjectSubIndustry;
    }

    public void setResultProjectSubIndustry(String resultProjectSubIndustry) {
        this.resultProjectSubIndustry = resultProjectSubIndustry;
    }

    public List<PartyList> getPartyList() {
        return partyList;
    }

    public void setPartyList(List<PartyList> partyList) {
        this.partyList = partyList;
    }

    /**
     * One project that merged into the result project.
     */
    public static class PartyList {

        /**
         * Identifies this party project on its own, separately from resultProjectCode.
         */
        public String projectCode;
        public String projectName;
        public String projectImageUrl;
        /**
         * CombineEvent.PartyList has no such field, so copying between the two types loses it.
         */
        public String projectIntroduction;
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

        public String getProjectIntroduction() {
            return projectIntroduction;
        }

        public void setProjectIntroduction(String projectIntroduction) {
            this.projectIntroduction = projectIntroduction;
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

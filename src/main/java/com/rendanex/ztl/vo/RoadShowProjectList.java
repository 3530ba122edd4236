/*
 * Describes one project shown in a roadshow, linking its own id and projectCode, its roadshowCode
 * and an optional RealProject object. The text fields introduction and summary start as the
 * placeholder "暂无", so they show that text until a setter or a direct field write replaces it;
 * setting either to null removes the placeholder and leaves null.
 */
package com.rendanex.ztl.vo;

public class RoadShowProjectList {

    public String id;
    public String industryCategory;
    /**
     * The field is named isInfoMore but its accessors are isInfoMore() and setInfoMore(), so under
     * the JavaBeans naming rule the property is infoMore, not isInfoMore.
     */
    public boolean isInfoMore;
    public String introduction = "暂无";
    public String name;
    public String projectCode;
    /**
     * realProject is null unless set; check it before reading its members.
     */
    public RealProject realProject;
    public String roadshowCode;
    public String summary = "暂无";

    public String getId() {
        return id;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public RealProject getRealProject() {
        return realProject;
    }

    public String getRoadshowCode() {
        return roadshowCode;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isInfoMore() {
        return isInfoMore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public void setInfoMore(boolean infoMore) {
        isInfoMore = infoMore;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setRealProject(RealProject realProject) {
        this.realProject = realProject;
    }

    public void setRoadshowCode(String roadshowCode) {
        this.roadshowCode = roadshowCode;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}

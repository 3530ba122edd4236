/*
 * Holds a project's code, name, image link, introduction and industry category as public strings
 * with getters and setters. All fields stay null until they are set.
 */
package com.rendanex.ztl.vo;

/**
 * The registered project behind a road show project entry.
 */
public class RealProject {

    /**
     * The code is kept as text and is the only field here that can tell one project from another
     * with the same name.
     */
    public String code;
    public String name;
    public String projectImageUrl;
    public String projectIntroduction;
    /**
     * The industry category is free text and is not the int value used by IndustryType.
     */
    public String industryCategory;

    public RealProject() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getIndustryCategory() {
        return industryCategory;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }
}

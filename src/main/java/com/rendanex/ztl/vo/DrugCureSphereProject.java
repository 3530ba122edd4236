package com.rendanex.ztl.vo;

/**
 * A project that can be picked for the drug pipeline schedule.
 */
public class DrugCureSphereProject {

    public String projectCode;
    public String projectName;

    public DrugCureSphereProject() {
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
}

/*
 * Groups one project's drug pipeline: a project code and name plus a list of progress groups, each
 * field public and also exposed by getters and setters.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class DrugLineSchedule {

    public String projectCode;

    public String projectName;

    public List<DrugProgressLineList> drugProgressList;

    public List<DrugProgressLineList> getDrugProgressList() {
        return drugProgressList;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * The list reference is kept as passed, not copied.
     */
    public void setDrugProgressList(final List<DrugProgressLineList> drugProgressList) {
        this.drugProgressList = drugProgressList;
    }

    public void setProjectCode(final String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(final String projectName) {
        this.projectName = projectName;
    }
}

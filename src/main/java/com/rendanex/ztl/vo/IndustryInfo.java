/*
 * Gathers the statistics for one industry page: a total project count and four lists, by round, by
 * area, by setup date and by month of investment tendency. Each list holds its own element type
 * from this package. The setter stores the caller's reference, so changing a list after setting it
 * changes what this object returns. Unset lists are null rather than empty, so readers must check
 * before iterating.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class IndustryInfo {
    //行业项目总数
    public int projectCount;
    //轮数统计
    public List<ProjectInvestTurnDataList> projectInvestTurnDataList;
    //地区分布
    public List<ProjectAreaDistributionDataList> projectAreaDistributionDataList;
    //成立时间分布
    public List<ProjectSetupDateDataList> projectSetupDateDataList;
    //行业投资倾向
    public List<IndustryInvestTendencyDataList> industryInvestTendencyDataList;

    public List<IndustryInvestTendencyDataList> getIndustryInvestTendencyDataList() {
        return industryInvestTendencyDataList;
    }

    public List<ProjectAreaDistributionDataList> getProjectAreaDistributionDataList() {
        return projectAreaDistributionDataList;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public List<ProjectInvestTurnDataList> getProjectInvestTurnDataList() {
        return projectInvestTurnDataList;
    }

    public List<ProjectSetupDateDataList> getProjectSetupDateDataList() {
        return projectSetupDateDataList;
    }

    public void setIndustryInvestTendencyDataList(List<IndustryInvestTendencyDataList> industryInvestTendencyDataList) {
        this.industryInvestTendencyDataList = industryInvestTendencyDataList;
    }

    public void setProjectAreaDistributionDataList(List<ProjectAreaDistributionDataList> projectAreaDistributionDataList) {
        this.projectAreaDistributionDataList = projectAreaDistributionDataList;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

    public void setProjectInvestTurnDataList(List<ProjectInvestTurnDataList> projectInvestTurnDataList) {
        this.projectInvestTurnDataList = projectInvestTurnDataList;
    }

    public void setProjectSetupDateDataList(List<ProjectSetupDateDataList> projectSetupDateDataList) {
        this.projectSetupDateDataList = projectSetupDateDataList;
    }
}

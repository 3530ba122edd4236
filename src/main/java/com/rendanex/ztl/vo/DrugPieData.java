/*
 * Holds the data for one company's pie chart: project code and name, a count of products under
 * research, inner and outer category lists and a list of stock entries. Fields are public and the
 * accessors pass list references straight through without copying.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * 药物饼状图数据
 */
public class DrugPieData {

    /**
     * Stock entries for the company; stays null if never set, since no default list is created.
     */
    public List<StockInfoList> stockInfoList;

    /**
     * 项目编码
     */
    public String projectCode;

    /**
     * 公司名称
     */
    public String projectName;

    /**
     * 研发管线中在研产品数量
     */
    public int researchingCount;

    /**
     * 饼状内部分类
     */
    public List<InnerPanelDataList> innerPanelDataList;

    /**
     * 公司名称
     */
    public String companyName;

    /**
     * 饼状外部分类
     */
    public List<OuterPanelDataList> outerPanelDataList;

    /**
     * companyName and projectName are two separate fields, so each must be set on its own.
     */
    public String getCompanyName() {
        return companyName;
    }

    public List<InnerPanelDataList> getInnerPanelDataList() {
        return innerPanelDataList;
    }

    public List<OuterPanelDataList> getOuterPanelDataList() {
        return outerPanelDataList;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * A stored count, not computed from the sizes of the inner or outer lists.
     */
    public int getResearchingCount() {
        return researchingCount;
    }

    public List<StockInfoList> getStockInfoList() {
        return stockInfoList;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setInnerPanelDataList(final List<InnerPanelDataList> innerPanelDataList) {
        this.innerPanelDataList = innerPanelDataList;
    }

    public void setOuterPanelDataList(final List<OuterPanelDataList> outerPanelDataList) {
        this.outerPanelDataList = outerPanelDataList;
    }

    public void setProjectCode(final String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(final String projectName) {
        this.projectName = projectName;
    }

    public void setResearchingCount(final int researchingCount) {
        this.researchingCount = researchingCount;
    }

    public void setStockInfoList(final List<StockInfoList> stockInfoList) {
        this.stockInfoList = stockInfoList;
    }
}

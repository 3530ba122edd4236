/*
 * Describes one investment event for a project: who invested, how much, when, the round and the
 * industry. It also holds detailList, the project's sequence of funding events. Each entry is a
 * DetailList, an inner class whose fields are all text, so dates and amounts there are strings
 * while the event's own investDate is a long.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class InvestEvent {
    public String id;//ID
    public String projectCode;//项目code
    public String projectImageUrl;//项目头像
    public String projectName;//项目名称
    public String companyName;//公司名称
    /**
     * One String for all investors, so several names share it in the source's format.
     */
    public String investors;//投资机构
    public String investAmount;//投资金额
    public long investDate;//投资时间
    public String projectIntroduction;//项目简介

    public String investTurn;//轮数
    public String industry;//行业

    /**
     * Null until set; this class never builds or sorts it, so the entry order comes from whoever
     * sets it.
     */
    public List<DetailList> detailList;//详细事件列表

    public String getCompanyName() {
        return companyName;
    }

    public List<DetailList> getDetailList() {
        return detailList;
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

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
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

    /**
     * A non-static inner class, so in plain Java each instance needs an enclosing InvestEvent to
     * be created, written as outer.new DetailList(). Its fields are all Strings, and none is
     * parsed or checked.
     */
    public class DetailList {
        public String investTurn;
        public String investAmount;
        /**
         * Text here, unlike the outer investDate, which is a long, so comparing the two needs a
         * conversion.
         */
        public String investDate;
        /**
         * A String, not a boolean; the class gives its values no meaning, so marking the current
         * event depends on callers comparing text.
         */
        public String currentEventFlag;

        public String getCurrentEventFlag() {
            return currentEventFlag;
        }

        public String getInvestAmount() {
            return investAmount;
        }

        public String getInvestDate() {
            return investDate;
        }

        public String getInvestTurn() {
            return investTurn;
        }

        public void setCurrentEventFlag(String currentEventFlag) {
            this.currentEventFlag = currentEventFlag;
        }

        public void setInvestAmount(String investAmount) {
            this.investAmount = investAmount;
        }

        public void setInvestDate(String investDate) {
            this.investDate = investDate;
        }

        public void setInvestTurn(String investTurn) {
            this.investTurn = investTurn;
        }
    }
}

/*
 * Plain data holder for one project on the display page, covering its identity, company
 * registration data, industry, vote count, status flags and financing round. Every field is public
 * and also has a getter/setter pair that reads or writes it directly, with no validation or
 * conversion. Three fields are declared after the getters, and toString prints every field except
 * those three.
 */
package com.rendanex.ztl.vo;

/**
 * 说明：
 *    展示页涵盖的各项projects
 */
public class DisplayProject {
    /**
     * Text values such as codes, names, dates and amounts are kept as Strings exactly as set;
     * nothing in this class parses or checks them.
     */
    public String projectCode;             // 项目id
    public String projectImageUrl;         // 项目展示图片
    public String projectName;             // 项目名称
    public String companyName;             // 公司名
    public String legalPerson;             // 法定代表人
    public String telephone;               // 公司电话
    public String mainBusiness;            // 主营业务
    /**
     * Stored as text, so its format is whatever the producer supplies; no date handling happens
     * here.
     */
    public String foundingTime;            // 成立时间
    public String industryCategory;        // 行业分类
    public String industryCategoryName;    // 所属行业
    public String registeredAddress;       // 注册地址
    /**
     * int fields start at 0 when never set, so an unset count or flag cannot be told apart from an
     * explicit 0.
     */
    public int voteCount;                  // 投票数
    /**
     * Status codes are plain ints that this class does not interpret or limit to any range.
     */
    public int capitalIncreaseStatus;      // 增资状态
    public int stockTransferStatus;        // 股权转让状态
    /**
     * Flags are ints rather than booleans, and nothing here restricts them to 0 or 1.
     */
    public int vipFlag;                    // VIP标签
    public String socialCreditCode;        // 统一社会信用代码
    public String areaCode;                // 所在地区的行政code
    public String investTurn;              // 投资轮次
    public int excellentFlag;               // 优质项目标签
    /**
     * Valuation is text, so any numeric comparison has to parse it elsewhere.
     */
    public String valuation;               // 估值
    public int bpFlag;                     // 是否上传bp
    public String investingTurn;           // 正在融资的轮次

    public String getAreaCode() {
        return areaCode;
    }

    public int getBpFlag() {
        return bpFlag;
    }

    public int getCapitalIncreaseStatus() {
        return capitalIncreaseStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getExcellentFlag() {
        return excellentFlag;
    }

    public String getFoundingTime() {
        return foundingTime;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public String getIndustryCategoryName() {
        return industryCategoryName;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    /**
     * Returns a field declared further down the class; declaration order does not matter for
     * access inside methods.
     */
    public String getInvestingAmount() {
        return investingAmount;
    }

    public String getInvestingTurn() {
        return investingTurn;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getMainBusiness() {
        return mainBusiness;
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

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    /**
     * Like the other int fields, returns 0 if the count was never set.
     */
    public int getResearchingDrugCount() {
        return researchingDrugCount;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public int getStockTransferStatus() {
        return stockTransferStatus;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getValuation() {
        return valuation;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public int getVoteCount() {
        return voteCount;
    }

    /**
     * These three fields belong to the same object state and have setters below, but toString
     * leaves them out.
     */
    public String investingAmount;         // 正在融资的金额
    public String projectIntroduction;     // 项目介绍
    public int researchingDrugCount;        // 研发中的药物数量

    /**
     * Each setter assigns its argument as given, so null Strings are accepted and stored.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBpFlag(int bpFlag) {
        this.bpFlag = bpFlag;
    }

    public void setCapitalIncreaseStatus(int capitalIncreaseStatus) {
        this.capitalIncreaseStatus = capitalIncreaseStatus;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setExcellentFlag(int excellentFlag) {
        this.excellentFlag = excellentFlag;
    }

    public void setFoundingTime(String foundingTime) {
        this.foundingTime = foundingTime;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public void setIndustryCategoryName(String industryCategoryName) {
        this.industryCategoryName = industryCategoryName;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestingAmount(String investingAmount) {
        this.investingAmount = investingAmount;
    }

    public void setInvestingTurn(String investingTurn) {
        this.investingTurn = investingTurn;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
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

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    /**
     * Any int is accepted, including negative values; no count check is made.
     */
    public void setResearchingDrugCount(int researchingDrugCount) {
        this.researchingDrugCount = researchingDrugCount;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public void setStockTransferStatus(int stockTransferStatus) {
        this.stockTransferStatus = stockTransferStatus;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    /**
     * Joins the fields in a fixed order that differs slightly from declaration order
     * (socialCreditCode comes right after companyName). A null String prints as null inside
     * quotes, and investingAmount, projectIntroduction and researchingDrugCount do not appear.
     */
    @Override
    public String toString() {
        return "DisplayProject{" +
                "projectCode='" + projectCode + '\'' +
                ", projectImageUrl='" + projectImageUrl + '\'' +
                ", projectName='" + projectName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", socialCreditCode='" + socialCreditCode + '\'' +
                ", legalPerson='" + legalPerson + '\'' +
                ", telephone='" + telephone + '\'' +
                ", mainBusiness='" + mainBusiness + '\'' +
                ", foundingTime='" + foundingTime + '\'' +
                ", industryCategory='" + industryCategory + '\'' +
                ", industryCategoryName='" + industryCategoryName + '\'' +
                ", registeredAddress='" + registeredAddress + '\'' +
                ", voteCount=" + voteCount +
                ", capitalIncreaseStatus=" + capitalIncreaseStatus +
                ", stockTransferStatus=" + stockTransferStatus +
                ", vipFlag=" + vipFlag +
                ", areaCode='" + areaCode + '\'' +
                ", investTurn='" + investTurn + '\'' +
                ", excellentFlag=" + excellentFlag +
                ", valuation='" + valuation + '\'' +
                ", bpFlag=" + bpFlag +
                ", investingTurn='" + investingTurn + '\'' +
                '}';
    }
}

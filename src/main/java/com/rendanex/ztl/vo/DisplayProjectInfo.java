/*
 * Holds one project's details, with the company behind it, as a single mutable value object. Text
 * sections are strings, counts, status codes and flags are ints, and table-like sections are lists
 * of nested record types. Every field is public and also has a getter and setter that read or
 * assign it directly, so both routes reach the same storage. getInvestTurn is the only accessor
 * that adds logic: it turns a null or empty value into an empty string. The int fields whose names
 * end in AccessFlag start at 1, every other int starts at 0, and every reference field starts as
 * null.
 */
package com.rendanex.ztl.vo;

import android.text.TextUtils;

import java.util.List;

/**
 * The class declares no constructor, so it gets Java's default no-argument constructor. A new
 * instance holds only the field initializers written below. It does not override equals, hashCode
 * or toString, so two instances with identical contents still compare by identity, and nothing
 * here validates or copies a stored value.
 */
public class DisplayProjectInfo {

    /**
     * 项目编码
     */
    public String projectCode;

    /**
     * 项目名称
     */
    public String projectName;

    /**
     * 创建人名称
     */
    public String createName;

    /**
     * Free-text scope with no label comment of its own. It stays null until assigned, and
     * getBusinessScope returns it unchanged.
     */
    public String businessScope;

    /**
     * Category code whose readable label sits separately in industryCategoryName. Nothing in this
     * class keeps the two in step, so setting one leaves the other as it was.
     */
    public String industryCategory;

    /**
     * Label paired with industryCategory. It is stored and read back exactly as given, including
     * null.
     */
    public String industryCategoryName;

    /**
     * 项目图片地址
     */
    public String projectImageUrl;

    /**
     * 项目概要
     */
    public String projectSummary;

    /**
     * 项目进展
     */
    public String projectProgress;

    /**
     * 项目简介
     */
    public String projectIntroduction;

    //获得的投资轮次
    public String investTurn;
    /**
     * Label paired with investTurn. Unlike getInvestTurn, its getter applies no empty-string
     * substitution, so an unset value reads back as null.
     */
    public String investTurnName;

    /**
     * Declared above the claimFlag field it reads; Java lets members refer to fields declared
     * later, so this order changes nothing. It returns 0 when the flag was never set.
     */
    public int getClaimFlag() {
        return claimFlag;
    }

    /**
     * Stores any int unchecked. Other values, negative ones included, are kept exactly as passed.
     */
    public void setClaimFlag(int claimFlag) {
        this.claimFlag = claimFlag;
    }

    //认领标识
    public int claimFlag;

    /**
     * 行业类型（项目所属行业）
     */
    public String industryType;

    /**
     * 一级行业
     */
    public String firstIndustry;

    /**
     * 一级行业名称
     */
    public String firstIndustryName;

    /**
     * 二级行业
     */
    public String secondIndustry;

    /**
     * 二级行业名称
     */
    public String secondIndustryName;

    /**
     * 三级行业
     */
    public String thirdIndustry;

    /**
     * 三级行业名称
     */
    public String thirdIndustryName;

    /**
     * 子行业分类名称
     */
    public String subIndustryCategoryName;

    /**
     * 市场规模
     */
    public String marketSize;

    /**
     * 用户情况
     */
    public String marketUsers;

    /**
     * 经营状况信息
     */
    public String operationalData;

    /**
     * 所在地区域编码
     */
    public String areaCode;

    /**
     * 所在地区域
     */
    public String areaName;

    /**
     * 核心竞争力
     */
    public String coreCompetitiveness;

    /**
     * 公司描述
     */
    public String companyDescription;

    /**
     * 公司电话
     */
    public String telephone;

    /**
     * 公司邮箱
     */
    public String companyEmail;

    /**
     * 公司名称
     */
    public String companyName;

    /**
     * 统一社会信用代码
     */
    public String socialCreditCode;

    /**
     * 注册地址
     */
    public String registeredAddress;

    /**
     * 法定代表人
     */
    public String legalPerson;

    /**
     * 注册资本
     */
    public String registeredCapital;

    /**
     * 公司性质列表索引
     */
    public int companyNatureCode;

    /**
     * 公司性质
     */
    public String companyNature;

    /**
     * 成立时间
     */
    public String foundingTime;

    /**
     * 公司编码
     */
    public String companyCode;

    /**
     * 会员编码
     */
    public String memberCode;

    /**
     * 会员名称
     */
    public String memberName;

    /**
     * 点赞数
     */
    public int voteCount;

    /**
     * 供应描述
     */
    public String supplyDescription;

    /**
     * 客户描述
     */
    public String customerDescription;

    /**
     * 主要产品及服务
     */
    public String mainProduct;

    /**
     * 公司架构
     */
    public String companyStructure;

    /**
     * 产品与服务
     */
    public String productService;

    /**
     * 核心资源
     */
    public String coreResource;

    /**
     * 商业模式
     */
    public String businessMode;

    /**
     * 三年可行性规划
     */
    public String threeYearsPlan;

    /**
     * 未来战略规划
     */
    public String futureStrategy;

    /**
     * 市场地位
     */
    public String marketPosition;

    //联系方式
    public String createTelephone;

    //主营业务
    public String mainBusiness;

    /**
     * 在研药品个数
     */
    public int developingDrugCount;

    //最新药物研发进展时间
    public String newestDrugDevelopProgressDate;

    //当前融资信息
    public String currFinancingInfo;

    /**
     * Int code that this class never interprets. An unset value reads as 0, and the class cannot
     * tell that apart from an explicit 0.
     */
    public int status;

    /**
     * List of nested records, null until assigned. The getter returns this same list object, so
     * adding to or removing from the returned list changes what this instance holds.
     */
    public List<CompanyHistoryChangeInfo> companyHistoryChangeInfo;
    /**
     * Kept as one string rather than a list. Nothing in this class splits or parses it, so any
     * separator convention belongs to the code that reads it.
     */
    public String tags;
    /**
     * Free text, null until set, with no length or format rule applied here.
     */
    public String industryTrends;
    public String industryPainPoint;
    /**
     * Plain-text competitor description, separate from the structured companyCompetitorInfo list.
     * The two are set independently and are not derived from each other.
     */
    public String competitorInfo;
    public String painPointResolution;
    /**
     * Int flag with no initializer, so it is 0 on a new instance. Its meaning rests entirely with
     * the code that reads it.
     */
    public int excellentFlag;

    //付费会员标识
    public int vipFlag;

    /**
     * Int role code, 0 by default. This class neither interprets nor range-checks it.
     */
    public int creatorRole;

    //收藏标识
    public int favorFlag;

    //竞争对比信息
    public List<CompanyCompetitorInfo> companyCompetitorInfo;

    //核心团队成员
    public List<CompanyTeamMemberInfo> companyTeamMemberInfo;
    /**
     * 未来计划
     */
    public String futurePlan;

    /**
     * 股权转让
     */
    public int stockTransferStatus;
    /**
     * Records paired with the stockTransferStatus int above. The status and the list are set
     * separately, so a nonzero status can sit beside a null list, and an empty list beside a zero
     * status.
     */
    public List<StockTransferInfo> stockTransferInfo;

    /**
     * 增资
     */
    public int capitalIncreaseStatus;
    /**
     * A single object rather than a list, unlike most nested sections here. It is null until
     * assigned, so readers must handle its absence.
     */
    public CapitalIncreasePrjInfo capitalIncreasePrjInfo;

    /**
     * 主要股东
     */
    public List<CompanyStockholderInfo> companyStockholderInfo;

    //客户或订单信息
    public String customerOrderInfo;

    //数据部分显示flag
    public int projectDataShowFlag;

    //项目简介部分显示flag
    public int projectIntroShowFlag;

    //政策法规部分标识符
    public int policyShowFlag;
    //政策法规信息
    public List<PolicyList> policyList;

    //相关资讯无权限标识符
    public int relatedNewsShowFlag;

    //相关研报无权限标识符
    public int researchReportShowFlag;
    //报告列表
    public List<ResearchReportList> researchReportList;

    /**
     * Free-text description, stored apart from companyDescription and mainBusiness. Nothing here
     * links or merges these strings.
     */
    public String businessDescription;

    /**
     * Profit records. Their access flag, companyProfitInfoAccessFlag, starts at 1 and is set
     * independently of this list, which starts null.
     */
    public List<CompanyProfitInfo> companyProfitInfo;

    /**
     * Balance records, paired with companyBalanceInfoAccessFlag in the same way. The flag and the
     * list are never updated together by this class.
     */
    public List<CompanyBalanceInfo> companyBalanceInfo;

    /**
     * Analysis records, null until assigned. The getter returns the same list object rather than a
     * copy.
     */
    public List<CompanyProfitAnalysisInfo> companyProfitAnalysisInfo;

    /**
     * Forecast records, paired with companyProfitForecastInfoAccessFlag, which defaults to 1.
     */
    public List<CompanyProfitForecastInfo> companyProfitForecastInfo;

    /**
     * Financing-history records, paired with companyFinancingHistoryInfoAccessFlag, which defaults
     * to 1.
     */
    public List<CompanyFinancingHistoryInfo> companyFinancingHistoryInfo;

    //项目成员的flag标识
    public int groupMemberShowFlag;

    //邀请信息的flag标识
    public int inviteInfoShowFlag;

    //投资方关注的问题的flag标识
    public int investIssueShowFlag;

    //相似项目的flag标识
    public int similarProjectShowFlag;
    /**
     * Paired with similarProjectShowFlag, which, being a ShowFlag, starts at 0 rather than 1. The
     * list and the flag are assigned separately.
     */
    public List<SimilarProject> similarProjectList;

    //项目子图
    public List<ProjectSubImages> projectSubImages;

    //项目信息更新记录的权限标识
    public int projectInfoUpdateInfoAccessFlag = 1;

    //项目信息更新记录的列表
    public List<ProjectInfoUpdateInfo> projectInfoUpdateInfo;

    /**
     * Like every AccessFlag field, this starts at 1 through its initializer, while the ShowFlag
     * fields start at 0. So a new instance reads 1 here even if no value was ever assigned.
     */
    public int customerMarketingInfoAccessFlag = 1;

    /**
     * Defaults to 1. The setter replaces the value without any check.
     */
    public int supplySystemInfoAccessFlag = 1;

    /**
     * Defaults to 1 and is paired by name with companyHistoryChangeInfo. Neither value is derived
     * from the other.
     */
    public int companyHistoryChangeAccessFlag = 1;

    /**
     * Defaults to 1, so it reads 1 until something assigns a different int.
     */
    public int companyBalanceInfoAccessFlag = 1;

    public int companyProfitInfoAccessFlag = 1;

    public int companyProfitAnalysisInfoAccessFlag = 1;

    public int companyProfitForecastInfoAccessFlag = 1;

    public int companyFinancingHistoryInfoAccessFlag = 1;

    /**
     * Defaults to 1 and is paired with the supplyProject list below, which starts null.
     */
    public int supplyProjectInfoAccessFlag = 1;//供应项目列表的权限标识

    public List<SupplyProject> supplyProject;//供应项目列表

    /**
     * Defaults to 1. The mainSupplier list below is assigned on its own.
     */
    public int mainSupplierInfoAccessFlag = 1;//主要供应商列表的权限标识

    public List<MainSupplier> mainSupplier;//主要供应商列表

    /**
     * Defaults to 1. The supplyOrder list below is set separately.
     */
    public int supplyOrderInfoAccessFlag = 1;//主要供应订单列表的权限标识

    public List<SupplyOrder> supplyOrder;//主要供应订单列表

    /**
     * Defaults to 1. The URL and file name below are independent fields, so any of the three can
     * be set without the others.
     */
    public int businessPlanAccessFlag = 1;//商业计划书的权限标识

    /**
     * Stored exactly as given. No URL parsing or validation happens in this class.
     */
    public String businessPlanUrl;//商业计划书的下载路径

    public String businessPlanFileName;//商业计划书的文件名

    /**
     * Null until assigned. The getter hands back the stored list object itself.
     */
    public List<MainCustomer> mainCustomer;//主要客户列表

    public List<Interview> relatedInterviewList;//相关访谈

    public List<RelatedNews> relatedNews;//相关新闻

    /**
     * List reference stored as given. Replacing it through the setter discards the previous
     * reference entirely.
     */
    public List<OutboundInvestment> outboundInvestmentList;//对外投资列表

    /**
     * List of InvestEvent records, null until set.
     */
    public List<InvestEvent> industryInvestEventList;//赛道动向列表

    /**
     * Returns the field directly, so a code that was never set reads as null.
     */
    public String getProjectCode() {
        return projectCode;
    }

    /**
     * Assigns the argument unchanged, with no trimming or null check, so null is accepted.
     */
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * Returns the stored string unchanged. Nothing here checks that it forms a URL.
     */
    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public String getProjectSummary() {
        return projectSummary;
    }

    public void setProjectSummary(String projectSummary) {
        this.projectSummary = projectSummary;
    }

    public String getProjectProgress() {
        return projectProgress;
    }

    public void setProjectProgress(String projectProgress) {
        this.projectProgress = projectProgress;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public void setProjectIntroduction(String projectIntroduction) {
        this.projectIntroduction = projectIntroduction;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    /**
     * The three industry levels each have a code field and a separate name field. Every setter
     * touches only its own field, so code and name can drift apart if only one is updated.
     */
    public String getFirstIndustry() {
        return firstIndustry;
    }

    public void setFirstIndustry(String firstIndustry) {
        this.firstIndustry = firstIndustry;
    }

    public String getFirstIndustryName() {
        return firstIndustryName;
    }

    public void setFirstIndustryName(String firstIndustryName) {
        this.firstIndustryName = firstIndustryName;
    }

    public String getSecondIndustry() {
        return secondIndustry;
    }

    public void setSecondIndustry(String secondIndustry) {
        this.secondIndustry = secondIndustry;
    }

    public String getSecondIndustryName() {
        return secondIndustryName;
    }

    public void setSecondIndustryName(String secondIndustryName) {
        this.secondIndustryName = secondIndustryName;
    }

    public String getThirdIndustry() {
        return thirdIndustry;
    }

    public void setThirdIndustry(String thirdIndustry) {
        this.thirdIndustry = thirdIndustry;
    }

    public String getThirdIndustryName() {
        return thirdIndustryName;
    }

    public void setThirdIndustryName(String thirdIndustryName) {
        this.thirdIndustryName = thirdIndustryName;
    }

    public String getSubIndustryCategoryName() {
        return subIndustryCategoryName;
    }

    public void setSubIndustryCategoryName(String subIndustryCategoryName) {
        this.subIndustryCategoryName = subIndustryCategoryName;
    }

    public String getMarketSize() {
        return marketSize;
    }

    public void setMarketSize(String marketSize) {
        this.marketSize = marketSize;
    }

    public String getMarketUsers() {
        return marketUsers;
    }

    public void setMarketUsers(String marketUsers) {
        this.marketUsers = marketUsers;
    }

    public String getOperationalData() {
        return operationalData;
    }

    public void setOperationalData(String operationalData) {
        this.operationalData = operationalData;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCoreCompetitiveness() {
        return coreCompetitiveness;
    }

    public void setCoreCompetitiveness(String coreCompetitiveness) {
        this.coreCompetitiveness = coreCompetitiveness;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
    }

    /**
     * Returns the company phone string. It is distinct from createTelephone, which has its own
     * field and accessors.
     */
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    /**
     * Int index paired with the companyNature string. The two are stored separately and no lookup
     * ties them together here.
     */
    public int getCompanyNatureCode() {
        return companyNatureCode;
    }

    public void setCompanyNatureCode(int companyNatureCode) {
        this.companyNatureCode = companyNatureCode;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public String getFoundingTime() {
        return foundingTime;
    }

    public void setFoundingTime(String foundingTime) {
        this.foundingTime = foundingTime;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Returns the stored count, 0 on a new instance.
     */
    public int getVoteCount() {
        return voteCount;
    }

    /**
     * Accepts any int, including negative values. No increment logic or bound exists here.
     */
    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public String getSupplyDescription() {
        return supplyDescription;
    }

    public void setSupplyDescription(String supplyDescription) {
        this.supplyDescription = supplyDescription;
    }

    public String getCustomerDescription() {
        return customerDescription;
    }

    public void setCustomerDescription(String customerDescription) {
        this.customerDescription = customerDescription;
    }

    public String getMainProduct() {
        return mainProduct;
    }

    public void setMainProduct(String mainProduct) {
        this.mainProduct = mainProduct;
    }

    public String getCompanyStructure() {
        return companyStructure;
    }

    public void setCompanyStructure(String companyStructure) {
        this.companyStructure = companyStructure;
    }

    public String getProductService() {
        return productService;
    }

    public void setProductService(String productService) {
        this.productService = productService;
    }

    public String getCoreResource() {
        return coreResource;
    }

    public void setCoreResource(String coreResource) {
        this.coreResource = coreResource;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public String getThreeYearsPlan() {
        return threeYearsPlan;
    }

    public void setThreeYearsPlan(String threeYearsPlan) {
        this.threeYearsPlan = threeYearsPlan;
    }

    public String getFutureStrategy() {
        return futureStrategy;
    }

    public void setFutureStrategy(String futureStrategy) {
        this.futureStrategy = futureStrategy;
    }

    public String getMarketPosition() {
        return marketPosition;
    }

    public void setMarketPosition(String marketPosition) {
        this.marketPosition = marketPosition;
    }

    /**
     * Returns the stored list object, not a copy, so changes made through it are visible to every
     * other holder of this instance.
     */
    public List<CompanyHistoryChangeInfo> getCompanyHistoryChangeInfo() {
        return companyHistoryChangeInfo;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setCompanyHistoryChangeInfo(List<CompanyHistoryChangeInfo> companyHistoryChangeInfo) {
        this.companyHistoryChangeInfo = companyHistoryChangeInfo;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIndustryTrends() {
        return industryTrends;
    }

    public void setIndustryTrends(String industryTrends) {
        this.industryTrends = industryTrends;
    }

    public String getIndustryPainPoint() {
        return industryPainPoint;
    }

    public void setIndustryPainPoint(String industryPainPoint) {
        this.industryPainPoint = industryPainPoint;
    }

    public String getCompetitorInfo() {
        return competitorInfo;
    }

    public void setCompetitorInfo(String competitorInfo) {
        this.competitorInfo = competitorInfo;
    }

    public String getPainPointResolution() {
        return painPointResolution;
    }

    public void setPainPointResolution(String painPointResolution) {
        this.painPointResolution = painPointResolution;
    }

    /**
     * Returns the raw flag, 0 unless something set it.
     */
    public int getExcellentFlag() {
        return excellentFlag;
    }

    public void setExcellentFlag(int excellentFlag) {
        this.excellentFlag = excellentFlag;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public int getCreatorRole() {
        return creatorRole;
    }

    public void setCreatorRole(int creatorRole) {
        this.creatorRole = creatorRole;
    }

    public int getFavorFlag() {
        return favorFlag;
    }

    public void setFavorFlag(int favorFlag) {
        this.favorFlag = favorFlag;
    }

    public List<CompanyCompetitorInfo> getCompanyCompetitorInfo() {
        return companyCompetitorInfo;
    }

    public void setCompanyCompetitorInfo(List<CompanyCompetitorInfo> companyCompetitorInfo) {
        this.companyCompetitorInfo = companyCompetitorInfo;
    }

    public String getFuturePlan() {
        return futurePlan;
    }

    public void setFuturePlan(String futurePlan) {
        this.futurePlan = futurePlan;
    }

    public String getCustomerOrderInfo() {
        return customerOrderInfo;
    }

    public void setCustomerOrderInfo(String customerOrderInfo) {
        this.customerOrderInfo = customerOrderInfo;
    }

    /**
     * ShowFlag getters return 0 on a fresh instance because these fields have no initializer. The
     * AccessFlag getters return 1 instead.
     */
    public int getProjectDataShowFlag() {
        return projectDataShowFlag;
    }

    //项目数据部分权限标识符Set方法
    public void setProjectDataShowFlag(int projectDataShowFlag) {
        this.projectDataShowFlag = projectDataShowFlag;
    }

    public int getProjectIntroShowFlag() {
        return projectIntroShowFlag;
    }

    //项目简介部分权限标识符Set方法
    public void setProjectIntroShowFlag(int projectIntroShowFlag) {
        this.projectIntroShowFlag = projectIntroShowFlag;
    }

    public int getPolicyShowFlag() {
        return policyShowFlag;
    }

    //政策法规权限标识符Set方法
    public void setPolicyShowFlag(int policyShowFlag) {
        this.policyShowFlag = policyShowFlag;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getCreateTelephone() {
        return createTelephone;
    }

    public void setCreateTelephone(String createTelephone) {
        this.createTelephone = createTelephone;
    }

    public String getIndustryCategoryName() {
        return industryCategoryName;
    }

    public void setIndustryCategoryName(String industryCategoryName) {
        this.industryCategoryName = industryCategoryName;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    /**
     * Returns the stored PolicyList elements, or null if never assigned. Its companion flag is
     * policyShowFlag.
     */
    public List<PolicyList> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<PolicyList> policyList) {
        this.policyList = policyList;
    }

    public List<SimilarProject> getSimilarProjectList() {
        return similarProjectList;
    }

    public void setSimilarProjectList(List<SimilarProject> similarProjectList) {
        this.similarProjectList = similarProjectList;
    }

    /**
     * Getter for researchReportList. Its setter is declared further down the class, which has no
     * effect on behaviour.
     */
    public List<ResearchReportList> getResearchReportList() {
        return researchReportList;
    }

    /**
     * Returns the count as stored, 0 by default. The count is not derived from any list in this
     * class.
     */
    public int getDevelopingDrugCount() {
        return developingDrugCount;
    }

    public void setDevelopingDrugCount(int developingDrugCount) {
        this.developingDrugCount = developingDrugCount;
    }

    public String getNewestDrugDevelopProgressDate() {
        return newestDrugDevelopProgressDate;
    }

    public void setNewestDrugDevelopProgressDate(String newestDrugDevelopProgressDate) {
        this.newestDrugDevelopProgressDate = newestDrugDevelopProgressDate;
    }

    public String getCurrFinancingInfo() {
        return currFinancingInfo;
    }

    public void setCurrFinancingInfo(String currFinancingInfo) {
        this.currFinancingInfo = currFinancingInfo;
    }

    /**
     * Returns the uninterpreted status int, 0 by default.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the list reference for the researchReportList getter declared above.
     */
    public void setResearchReportList(List<ResearchReportList> researchReportList) {
        this.researchReportList = researchReportList;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public void setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
    }

    public List<CompanyBalanceInfo> getCompanyBalanceInfo() {
        return companyBalanceInfo;
    }

    public void setCompanyBalanceInfo(List<CompanyBalanceInfo> companyBalanceInfo) {
        this.companyBalanceInfo = companyBalanceInfo;
    }

    public List<CompanyProfitInfo> getCompanyProfitInfo() {
        return companyProfitInfo;
    }

    public void setCompanyProfitInfo(List<CompanyProfitInfo> companyProfitInfo) {
        this.companyProfitInfo = companyProfitInfo;
    }

    //相关资讯无权限标识符Set方法
    public void setRelatedNewsShowFlag(int relatedNewsShowFlag) {
        this.relatedNewsShowFlag = relatedNewsShowFlag;
    }

    //相关研报无权限标识符Set方法
    public void setResearchReportShowFlag(int researchReportShowFlag) {
        this.researchReportShowFlag = researchReportShowFlag;
    }

    public List<CompanyProfitAnalysisInfo> getCompanyProfitAnalysisInfo() {
        return companyProfitAnalysisInfo;
    }

    public void setCompanyProfitAnalysisInfo(List<CompanyProfitAnalysisInfo> companyProfitAnalysisInfo) {
        this.companyProfitAnalysisInfo = companyProfitAnalysisInfo;
    }

    /**
     * Returns 0 on a fresh instance, since researchReportShowFlag has no initializer.
     */
    public int getResearchReportShowFlag() {
        return researchReportShowFlag;
    }

    public int getRelatedNewsShowFlag() {
        return relatedNewsShowFlag;
    }

    public List<CompanyProfitForecastInfo> getCompanyProfitForecastInfo() {
        return companyProfitForecastInfo;
    }

    public void setCompanyProfitForecastInfo(List<CompanyProfitForecastInfo> companyProfitForecastInfo) {
        this.companyProfitForecastInfo = companyProfitForecastInfo;
    }

    public List<CompanyFinancingHistoryInfo> getCompanyFinancingHistoryInfo() {
        return companyFinancingHistoryInfo;
    }

    public void setCompanyFinancingHistoryInfo(List<CompanyFinancingHistoryInfo> companyFinancingHistoryInfo) {
        this.companyFinancingHistoryInfo = companyFinancingHistoryInfo;
    }

    public List<CompanyTeamMemberInfo> getCompanyTeamMemberInfo() {
        return companyTeamMemberInfo;
    }

    public void setCompanyTeamMemberInfo(List<CompanyTeamMemberInfo> companyTeamMemberInfo) {
        this.companyTeamMemberInfo = companyTeamMemberInfo;
    }

    public int getGroupMemberShowFlag() {
        return groupMemberShowFlag;
    }

    //项目组成员信息的权限标识符Set方法
    public void setGroupMemberShowFlag(int groupMemberShowFlag) {
        this.groupMemberShowFlag = groupMemberShowFlag;
    }

    public int getInviteInfoShowFlag() {
        return inviteInfoShowFlag;
    }

    //邀请信息的权限标识设定
    public void setInviteInfoShowFlag(int inviteInfoShowFlag) {
        this.inviteInfoShowFlag = inviteInfoShowFlag;
    }

    public int getInvestIssueShowFlag() {
        return investIssueShowFlag;
    }

    //投资方关注问题的权限标识设定
    public void setInvestIssueShowFlag(int investIssueShowFlag) {
        this.investIssueShowFlag = investIssueShowFlag;
    }

    public int getSimilarProjectShowFlag() {
        return similarProjectShowFlag;
    }

    //相似项目的权限标识设定
    public void setSimilarProjectShowFlag(int similarProjectShowFlag) {
        this.similarProjectShowFlag = similarProjectShowFlag;
    }

    public List<ProjectSubImages> getProjectSubImages() {
        return projectSubImages;
    }

    public void setProjectSubImages(List<ProjectSubImages> projectSubImages) {
        this.projectSubImages = projectSubImages;
    }

    /**
     * Reads 1 on a new instance because of the field initializer. It reads 0 only after something
     * explicitly sets 0.
     */
    public int getProjectInfoUpdateInfoAccessFlag() {
        return projectInfoUpdateInfoAccessFlag;
    }

    /**
     * Overwrites the default 1 with any int passed, unchecked.
     */
    public void setProjectInfoUpdateInfoAccessFlag(int projectInfoUpdateInfoAccessFlag) {
        this.projectInfoUpdateInfoAccessFlag = projectInfoUpdateInfoAccessFlag;
    }

    public List<ProjectInfoUpdateInfo> getProjectInfoUpdateInfo() {
        return projectInfoUpdateInfo;
    }

    public void setProjectInfoUpdateInfo(List<ProjectInfoUpdateInfo> projectInfoUpdateInfo) {
        this.projectInfoUpdateInfo = projectInfoUpdateInfo;
    }

    /**
     * Returns the current flag, 1 until changed.
     */
    public int getCustomerMarketingInfoAccessFlag() {
        return customerMarketingInfoAccessFlag;
    }

    public void setCustomerMarketingInfoAccessFlag(int customerMarketingInfoAccessFlag) {
        this.customerMarketingInfoAccessFlag = customerMarketingInfoAccessFlag;
    }

    public int getSupplySystemInfoAccessFlag() {
        return supplySystemInfoAccessFlag;
    }

    public void setSupplySystemInfoAccessFlag(int supplySystemInfoAccessFlag) {
        this.supplySystemInfoAccessFlag = supplySystemInfoAccessFlag;
    }

    public int getCompanyHistoryChangeAccessFlag() {
        return companyHistoryChangeAccessFlag;
    }

    public void setCompanyHistoryChangeAccessFlag(int companyHistoryChangeAccessFlag) {
        this.companyHistoryChangeAccessFlag = companyHistoryChangeAccessFlag;
    }

    public int getCompanyBalanceInfoAccessFlag() {
        return companyBalanceInfoAccessFlag;
    }

    public void setCompanyBalanceInfoAccessFlag(int companyBalanceInfoAccessFlag) {
        this.companyBalanceInfoAccessFlag = companyBalanceInfoAccessFlag;
    }

    public int getCompanyProfitInfoAccessFlag() {
        return companyProfitInfoAccessFlag;
    }

    public void setCompanyProfitInfoAccessFlag(int companyProfitInfoAccessFlag) {
        this.companyProfitInfoAccessFlag = companyProfitInfoAccessFlag;
    }

    public int getCompanyProfitAnalysisInfoAccessFlag() {
        return companyProfitAnalysisInfoAccessFlag;
    }

    public void setCompanyProfitAnalysisInfoAccessFlag(int companyProfitAnalysisInfoAccessFlag) {
        this.companyProfitAnalysisInfoAccessFlag = companyProfitAnalysisInfoAccessFlag;
    }

    public int getCompanyProfitForecastInfoAccessFlag() {
        return companyProfitForecastInfoAccessFlag;
    }

    public void setCompanyProfitForecastInfoAccessFlag(int companyProfitForecastInfoAccessFlag) {
        this.companyProfitForecastInfoAccessFlag = companyProfitForecastInfoAccessFlag;
    }

    /**
     * Same default-1 behaviour as the other AccessFlag getters. The financing-history list has its
     * own getter.
     */
    public int getCompanyFinancingHistoryInfoAccessFlag() {
        return companyFinancingHistoryInfoAccessFlag;
    }

    public void setCompanyFinancingHistoryInfoAccessFlag(int companyFinancingHistoryInfoAccessFlag) {
        this.companyFinancingHistoryInfoAccessFlag = companyFinancingHistoryInfoAccessFlag;
    }

    public int getSupplyProjectInfoAccessFlag() {
        return supplyProjectInfoAccessFlag;
    }

    public void setSupplyProjectInfoAccessFlag(int supplyProjectInfoAccessFlag) {
        this.supplyProjectInfoAccessFlag = supplyProjectInfoAccessFlag;
    }

    /**
     * Returns the supplyProject list or null. Its access flag is read separately through
     * getSupplyProjectInfoAccessFlag.
     */
    public List<SupplyProject> getSupplyProject() {
        return supplyProject;
    }

    public void setSupplyProject(List<SupplyProject> supplyProject) {
        this.supplyProject = supplyProject;
    }

    public int getMainSupplierInfoAccessFlag() {
        return mainSupplierInfoAccessFlag;
    }

    public void setMainSupplierInfoAccessFlag(int mainSupplierInfoAccessFlag) {
        this.mainSupplierInfoAccessFlag = mainSupplierInfoAccessFlag;
    }

    public List<MainSupplier> getMainSupplier() {
        return mainSupplier;
    }

    public void setMainSupplier(List<MainSupplier> mainSupplier) {
        this.mainSupplier = mainSupplier;
    }

    public int getSupplyOrderInfoAccessFlag() {
        return supplyOrderInfoAccessFlag;
    }

    public void setSupplyOrderInfoAccessFlag(int supplyOrderInfoAccessFlag) {
        this.supplyOrderInfoAccessFlag = supplyOrderInfoAccessFlag;
    }

    public List<SupplyOrder> getSupplyOrder() {
        return supplyOrder;
    }

    public void setSupplyOrder(List<SupplyOrder> supplyOrder) {
        this.supplyOrder = supplyOrder;
    }

    /**
     * Returns 1 on a new instance. The plan URL and file name are read through their own getters.
     */
    public int getBusinessPlanAccessFlag() {
        return businessPlanAccessFlag;
    }

    public void setBusinessPlanAccessFlag(int businessPlanAccessFlag) {
        this.businessPlanAccessFlag = businessPlanAccessFlag;
    }

    /**
     * Returns the URL string as stored, or null when unset.
     */
    public String getBusinessPlanUrl() {
        return businessPlanUrl;
    }

    public void setBusinessPlanUrl(String businessPlanUrl) {
        this.businessPlanUrl = businessPlanUrl;
    }

    /**
     * Returns the file name unchanged. It is not derived from the URL.
     */
    public String getBusinessPlanFileName() {
        return businessPlanFileName;
    }

    public void setBusinessPlanFileName(String businessPlanFileName) {
        this.businessPlanFileName = businessPlanFileName;
    }

    public List<MainCustomer> getMainCustomer() {
        return mainCustomer;
    }

    public void setMainCustomer(List<MainCustomer> mainCustomer) {
        this.mainCustomer = mainCustomer;
    }

    public List<Interview> getRelatedInterviewList() {
        return relatedInterviewList;
    }

    public void setRelatedInterviewList(List<Interview> relatedInterviewList) {
        this.relatedInterviewList = relatedInterviewList;
    }

    public List<RelatedNews> getRelatedNews() {
        return relatedNews;
    }

    public void setRelatedNews(List<RelatedNews> relatedNews) {
        this.relatedNews = relatedNews;
    }

    /**
     * Returns the stored list reference, or null when unset.
     */
    public List<OutboundInvestment> getOutboundInvestmentList() {
        return outboundInvestmentList;
    }

    public void setOutboundInvestmentList(List<OutboundInvestment> outboundInvestmentList) {
        this.outboundInvestmentList = outboundInvestmentList;
    }

    public List<InvestEvent> getIndustryInvestEventList() {
        return industryInvestEventList;
    }

    public void setIndustryInvestEventList(List<InvestEvent> industryInvestEventList) {
        this.industryInvestEventList = industryInvestEventList;
    }

    /**
     * Returns the transfer status int, 0 by default, independent of whether stockTransferInfo
     * holds anything.
     */
    public int getStockTransferStatus() {
        return stockTransferStatus;
    }

    public void setStockTransferStatus(int stockTransferStatus) {
        this.stockTransferStatus = stockTransferStatus;
    }

    public List<StockTransferInfo> getStockTransferInfo() {
        return stockTransferInfo;
    }

    public void setStockTransferInfo(List<StockTransferInfo> stockTransferInfo) {
        this.stockTransferInfo = stockTransferInfo;
    }

    /**
     * Returns the status int, 0 by default. It is set apart from capitalIncreasePrjInfo.
     */
    public int getCapitalIncreaseStatus() {
        return capitalIncreaseStatus;
    }

    public void setCapitalIncreaseStatus(int capitalIncreaseStatus) {
        this.capitalIncreaseStatus = capitalIncreaseStatus;
    }

    /**
     * May return null, because no default object is created for this field.
     */
    public CapitalIncreasePrjInfo getCapitalIncreasePrjInfo() {
        return capitalIncreasePrjInfo;
    }

    public void setCapitalIncreasePrjInfo(CapitalIncreasePrjInfo capitalIncreasePrjInfo) {
        this.capitalIncreasePrjInfo = capitalIncreasePrjInfo;
    }

    public List<CompanyStockholderInfo> getCompanyStockholderInfo() {
        return companyStockholderInfo;
    }

    public void setCompanyStockholderInfo(List<CompanyStockholderInfo> companyStockholderInfo) {
        this.companyStockholderInfo = companyStockholderInfo;
    }

    //投资轮次为空时返回空串
    public String getInvestTurn() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case yields
        // "". For example, a null field reads as "" and "A" reads as "A". A string of spaces is
        // not empty and is returned unchanged.
        if(TextUtils.isEmpty(investTurn)){
            return "";
        }
        return investTurn;
    }

    /**
     * The empty-string substitution happens only on read. The field itself keeps whatever is
     * passed here, including null, so direct reads of the public field can still see null.
     */
    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    /**
     * Returns the label unchanged, null included. There is no empty-string substitution like the
     * one in getInvestTurn.
     */
    public String getInvestTurnName() {
        return investTurnName;
    }

    /**
     * Assigns the label without touching investTurn, so the code and its label are kept consistent
     * only by callers.
     */
    public void setInvestTurnName(String investTurnName) {
        this.investTurnName = investTurnName;
    }
}

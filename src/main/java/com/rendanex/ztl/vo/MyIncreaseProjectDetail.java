/*
 * Full record of one capital-increase plan: proposed and actual transfer ratio, transfer amount
 * and financing amount, plan text, vote count, sort score, status, round, linked application code,
 * deleted flag and create and update time and user. It has both an id and a code field, set
 * independently. Fields are public; getters and setters are listed alphabetically and pass values
 * through unchanged, and toString prints every field in declaration order.
 */
package com.rendanex.ztl.vo;

public class MyIncreaseProjectDetail {

    /**
     * 主键
     */
    public String id;

    /**
     * 会员编码
     */
    public String memberCode;

    /**
     * 机构编码
     */
    public String companyCode;

    /**
     * 拟出让比例
     */
    public double proposedTransferRatio;

    /**
     * 拟出让金额
     */
    public int proposedTransferAmount;

    /**
     * 拟融资金额
     */
    public double proposedFinancedAmount;

    /**
     * 规划内容
     */
    public String planContent;

    /**
     * 投票数
     */
    public int voteCount;

    /**
     * 排序分值
     */
    public int sortScore;

    /**
     * 状态
     */
    public int status;

    /**
     * 关联的申请编码
     */
    public String relationApplyCode;

    /**
     * 融资轮次
     */
    public int investTurn;

    /**
     * 删除标识
     */
    public int deleted;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 创建者
     */
    public String createUser;

    /**
     * 更新时间
     */
    public long updateTime;

    /**
     * 更新者
     */
    public String updateUser;

    /**
     * 标识ID
     */
    public String code;

    /**
     * 增资名
     */
    public String realCapitalIncreaseName;

    /**
     * 实际融资金额
     */
    public double realFinancedAmount;

    /**
     * 实际出让金额
     */
    public int realTransferAmount;

    /**
     * 实际出让比例
     */
    public double realTransferRatio;

    /**
     * Independent of id; nothing here keeps the two in step, so setting one leaves the other as it
     * was.
     */
    public String getCode() {
        return code;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * Deletion is marked by an int, not a boolean; the class defines no values and returns 0 when
     * never set.
     */
    public int getDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    /**
     * An int here, while MyIncreaseProject stores the round as a String; for example a String "3"
     * must be parsed with Integer.parseInt before it can be set here.
     */
    public int getInvestTurn() {
        return investTurn;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getPlanContent() {
        return planContent;
    }

    /**
     * A double, so decimal amounts carry binary rounding; comparing two computed values with ==
     * can fail after rounding.
     */
    public double getProposedFinancedAmount() {
        return proposedFinancedAmount;
    }

    /**
     * An int, so it holds whole numbers up to 2147483647; fractional amounts are cut off by any
     * cast into it.
     */
    public int getProposedTransferAmount() {
        return proposedTransferAmount;
    }

    /**
     * No range or scale is enforced, so a ratio of 0.2 and one of 20 are both accepted.
     */
    public double getProposedTransferRatio() {
        return proposedTransferRatio;
    }

    /**
     * May be null; no default is substituted.
     */
    public String getRealCapitalIncreaseName() {
        return realCapitalIncreaseName;
    }

    /**
     * Actual counterpart of proposedFinancedAmount; the two are stored separately and nothing here
     * derives one from the other.
     */
    public double getRealFinancedAmount() {
        return realFinancedAmount;
    }

    /**
     * Actual counterpart of proposedTransferAmount, with the same int range.
     */
    public int getRealTransferAmount() {
        return realTransferAmount;
    }

    /**
     * Actual counterpart of proposedTransferRatio; nothing checks that the actual ratio matches
     * the actual amounts.
     */
    public double getRealTransferRatio() {
        return realTransferRatio;
    }

    /**
     * Holds only the code of the linked application, not the application itself.
     */
    public String getRelationApplyCode() {
        return relationApplyCode;
    }

    /**
     * Plain int; this class only stores it and applies no ordering.
     */
    public int getSortScore() {
        return sortScore;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * Stored as given; nothing here increments it or keeps it non-negative.
     */
    public int getVoteCount() {
        return voteCount;
    }

    /**
     * Accepts any value, including null, with no check against id.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestTurn(int investTurn) {
        this.investTurn = investTurn;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public void setProposedFinancedAmount(double proposedFinancedAmount) {
        this.proposedFinancedAmount = proposedFinancedAmount;
    }

    public void setProposedTransferAmount(int proposedTransferAmount) {
        this.proposedTransferAmount = proposedTransferAmount;
    }

    public void setProposedTransferRatio(double proposedTransferRatio) {
        this.proposedTransferRatio = proposedTransferRatio;
    }

    public void setRealCapitalIncreaseName(String realCapitalIncreaseName) {
        this.realCapitalIncreaseName = realCapitalIncreaseName;
    }

    public void setRealFinancedAmount(double realFinancedAmount) {
        this.realFinancedAmount = realFinancedAmount;
    }

    public void setRealTransferAmount(int realTransferAmount) {
        this.realTransferAmount = realTransferAmount;
    }

    public void setRealTransferRatio(double realTransferRatio) {
        this.realTransferRatio = realTransferRatio;
    }

    public void setRelationApplyCode(String relationApplyCode) {
        this.relationApplyCode = relationApplyCode;
    }

    public void setSortScore(int sortScore) {
        this.sortScore = sortScore;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    @Override
    public String toString() {
        // Prints all twenty-two fields in declaration order, unlike the alphabetical order of the
        // accessors.
        return "MyIncreaseProjectDetail{" +
                "id='" + id + '\'' +
                ", memberCode='" + memberCode + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", proposedTransferRatio=" + proposedTransferRatio +
                ", proposedTransferAmount=" + proposedTransferAmount +
                ", proposedFinancedAmount=" + proposedFinancedAmount +
                ", planContent='" + planContent + '\'' +
                ", voteCount=" + voteCount +
                ", sortScore=" + sortScore +
                ", status=" + status +
                ", relationApplyCode='" + relationApplyCode + '\'' +
                ", investTurn=" + investTurn +
                ", deleted=" + deleted +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                ", code='" + code + '\'' +
                ", realCapitalIncreaseName='" + realCapitalIncreaseName + '\'' +
                ", realFinancedAmount=" + realFinancedAmount +
                ", realTransferAmount=" + realTransferAmount +
                ", realTransferRatio=" + realTransferRatio +
                '}';
    }
}

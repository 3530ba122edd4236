/*
 * Holds one user record as a plain mutable bean: each field is public and also has its own getter
 * and setter, so code may read or write state either way and both paths reach the same field. A
 * record is built either empty and then filled field by field, or all at once through the long
 * positional constructor. No method here validates, copies or derives a value; each accessor
 * touches exactly one field. Times are kept as long values, except the last update time, which is
 * held as a Date reference.
 */
package com.rendanex.ztl.vo;

import java.util.Date;

/**
 * 用户信息
 */
public class User {

    /**
     * 编号
     */
    public String code;
    
    /**
     * 会员编号
     */
    public String memberCode;

    /**
     * 手机号
     */
    public String telephone;

    /**
     * 访问令牌
     */
    public String accessToken;

    /**
     * 用户名
     */
    public String username;

    /**
     * 头像地址
     */
    public String profilePhotoUrl;

    /**
     * 个人地址
     */
    public String address;

    /**
     * 地区编号
     */
    public String areaCode;

    /**
     * 地区名称
     */
    public String areaName;

    /**
     * 生日（时间戳）
     */
    public long birthday;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 用户积分
     */
    public int integral;

    /**
     * 投资认领状态
     */
    public int investmentClaimStatus;

    /**
     * 投资者认证状态
     */
    public int investorAuthStatus;

    /**
     * 上次登录时间
     */
    public long lastLoginTime;

    /**
     * 个人职位
     */
    public String personalPosition;

    /**
     * 个人邮箱
     */
    public String personalEmail;

    /**
     * 真实姓名
     */
    public String realname;

    /**
     * 实名认证状态
     */
    public int realnameAuthStatus;

    /**
     * 刷新令牌
     */
    public String refreshToken;

    /**
     * 性别
     */
    public int sex;

    /**
     * 管理员标识
     */
    public int superFlag;

    /**
     * 微信号
     */
    public String wechatNum;

    /**
     * 微信登录记录ID
     */
    public String wxLoginRecordId;

    /**
     * 微信登录结果
     */
    public int wxLoginResultCode;
    
    /**
     * 创建人
     */
    public String createUser;

    /**
     * 数据删除标识
     */
    public int deleted;

    /**
     * 身份证号
     */
    public String idcardNum;

    /**
     * 身份证URL
     */
    public String idcardUrl;

    /**
     * 状态
     */
    public int status;

    /**
     * 最后一次更新时间
     */
    public Date updateTime;

    /**
     * 最后一次更新用户
     */
    public String updateUser;

    /**
     * 是否设置了登录密码
     */
    public int passwordSetFlag;

    /**
     * 是否设置了支付密码
     */
    public int payPasswordSetFlag;

    /**
     * 是否是vip
     */
    public int vipFlag;


    /**
     * Leaves every String field and the Date null and every int and long at zero, so a record
     * built this way reads as empty until setters or direct field writes fill it in.
     */
    public User() {
        super();
    }


    /**
     * Takes all 35 values positionally, in an order that differs from the field declarations:
     * code, username and accessToken come first, and memberCode comes after lastLoginTime. Callers
     * must follow this parameter list, not the field list. Many neighbouring parameters share a
     * type, so swapping two Strings or two ints still compiles and silently stores values in the
     * wrong fields.
     */
    public User(final String code, final String username, final String accessToken,
                final String address, final String areaCode, final String areaName,
                final long birthday, final long createTime, final int integral,
                final int investmentClaimStatus, final int investorAuthStatus, final long lastLoginTime,
                final String memberCode, final String personalEmail, final String personalPosition,
                final String profilePhotoUrl, final String realname, final int realnameAuthStatus,
                final String refreshToken, final int sex, final int superFlag,
                final String telephone, final String wechatNum,
                final String wxLoginRecordId, final int wxLoginResultCode,
                final String createUser, final int isDelete,
                final String idcardNum,final String idcardUrl,
                final int status, final Date updateTime,
                final String updateUser, final int passwordSetFlag,
                final int payPasswordSetFlag, final int vipFlag) {
        // Nothing below checks its input: null Strings, a null Date and any int or long value are
        // stored exactly as passed.
        super();
        this.code = code;
        this.username = username;
        this.accessToken = accessToken;
        this.address = address;
        this.areaCode = areaCode;
        this.areaName = areaName;
        // The long timestamps are stored unchanged, with no unit conversion, so the unit each
        // caller uses is the unit later readers of the getters receive.
        this.birthday = birthday;
        this.createTime = createTime;
        // Integral and the status-like ints that follow are copied as raw numbers; the class gives
        // none of their values a meaning and enforces no range.
        this.integral = integral;
        this.investmentClaimStatus = investmentClaimStatus;
        this.investorAuthStatus = investorAuthStatus;
        this.lastLoginTime = lastLoginTime;
        this.memberCode = memberCode;
        this.personalEmail = personalEmail;
        this.personalPosition = personalPosition;
        this.profilePhotoUrl = profilePhotoUrl;
        this.realname = realname;
        this.realnameAuthStatus = realnameAuthStatus;
        this.refreshToken = refreshToken;
        this.sex = sex;
        this.superFlag = superFlag;
        this.telephone = telephone;
        this.wechatNum = wechatNum;
        this.wxLoginRecordId = wxLoginRecordId;
        this.wxLoginResultCode = wxLoginResultCode;
        this.createUser = createUser;
        // The parameter is named isDelete but fills the deleted field, which getDeleted and
        // setDeleted then read and write.
        this.deleted = isDelete;
        this.idcardNum = idcardNum;
        this.idcardUrl = idcardUrl;
        this.status = status;
        // Keeps the caller's Date object itself rather than a copy, so later changes the caller
        // makes to that Date show up in this record.
        this.updateTime = updateTime;
        this.updateUser = updateUser;
        this.passwordSetFlag = passwordSetFlag;
        this.payPasswordSetFlag = payPasswordSetFlag;
        // Fields set here can still be overwritten afterwards through the setters or by assigning
        // the public fields directly.
        this.vipFlag = vipFlag;
    }

    /**
     * Each getter returns its field as stored, including null or zero, with no fallback value.
     */
    public String getAccessToken() {
        return this.accessToken;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getAreaName() {
        return this.areaName;
    }

    /**
     * Returns the raw long, with no conversion to a date type.
     */
    public long getBirthday() {
        return this.birthday;
    }

    /**
     * Returns whatever code was last assigned; nothing in this class enforces that it is non-null
     * or unique.
     */
    public String getCode() {
        return this.code;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * Returns the int that the constructor's isDelete argument or setDeleted last stored.
     */
    public int getDeleted() {
        return this.deleted;
    }

    public String getIdcardNum() {
        return this.idcardNum;
    }

    public String getIdcardUrl() {
        return this.idcardUrl;
    }

    public int getIntegral() {
        return this.integral;
    }

    public int getInvestmentClaimStatus() {
        return this.investmentClaimStatus;
    }

    public int getInvestorAuthStatus() {
        return this.investorAuthStatus;
    }

    public long getLastLoginTime() {
        return this.lastLoginTime;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    /**
     * Set flags are plain ints, so any value the caller stored comes back here, not just zero or
     * one.
     */
    public int getPasswordSetFlag() {
        return this.passwordSetFlag;
    }

    public int getPayPasswordSetFlag() {
        return this.payPasswordSetFlag;
    }

    public String getPersonalEmail() {
        return this.personalEmail;
    }

    public String getPersonalPosition() {
        return this.personalPosition;
    }

    public String getProfilePhotoUrl() {
        return this.profilePhotoUrl;
    }

    public String getRealname() {
        return this.realname;
    }

    public int getRealnameAuthStatus() {
        return this.realnameAuthStatus;
    }

    /**
     * Returns the stored String unchanged; this class neither generates nor refreshes it.
     */
    public String getRefreshToken() {
        return this.refreshToken;
    }

    public int getSex() {
        return this.sex;
    }

    public int getStatus() {
        return this.status;
    }

    public int getSuperFlag() {
        return this.superFlag;
    }

    public String getTelephone() {
        return this.telephone;
    }

    /**
     * Returns the same Date object that the field holds, so a caller that mutates it also changes
     * this record's update time.
     */
    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getUpdateUser() {
        return this.updateUser;
    }

    public String getUsername() {
        return this.username;
    }

    public int getVipFlag() {
        return this.vipFlag;
    }

    public String getWechatNum() {
        return this.wechatNum;
    }

    public String getWxLoginRecordId() {
        return this.wxLoginRecordId;
    }

    public int getWxLoginResultCode() {
        return this.wxLoginResultCode;
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(final String areaName) {
        this.areaName = areaName;
    }

    /**
     * Each setter overwrites one field without a check; setters may be called in any order, and
     * repeated calls keep only the last value.
     */
    public void setBirthday(final long birthday) {
        this.birthday = birthday;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setCreateTime(final long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(final String createUser) {
        this.createUser = createUser;
    }

    /**
     * Writes the same field that the constructor fills from its isDelete parameter.
     */
    public void setDeleted(final int deleted) {
        this.deleted = deleted;
    }

    public void setIdcardNum(final String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public void setIdcardUrl(final String idcardUrl) {
        this.idcardUrl = idcardUrl;
    }

    /**
     * Any int is accepted, negative values included; no arithmetic is done on the stored value.
     */
    public void setIntegral(final int integral) {
        this.integral = integral;
    }

    public void setInvestmentClaimStatus(final int investmentClaimStatus) {
        this.investmentClaimStatus = investmentClaimStatus;
    }

    public void setInvestorAuthStatus(final int investorAuthStatus) {
        this.investorAuthStatus = investorAuthStatus;
    }

    public void setLastLoginTime(final long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMemberCode(final String memberCode) {
        this.memberCode = memberCode;
    }

    public void setPasswordSetFlag(final int passwordSetFlag) {
        this.passwordSetFlag = passwordSetFlag;
    }

    public void setPayPasswordSetFlag(final int payPasswordSetFlag) {
        this.payPasswordSetFlag = payPasswordSetFlag;
    }

    public void setPersonalEmail(final String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public void setPersonalPosition(final String personalPosition) {
        this.personalPosition = personalPosition;
    }

    public void setProfilePhotoUrl(final String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setRealname(final String realname) {
        this.realname = realname;
    }

    public void setRealnameAuthStatus(final int realnameAuthStatus) {
        this.realnameAuthStatus = realnameAuthStatus;
    }

    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSex(final int sex) {
        this.sex = sex;
    }

    /**
     * Stores the status as given; no transition between values is checked or recorded.
     */
    public void setStatus(final int status) {
        this.status = status;
    }

    public void setSuperFlag(final int superFlag) {
        this.superFlag = superFlag;
    }

    public void setTelephone(final String telephone) {
        this.telephone = telephone;
    }

    /**
     * Keeps the passed Date reference, null allowed; getUpdateTime then returns that same object.
     */
    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(final String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setVipFlag(final int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setWechatNum(final String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public void setWxLoginRecordId(final String wxLoginRecordId) {
        this.wxLoginRecordId = wxLoginRecordId;
    }

    /**
     * Like the other setters, this one writes only its own field, and assigning the public field
     * directly has the same effect.
     */
    public void setWxLoginResultCode(final int wxLoginResultCode) {
        this.wxLoginResultCode = wxLoginResultCode;
    }
}

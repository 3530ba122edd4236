/*
 * Records one approved drug's listing details: identifiers, names in two languages, composition,
 * dosage form, classification codes, insurance directory, maker and company, specification, OTC
 * and innovation type. Every field is a public String, set and read through one-line accessors
 * with no parsing, trimming or validation, so values arrive and leave exactly as given, null
 * included.
 */
package com.rendanex.ztl.vo;

/** 药品上市信息 */
public class DrugMarketInfo {

    // 主键
    public String id;

    // 批准日期
    public String approvalDate;

    // 药品分类
    public String drugType;

    // 国家标准
    public String standardCode;

    // 国家药品编码
    public String resultNumber;

    // 药品英文名
    public String enName;

    // 通用名
    public String name;

    // 英文商品名称
    public String enTradeName;

    // 商品名称
    public String tradeName;

    // 英文组分
    public String enCompositionWord;

    // 组分
    public String compositionWord;

    // 剂型
    public String dosageForm;

    // ATC分类
    public String atcType;

    // ATC分类中文名
    public String atcCnName;

    // 国家医保目录
    public String healthInsuranceDirectory;

    // 制造商
    public String manufacturer;

    // 生产地址
    public String productionAddress;

    // 公司名称
    public String companyName;

    // 药品来源
    public String fromType;

    // 规格
    public String specification;

    // OTC类型
    public String otcType;

    // 主治
    public String cureSphere;

    // 创新类型
    public String researchType;

    /**
     * The approval date is plain text; no date type or format is enforced, so comparing two values
     * compares strings.
     */
    public String getApprovalDate() {
        return approvalDate;
    }

    public String getAtcCnName() {
        return atcCnName;
    }

    /**
     * The ATC code is held separately from its Chinese name in atcCnName; setting one never
     * updates the other.
     */
    public String getAtcType() {
        return atcType;
    }

    /**
     * companyName and manufacturer are independent fields; neither accessor falls back to the
     * other when empty.
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Paired with getEnCompositionWord; the two language versions are stored and read
     * independently.
     */
    public String getCompositionWord() {
        return compositionWord;
    }

    public String getCureSphere() {
        return cureSphere;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public String getDrugType() {
        return drugType;
    }

    public String getEnCompositionWord() {
        return enCompositionWord;
    }

    public String getEnName() {
        return enName;
    }

    public String getEnTradeName() {
        return enTradeName;
    }

    public String getFromType() {
        return fromType;
    }

    /**
     * Returned as stored text; no boolean or code list constrains what membership in the directory
     * looks like.
     */
    public String getHealthInsuranceDirectory() {
        return healthInsuranceDirectory;
    }

    /**
     * id is a String key with no generation or uniqueness check here; two objects may carry the
     * same value.
     */
    public String getId() {
        return id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * name and tradeName, and their English counterparts, are four unrelated fields; nothing
     * derives one from another.
     */
    public String getName() {
        return name;
    }

    /**
     * Kept as free text rather than an enum, so any value supplied is accepted.
     */
    public String getOtcType() {
        return otcType;
    }

    public String getProductionAddress() {
        return productionAddress;
    }

    public String getResearchType() {
        return researchType;
    }

    /**
     * resultNumber and standardCode are separate strings; neither setter checks length or
     * characters.
     */
    public String getResultNumber() {
        return resultNumber;
    }

    public String getSpecification() {
        return specification;
    }

    public String getStandardCode() {
        return standardCode;
    }

    public String getTradeName() {
        return tradeName;
    }

    /**
     * Plain assignment; a malformed or null date is stored without complaint.
     */
    public void setApprovalDate(final String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setAtcCnName(final String atcCnName) {
        this.atcCnName = atcCnName;
    }

    public void setAtcType(final String atcType) {
        this.atcType = atcType;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setCompositionWord(final String compositionWord) {
        this.compositionWord = compositionWord;
    }

    public void setCureSphere(final String cureSphere) {
        this.cureSphere = cureSphere;
    }

    public void setDosageForm(final String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setDrugType(final String drugType) {
        this.drugType = drugType;
    }

    public void setEnCompositionWord(final String enCompositionWord) {
        this.enCompositionWord = enCompositionWord;
    }

    public void setEnName(final String enName) {
        this.enName = enName;
    }

    public void setEnTradeName(final String enTradeName) {
        this.enTradeName = enTradeName;
    }

    public void setFromType(final String fromType) {
        this.fromType = fromType;
    }

    public void setHealthInsuranceDirectory(final String healthInsuranceDirectory) {
        this.healthInsuranceDirectory = healthInsuranceDirectory;
    }

    /**
     * Overwrites the key in place; this class does not override equals or hashCode, so collections
     * compare instances by identity regardless of id.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOtcType(final String otcType) {
        this.otcType = otcType;
    }

    public void setProductionAddress(final String productionAddress) {
        this.productionAddress = productionAddress;
    }

    public void setResearchType(final String researchType) {
        this.researchType = researchType;
    }

    public void setResultNumber(final String resultNumber) {
        this.resultNumber = resultNumber;
    }

    public void setSpecification(final String specification) {
        this.specification = specification;
    }

    public void setStandardCode(final String standardCode) {
        this.standardCode = standardCode;
    }

    public void setTradeName(final String tradeName) {
        this.tradeName = tradeName;
    }
}

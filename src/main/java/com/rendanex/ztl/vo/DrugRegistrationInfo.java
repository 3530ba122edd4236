/*
 * Holds one drug registration or clinical-trial record as public string fields, nearly all with
 * plain getters and setters, and turns it into labelled rows for display. getContentByIndex reads
 * clinicTestingFlag to pick one of two row layouts: rows 1 to 7 for a trial record, or rows 1 to
 * 37 otherwise. Each row pairs a Chinese title with the matching field value. Dates in the 37-row
 * layout go through DateUtils.formatDateString, while the trial layout returns its one date
 * exactly as stored. The flag must be set before rows are read, since it alone decides which
 * fields appear.
 */
package com.rendanex.ztl.vo;

import app.util.DateUtils;

public class DrugRegistrationInfo {
	/**
	 * Record key. Neither layout of getContentByIndex shows it as a row.
	 */
	public String id;
	
	/**
	 * Only the exact value 1 selects the seven-row trial layout. Zero is the default for a new
	 * object, and zero or any other number selects the 37-row registration layout.
	 */
	public int clinicTestingFlag; // 是否处于临床试验中 1-是
	
	public String resultNumber; // 批准文号/注册证号
	public String acceptanceNumber; // 受理号码
	public String compositionWord; // 成分词
	public String companyName; // 企业名称
	public String dosageForm; // 剂型分类
	public String applyType; // 申请类型
	public String applyContent; // 申请内容
	public String reviewStatus; // 审评状态
	public String applicantName; // 申请人名称 (临床试验)
	public String nmpaHandleStatus; // NMPA 办理状态
	public String researchType; // 研究类型
	/**
	 * Not read by getContentByIndex, so it never appears as a display row.
	 */
	public String tradeName;
	public String reviewConclusion; // 审评结论
	/**
	 * Stored as text and handed to DateUtils.formatDateString only when row 15 is built, so what
	 * the row shows depends on that method and not on this field alone.
	 */
	public String nmpaHandleStartDate; // NMPA 办理状态开始时间
	public String officialApprovalDate; // 官方批准日期
	public String cdeOriginalDrugName; // CDE原始药品名称
	public String reviewConcludeDate; // 审评结论日期
	public String atcCode; // ATC编码
	public String atcCnName; // ATC中文名
	public String name; // 药品名称
	/**
	 * Not read by getContentByIndex in either layout.
	 */
	public String clinicTestId;
	public String firstPublicityDate; // 首次公示日期
	public String drugName; // 药物名称
	public String enCompositionWord; // 英文成分词
	/**
	 * Read by both layouts, under different titles: row 7 of the trial layout is titled 适应症, and
	 * row 37 of the registration layout is titled 成分治疗领域.
	 */
	public String cureSphere; // 治疗领域
	public String drugType; // 药品类型
	public String pharmacyStatus; // 药学状态
	public String clinicStatus; // 临床状态
	public String phaToxStatus; // 药理毒理状态
	public String newReportTaskQueueNumber; // 新报任务序列
	public String newReportTaskReviewBeginDate; // 新报任务开始审评时间
	public String supplementTaskQueueNumber; // 补充任务序列
	public String supplementTaskReviewBeginDate; // 补充任务开始审评时间	
	public String newestQueueNumber; // 最新队列序号
	public String cdeLeaveDate; // 离开CDE时间
	public String newReportTaskLeaveDate; // 离开新报任务时间
	public String supplementTaskLeaveDate; // 离开补充任务时间
	/**
	 * Row 1 of the trial layout. The registration layout does not read it.
	 */
	public String registerNumber;
	/**
	 * Row 4 of the trial layout, titled 试验状态.
	 */
	public String testStatus;
	public String registrationType; // 注册分类
	public String popularTopic; // 试验通俗题目
	public String nmpaOriginalCompany; // NMPA原始企业名称
	public String reviewFeeReceiveDate; // 审评费用收到日
	public String cdeUndertakeDate; // CDE承办时间
	public String applyProvince; // 申请省份
	
	/**
	 * Declared apart from the other task dates, but shown as rows 28 and 32 of the registration
	 * layout. Each falls between its task's review-begin row and its leave row.
	 */
	public String newReportTaskEnterDate; // 进入新报任务时间
	public String supplementTaskEnterDate; // 进入补充任务时间
	/**
	 * An int that defaults to 0. getContentByIndex does not read it.
	 */
	public int marketFlag;
	
	/**
	 * Returns a fresh two-element array {title, content} for the 1-based row index, in the layout
	 * chosen by clinicTestingFlag. For example, index 3 gives {"试验通俗题目", popularTopic} when the
	 * flag is 1, and {"成分词", compositionWord} when it is 0. An index with no case (0, a negative
	 * number, 8 or more in the trial layout, 38 or more otherwise) returns {"", ""}. A real row
	 * always has a non-empty title, but for a plain field its content is null if that field was
	 * never set.
	 */
	public String[] getContentByIndex(int index) {
		// These empty strings are what an unmatched index returns, because no case overwrites
		// them.
		String title = "";
		String content = "";
		
		// Trial layout: seven rows, with no date formatting applied.
		if(clinicTestingFlag == 1) {
			switch (index) {
			case 1:
				title = "登记号码";
				content = registerNumber;
				break;
				
			case 2:
				title = "申请人名称";
				content = applicantName;
				break;
				
			case 3:
				title = "试验通俗题目";
				content = popularTopic;
				break;
				
			case 4:
				title = "试验状态";
				content = testStatus;
				break;
				
			case 5:
				title = "药物名称";
				content = drugName;
				break;
				
			case 6:
				title = "首次公示日期";
				// Returned as stored, unlike the registration-layout dates, which are passed
				// through DateUtils first.
				content = firstPublicityDate;
				break;
				
			case 7:
				title = "适应症";
				content = cureSphere;
				break;

			default:
				break;
			}
		} else {
			// Registration layout: the case number is the row's position, so renumbering cases
			// reorders the displayed rows for every caller that loops over indices.
			switch (index) {
			case 1:
				title = "受理号码";
				content = acceptanceNumber;
				break;
	
			case 2:
				title = "药品名称";
				content = name;
				break;
	
			case 3:
				title = "成分词";
				content = compositionWord;
				break;
	
			case 4:
				title = "药品类型";
				content = drugType;
				break;
	
			case 5:
				title = "剂型分类";
				content = dosageForm;
				break;
	
			case 6:
				title = "申请类型";
				content = applyType;
				break;
	
			case 7:
				title = "申请内容";
				content = applyContent;
				break;
				
			case 8:
				title = "注册分类";
				content = registrationType;
				break;
	
			case 9:
				title = "CDE承办时间";
				// Twelve rows pass through DateUtils.formatDateString: 9, 15, 17, 19, 21, 27, 28,
				// 29, 31, 32, 33 and 34. Every other row returns its field unchanged.
				content = DateUtils.formatDateString(cdeUndertakeDate);
				break;
	
			case 10:
				title = "CDE原始药品名称";
				content = cdeOriginalDrugName;
				break;
	
			case 11:
				title = "NMPA原始企业名称";
				content = nmpaOriginalCompany;
				break;
	
			case 12:
				title = "企业名称";
				content = companyName;
				break;
	
			case 13:
				title = "审评状态";
				content = reviewStatus;
				break;
	
			case 14:
				title = "NMPA办理状态";
				content = nmpaHandleStatus;
				break;
	
			case 15:
				title = "NMPA办理状态开始时间";
				content = DateUtils.formatDateString(nmpaHandleStartDate);
				break;
	
			case 16:
				title = "批准文号/注册证号";
				content = resultNumber;
				break;
	
			case 17:
				title = "官方批准日期";
				content = DateUtils.formatDateString(officialApprovalDate);
				break;
	
			case 18:
				title = "审评结论";
				content = reviewConclusion;
				break;
	
			case 19:
				title = "审评结论日期";
				content = DateUtils.formatDateString(reviewConcludeDate);
				break;
	
			case 20:
				title = "申请省份";
				content = applyProvince;
				break;
	
			case 21:
				title = "离开CDE时间";
				content = DateUtils.formatDateString(cdeLeaveDate);
				break;
	
			case 22:
				title = "最新队列序号";
				content = newestQueueNumber;
				break;
	
			case 23:
				title = "药学状态";
				content = pharmacyStatus;
				break;
	
			case 24:
				title = "临床状态";
				content = clinicStatus;
				break;
	
			case 25:
				title = "药理毒理状态";
				content = phaToxStatus;
				break;
	
			case 26:
				// Rows 26 to 29 describe the new-report task: queue number, review start, entry
				// and exit. Rows 30 to 33 repeat the same pattern for the supplement task.
				title = "新报任务序列";
				content = newReportTaskQueueNumber;
				break;
	
			case 27:
				title = "新报任务开始审评时间";
				content = DateUtils.formatDateString(newReportTaskReviewBeginDate);
				break;
	
			case 28:
				title = "进入新报任务时间";
				content = DateUtils.formatDateString(newReportTaskEnterDate);
				break;
	
			case 29:
				title = "离开新报任务时间";
				content = DateUtils.formatDateString(newReportTaskLeaveDate);
				break;
	
			case 30:
				title = "补充任务序列";
				content = supplementTaskQueueNumber;
				break;
	
			case 31:
				title = "补充任务开始审评时间";
				content = DateUtils.formatDateString(supplementTaskReviewBeginDate);
				break;
	
			case 32:
				title = "进入补充任务时间";
				content = DateUtils.formatDateString(supplementTaskEnterDate);
				break;
	
			case 33:
				title = "离开补充任务时间";
				content = DateUtils.formatDateString(supplementTaskLeaveDate);
				break;
	
			case 34:
				title = "审评费用收到日";
				content = DateUtils.formatDateString(reviewFeeReceiveDate);
				break;
	
			case 35:
				title = "ATC编码";
				content = atcCode;
				break;
	
			case 36:
				title = "ATC中文名";
				content = atcCnName;
				break;
				
			case 37:
				// Same field as row 7 of the trial layout, shown here under a different title.
				title = "成分治疗领域";
				content = cureSphere;
				break;
			// Reached for any index outside 1 to 37, leaving both strings empty.
			default:
				break;
			}
		}
		
		// A new array is built on every call, so changing its elements does not change this
		// object's fields.
		return new String[] { title, content };
	}

	/**
	 * These accessors only mirror the public fields. Assigning a field directly has the same
	 * effect as calling its setter.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getClinicTestingFlag() {
		return clinicTestingFlag;
	}

	/**
	 * Changing the flag switches the layout for every later getContentByIndex call on this object.
	 */
	public void setClinicTestingFlag(int clinicTestingFlag) {
		this.clinicTestingFlag = clinicTestingFlag;
	}

	public String getResultNumber() {
		return resultNumber;
	}

	public void setResultNumber(String resultNumber) {
		this.resultNumber = resultNumber;
	}

	public String getAcceptanceNumber() {
		return acceptanceNumber;
	}

	public void setAcceptanceNumber(String acceptanceNumber) {
		this.acceptanceNumber = acceptanceNumber;
	}

	public String getCompositionWord() {
		return compositionWord;
	}

	public void setCompositionWord(String compositionWord) {
		this.compositionWord = compositionWord;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDosageForm() {
		return dosageForm;
	}

	public void setDosageForm(String dosageForm) {
		this.dosageForm = dosageForm;
	}

	public String getApplyType() {
		return applyType;
	}

	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}

	public String getApplyContent() {
		return applyContent;
	}

	public void setApplyContent(String applyContent) {
		this.applyContent = applyContent;
	}

	public String getReviewStatus() {
		return reviewStatus;
	}

	public void setReviewStatus(String reviewStatus) {
		this.reviewStatus = reviewStatus;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getNmpaHandleStatus() {
		return nmpaHandleStatus;
	}

	public void setNmpaHandleStatus(String nmpaHandleStatus) {
		this.nmpaHandleStatus = nmpaHandleStatus;
	}

	public String getResearchType() {
		return researchType;
	}

	public void setResearchType(String researchType) {
		this.researchType = researchType;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public String getReviewConclusion() {
		return reviewConclusion;
	}

	public void setReviewConclusion(String reviewConclusion) {
		this.reviewConclusion = reviewConclusion;
	}

	public String getNmpaHandleStartDate() {
		return nmpaHandleStartDate;
	}

	public void setNmpaHandleStartDate(String nmpaHandleStartDate) {
		this.nmpaHandleStartDate = nmpaHandleStartDate;
	}

	public String getOfficialApprovalDate() {
		return officialApprovalDate;
	}

	public void setOfficialApprovalDate(String officialApprovalDate) {
		this.officialApprovalDate = officialApprovalDate;
	}

	public String getCdeOriginalDrugName() {
		return cdeOriginalDrugName;
	}

	public void setCdeOriginalDrugName(String cdeOriginalDrugName) {
		this.cdeOriginalDrugName = cdeOriginalDrugName;
	}

	public String getReviewConcludeDate() {
		return reviewConcludeDate;
	}

	public void setReviewConcludeDate(String reviewConcludeDate) {
		this.reviewConcludeDate = reviewConcludeDate;
	}

	public String getAtcCode() {
		return atcCode;
	}

	public void setAtcCode(String atcCode) {
		this.atcCode = atcCode;
	}

	public String getAtcCnName() {
		return atcCnName;
	}

	public void setAtcCnName(String atcCnName) {
		this.atcCnName = atcCnName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClinicTestId() {
		return clinicTestId;
	}

	public void setClinicTestId(String clinicTestId) {
		this.clinicTestId = clinicTestId;
	}

	public String getFirstPublicityDate() {
		return firstPublicityDate;
	}

	public void setFirstPublicityDate(String firstPublicityDate) {
		this.firstPublicityDate = firstPublicityDate;
	}

	public String getDrugName() {
		return drugName;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public String getEnCompositionWord() {
		return enCompositionWord;
	}

	public void setEnCompositionWord(String enCompositionWord) {
		this.enCompositionWord = enCompositionWord;
	}

	public String getCureSphere() {
		return cureSphere;
	}

	public void setCureSphere(String cureSphere) {
		this.cureSphere = cureSphere;
	}

	public String getDrugType() {
		return drugType;
	}

	public void setDrugType(String drugType) {
		this.drugType = drugType;
	}

	public String getPharmacyStatus() {
		return pharmacyStatus;
	}

	public void setPharmacyStatus(String pharmacyStatus) {
		this.pharmacyStatus = pharmacyStatus;
	}

	public String getClinicStatus() {
		return clinicStatus;
	}

	public void setClinicStatus(String clinicStatus) {
		this.clinicStatus = clinicStatus;
	}

	public String getPhaToxStatus() {
		return phaToxStatus;
	}

	public void setPhaToxStatus(String phaToxStatus) {
		this.phaToxStatus = phaToxStatus;
	}

	public String getNewReportTaskQueueNumber() {
		return newReportTaskQueueNumber;
	}

	public void setNewReportTaskQueueNumber(String newReportTaskQueueNumber) {
		this.newReportTaskQueueNumber = newReportTaskQueueNumber;
	}

	public String getNewReportTaskReviewBeginDate() {
		return newReportTaskReviewBeginDate;
	}

	public void setNewReportTaskReviewBeginDate(String newReportTaskReviewBeginDate) {
		this.newReportTaskReviewBeginDate = newReportTaskReviewBeginDate;
	}

	public String getSupplementTaskQueueNumber() {
		return supplementTaskQueueNumber;
	}

	public void setSupplementTaskQueueNumber(String supplementTaskQueueNumber) {
		this.supplementTaskQueueNumber = supplementTaskQueueNumber;
	}

	public String getSupplementTaskReviewBeginDate() {
		return supplementTaskReviewBeginDate;
	}

	public void setSupplementTaskReviewBeginDate(String supplementTaskReviewBeginDate) {
		this.supplementTaskReviewBeginDate = supplementTaskReviewBeginDate;
	}

	public String getNewestQueueNumber() {
		return newestQueueNumber;
	}

	public void setNewestQueueNumber(String newestQueueNumber) {
		this.newestQueueNumber = newestQueueNumber;
	}

	public String getCdeLeaveDate() {
		return cdeLeaveDate;
	}

	public void setCdeLeaveDate(String cdeLeaveDate) {
		this.cdeLeaveDate = cdeLeaveDate;
	}

	public String getNewReportTaskLeaveDate() {
		return newReportTaskLeaveDate;
	}

	public void setNewReportTaskLeaveDate(String newReportTaskLeaveDate) {
		this.newReportTaskLeaveDate = newReportTaskLeaveDate;
	}

	public String getSupplementTaskLeaveDate() {
		return supplementTaskLeaveDate;
	}

	public void setSupplementTaskLeaveDate(String supplementTaskLeaveDate) {
		this.supplementTaskLeaveDate = supplementTaskLeaveDate;
	}

	public String getRegisterNumber() {
		return registerNumber;
	}

	public void setRegisterNumber(String registerNumber) {
		this.registerNumber = registerNumber;
	}

	public String getTestStatus() {
		return testStatus;
	}

	public void setTestStatus(String testStatus) {
		this.testStatus = testStatus;
	}

	public String getRegistrationType() {
		return registrationType;
	}

	public void setRegistrationType(String registrationType) {
		this.registrationType = registrationType;
	}

	public String getPopularTopic() {
		return popularTopic;
	}

	public void setPopularTopic(String popularTopic) {
		this.popularTopic = popularTopic;
	}

	public String getNmpaOriginalCompany() {
		return nmpaOriginalCompany;
	}

	public void setNmpaOriginalCompany(String nmpaOriginalCompany) {
		this.nmpaOriginalCompany = nmpaOriginalCompany;
	}

	public String getReviewFeeReceiveDate() {
		return reviewFeeReceiveDate;
	}

	public void setReviewFeeReceiveDate(String reviewFeeReceiveDate) {
		this.reviewFeeReceiveDate = reviewFeeReceiveDate;
	}

	public String getCdeUndertakeDate() {
		return cdeUndertakeDate;
	}

	public void setCdeUndertakeDate(String cdeUndertakeDate) {
		this.cdeUndertakeDate = cdeUndertakeDate;
	}

	public String getApplyProvince() {
		return applyProvince;
	}

	public void setApplyProvince(String applyProvince) {
		this.applyProvince = applyProvince;
	}

	public String getNewReportTaskEnterDate() {
		return newReportTaskEnterDate;
	}

	public void setNewReportTaskEnterDate(String newReportTaskEnterDate) {
		this.newReportTaskEnterDate = newReportTaskEnterDate;
	}

	public String getSupplementTaskEnterDate() {
		return supplementTaskEnterDate;
	}

	public void setSupplementTaskEnterDate(String supplementTaskEnterDate) {
		this.supplementTaskEnterDate = supplementTaskEnterDate;
	}

	public int getMarketFlag() {
		return marketFlag;
	}

	public void setMarketFlag(int marketFlag) {
		this.marketFlag = marketFlag;
	}
}

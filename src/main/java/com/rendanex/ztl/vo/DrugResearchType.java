/*
 * Pairs a research-type label with its list of DrugCureSphere entries. The list is stored and
 * returned by reference, and is null until set.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class DrugResearchType {
	public String researchType;
	
	public List<DrugCureSphere> cureSphereList;

	public String getResearchType() {
		return researchType;
	}

	public List<DrugCureSphere> getCureSphereList() {
		return cureSphereList;
	}

	public void setResearchType(String researchType) {
		this.researchType = researchType;
	}

	public void setCureSphereList(List<DrugCureSphere> cureSphereList) {
		this.cureSphereList = cureSphereList;
	}
}

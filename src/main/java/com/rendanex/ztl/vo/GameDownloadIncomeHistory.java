/*
 * Holds one dated entry of an int download count and a float income amount, with get and set pairs
 * that store values unchanged.
 */
package com.rendanex.ztl.vo;

public class GameDownloadIncomeHistory {
	public String markDate;

	public String markDateX;

	/**
	 * Both amounts start at -1 instead of 0, so an entry whose setter was never called reports -1.
	 */
	public int downloadAmount = -1;

	public float incomeAmount = -1;

	public int getDownloadAmount() {
		return downloadAmount;
	}

	public float getIncomeAmount() {
		return incomeAmount;
	}

	public String getMarkDate() {
		return markDate;
	}

	public String getMarkDateX() {
		return markDateX;
	}

	public void setDownloadAmount(int downloadAmount) {
		this.downloadAmount = downloadAmount;
	}

	public void setIncomeAmount(float incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public void setMarkDate(String markDate) {
		this.markDate = markDate;
	}

	public void setMarkDateX(String markDateX) {
		this.markDateX = markDateX;
	}
}

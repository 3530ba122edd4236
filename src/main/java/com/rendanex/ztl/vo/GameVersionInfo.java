/*
 * Holds a game's version history summary: first and last version dates as text and a yearly
 * version count.
 */
package com.rendanex.ztl.vo;

public class GameVersionInfo {

	/**
	 * Dates stay unparsed Strings; the snake_case names give accessors such as
	 * getFirst_version_date.
	 */
	public String first_version_date;

	public String last_version_date;

	public int yearly_version_count;

	public String getFirst_version_date() {
		return first_version_date;
	}

	public String getLast_version_date() {
		return last_version_date;
	}

	public int getYearly_version_count() {
		return yearly_version_count;
	}

	public void setFirst_version_date(String first_version_date) {
		this.first_version_date = first_version_date;
	}

	public void setLast_version_date(String last_version_date) {
		this.last_version_date = last_version_date;
	}

	public void setYearly_version_count(int yearly_version_count) {
		this.yearly_version_count = yearly_version_count;
	}
	

}

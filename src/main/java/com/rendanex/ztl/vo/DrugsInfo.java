/*
 * One display row of title and content, plus an isBlue flag that starts false. Its accessors
 * isBlue() and setBlue follow bean naming for a boolean property named blue.
 */
package com.rendanex.ztl.vo;

public class DrugsInfo {
	public String title;
	
	public String content;
	
	public boolean isBlue = false;
	
	public String getContent() {
		return content;
	}
	
	public String getTitle() {
		return title;
	}
	
	public boolean isBlue() {
		return isBlue;
	}

	public void setBlue(boolean isBlue) {
		this.isBlue = isBlue;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
}

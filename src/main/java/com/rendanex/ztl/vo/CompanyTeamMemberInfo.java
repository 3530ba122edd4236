/*
 * Holds one team member of a company: name, sex, age, position and background, tied to the company
 * by its code, with plain public fields and accessors and no validation.
 */
package com.rendanex.ztl.vo;

/**
 * With no toString override, logging an instance shows only the class name and hash code.
 */
public class CompanyTeamMemberInfo {
    public String companyCode;
    //团队成员姓名
    public String teamMemberName;
    //性别
    public int teamMemberSex;
    //团队成员年龄
    public int teamMemberAge;
    //团队成员职位
    public String teamMemberPosition;
    //团队成员背景
    public String teamMemberBackground;

    public String getCompanyCode() {
        return companyCode;
    }

    public int getTeamMemberAge() {
        return teamMemberAge;
    }

    public String getTeamMemberBackground() {
        return teamMemberBackground;
    }

    public String getTeamMemberName() {
        return teamMemberName;
    }

    public String getTeamMemberPosition() {
        return teamMemberPosition;
    }

    /**
     * Sex is an int whose codes are not defined here. An unset value reads 0, as does an unset
     * age, so 0 cannot be told apart from a real value.
     */
    public int getTeamMemberSex() {
        return teamMemberSex;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setTeamMemberAge(int teamMemberAge) {
        this.teamMemberAge = teamMemberAge;
    }

    public void setTeamMemberBackground(String teamMemberBackground) {
        this.teamMemberBackground = teamMemberBackground;
    }

    public void setTeamMemberName(String teamMemberName) {
        this.teamMemberName = teamMemberName;
    }

    public void setTeamMemberPosition(String teamMemberPosition) {
        this.teamMemberPosition = teamMemberPosition;
    }

    public void setTeamMemberSex(int teamMemberSex) {
        this.teamMemberSex = teamMemberSex;
    }
}

/*
 * Holds one team member entry, with name, position and background as text and sex and age as ints,
 * in a mutable bean whose toString prints all five fields.
 */
package com.rendanex.ztl.vo;

public class TeamMember {

    public String teamMemberName;
    /**
     * Sex and age are plain ints with no range check, so 0 is both the unset value and a storable
     * value, and negative ages are kept as given.
     */
    public int teamMemberSex;
    public String teamMemberPosition;
    public int teamMemberAge;
    public String teamMemberBackground;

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

    public int getTeamMemberSex() {
        return teamMemberSex;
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

    @Override
    public String toString() {
        // Quotes the three String fields and prints the two ints bare, so a null name appears as
        // teamMemberName='null'.
        return "TeamMember{" +
                "teamMemberName='" + teamMemberName + '\'' +
                ", teamMemberSex=" + teamMemberSex +
                ", teamMemberPosition='" + teamMemberPosition + '\'' +
                ", teamMemberAge=" + teamMemberAge +
                ", teamMemberBackground='" + teamMemberBackground + '\'' +
                '}';
    }
}

/*
 * Describes a trial site by name, lead researcher and place, all as plain strings with getters and
 * setters. Each field stays null until it is assigned.
 */
package com.rendanex.ztl.vo;

/**
 * One participating site of a clinical trial.
 */
public class ParticipantsList {

    public String name;
    public String mainResearcher;
    /**
     * The country, province and city are free text. Nothing links them to the Province entities
     * kept in the database, because no id is stored here, so they are shown exactly as received.
     */
    public String country;
    public String province;
    public String city;

    public ParticipantsList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainResearcher() {
        return mainResearcher;
    }

    public void setMainResearcher(String mainResearcher) {
        this.mainResearcher = mainResearcher;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

/*
 * Holds one researcher's name, degree, post, contact details and workplace as eight public strings
 * with getters and setters. Every field stays null until it is assigned, and none is checked or
 * formatted here.
 */
package com.rendanex.ztl.vo;

/**
 * One researcher of a clinical trial.
 */
public class ResearcherList {

    public String name;
    public String degree;
    public String position;
    /**
     * The phone number is text, so a leading zero or a plus sign is kept, which a numeric type
     * would lose.
     */
    public String telephone;
    public String email;
    public String address;
    /**
     * The postcode is text for the same reason: a code that begins with 0 keeps its leading zeros.
     */
    public String postCode;
    /**
     * The workplace is free text and is not tied to any other entity.
     */
    public String workUnit;

    public ResearcherList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }
}

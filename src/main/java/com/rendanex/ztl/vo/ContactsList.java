/*
 * Holds one contact record of a clinical trial as five independent text fields set through
 * setters.
 */
package com.rendanex.ztl.vo;

/**
 * One contact of a clinical trial.
 */
public class ContactsList {

    public String name;
    /**
     * postCode, email and telephone are kept as text and not checked for format, so a post code
     * keeps its leading zeros.
     */
    public String postCode;
    public String email;
    public String telephone;
    /**
     * financialResource sits on the contact record alongside the contact details.
     */
    public String financialResource;

    public ContactsList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFinancialResource() {
        return financialResource;
    }

    public void setFinancialResource(String financialResource) {
        this.financialResource = financialResource;
    }
}

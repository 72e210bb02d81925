/*
 * Holds an admin account for storage in the Firebase Realtime Database, whose mapper works through
 * its getters and setters. Most string setters trim their input, and optional fields start with
 * placeholder values such as "none" and "no_image". @Exclude keeps the parametersModel accessor
 * pair out of mapping. Firebase's mapper also reads public fields, so z_parameters is still stored
 * under that name.
 */
package com.dorvivia.tech.employee.models;

import com.google.firebase.database.Exclude;

public class Admin {

    /**
     * The placeholders stay in place when an object built with the no-arg constructor is filled
     * from data that lacks those keys.
     */
    private String
            userName,
            email,
            companyName,
            phoneNo,
            country,
            address = "none",
            regNo = "none",
            designation,
            logoUrl = "no_image",
            firebaseToken = "none";

    private long
            updateDate,
            registerDate;

    /**
     * Accounts count as non-premium unless premium is set explicitly or loaded as true.
     */
    private boolean premium = false;

    /**
     * Public, so the mapper serializes it under "z_parameters" even though its accessors are
     * excluded.
     */
    public ParametersModel z_parameters;

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountry() {
        return country;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    @Exclude
    public ParametersModel getParametersModel() {
        return z_parameters;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRegNo() {
        return regNo;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Trims the argument, so " Sales " is stored as "Sales"; a null argument throws from trim. The
     * other trimming setters behave the same way.
     */
    public void setAddress(String address) {
        this.address = address.trim();
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName.trim();
    }

    public void setCountry(String country) {
        this.country = country.trim();
    }

    public void setDesignation(String designation) {
        this.designation = designation.trim();
    }

    public void setEmail(String email) {
        this.email = email.trim();
    }

    /**
     * Unlike most string setters, the token and logo URL setters store their value without
     * trimming.
     */
    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Exclude
    public void setParametersModel(ParametersModel z_parameters) {
        this.z_parameters = z_parameters;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo.trim();
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo.trim();
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserName(String userName) {
        this.userName = userName.trim();
    }
}

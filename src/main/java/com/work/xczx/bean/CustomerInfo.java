/*
 * Holds a customer's profile. It is Serializable so it can be passed through Intent extras or
 * stored whole. Fields are public, and only some have getters or setters, so other code reads and
 * writes the rest directly.
 */
package com.work.xczx.bean;

import java.io.Serializable;

/**
 * 客户（合伙人）信息
 */
public class CustomerInfo implements Serializable {

    public int id;
    public String customerName;
    public String username;
    public String mobile;
    public String avatar;
    public String partnerNo;
    /**
     * grade is numeric, while gradeName carries its display text.
     */
    public int grade;
    public String gradeName;
    /**
     * isAuth, integral and verify are strings as sent by the server, not booleans or numbers.
     */
    public String isAuth;
    public String integral;
    public String verify;
    public String group;
    public String branchName;

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}

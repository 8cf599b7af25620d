/*
 * Holds one identity-verification record as five Strings named after the columns of the
 * realusercheck table. The no-argument constructor plus setters let a reader fill it one column at
 * a time from a query.
 */
package com.work.xczx.sqlite;

/**
 * 实名认证信息（realusercheck 表的一行）
 */
public class RealUserCheck {

    private String name;
    private String idcard;
    private String bankcardid;
    private String bankname;
    private String phone;

    public RealUserCheck() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBankcardid() {
        return bankcardid;
    }

    public void setBankcardid(String bankcardid) {
        this.bankcardid = bankcardid;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

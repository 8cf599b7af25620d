/*
 * Carries four login inputs, mobile, password, deviceToken and deviceType, which are all set by
 * the single constructor without any checks.
 */
package com.work.xczx.bean;

public class RequestLogin {

    public String mobile;
    public String password;
    public String deviceToken;
    public String deviceType;

    public RequestLogin(String mobile, String password,String deviceToken,String deviceType){
        this.mobile = mobile;
        this.password = password;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
    }
}

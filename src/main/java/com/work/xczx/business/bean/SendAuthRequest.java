/*
 * Request body whose one-argument form carries only the username and leaves authcode and password
 * null; the three-argument form sets all three.
 */
package com.work.xczx.business.bean;

public class SendAuthRequest {

    private String username;
    private String authcode;
    private String password;

    public SendAuthRequest(String username) {
        this.username = username;
    }

    public SendAuthRequest(String username, String authcode, String password) {
        this.username = username;
        this.authcode = authcode;
        this.password = password;
    }





}

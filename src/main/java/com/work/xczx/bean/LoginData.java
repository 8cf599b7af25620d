/*
 * Serializable holder for the signed-in user's fields, which are all public and also wrapped in
 * getter and setter pairs, so the object can be stored or passed whole. Only id is numeric; the
 * rest, including flags such as isAgent and showIndex, are strings.
 */
package com.work.xczx.bean;

import java.io.Serializable;

/**
 * 登录返回的用户信息
 */
public class LoginData implements Serializable {

    public int id;
    /**
     * Flags are strings, so compare them with equals on the exact text rather than parsing them to
     * boolean.
     */
    public String isAgent;
    public String token;
    public String username;
    public String nickname;
    public String mobile;
    public String avatar;
    /**
     * user_id is a separate string from the numeric id; nothing in this class links the two.
     */
    public String user_id;
    public String showIndex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(String showIndex) {
        this.showIndex = showIndex;
    }
}

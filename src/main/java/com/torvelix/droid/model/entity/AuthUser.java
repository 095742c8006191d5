/*
 * Mutable holder of string profile fields. Each getter and setter stores or returns its value
 * unchanged, with no validation, so a field that was never set reads as null.
 */
package com.torvelix.droid.model.entity;

/**
 * 第三方登录的用户资料, filled from the QQ / WeChat authorization.
 */
public class AuthUser {

    /**
     * The kind of authorization the profile came from, kept as a free-form string.
     */
    private String authType;
    private String uid;
    private String nickName;
    private String avatar;
    private String sex;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}

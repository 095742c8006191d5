/*
 * Gson fills it from user JSON, mapping nick_name onto nickName and the other fields by name. With
 * no setters, values change only when the JSON is parsed again.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息; token is set by a login
 */
public class UserEntity {

    @SerializedName("nick_name")
    private String nickName;
    private String signature;
    private String sex;
    private String token;

    public String getNickName() {
        return nickName;
    }

    public String getSignature() {
        return signature;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Read-only holder that Gson fills from the s_-prefixed JSON keys of a collected item. With no
 * setters, each field keeps what the JSON gave, or null when a key is missing.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏的商标
 */
public class CollectEntity {

    @SerializedName("s_id")
    private String sId;
    @SerializedName("s_avatar")
    private String sAvatar;
    @SerializedName("s_code")
    private String sCode;
    @SerializedName("s_name")
    private String sName;
    @SerializedName("s_sign")
    private String sSign;

    public String getsId() {
        return sId;
    }

    public String getsAvatar() {
        return sAvatar;
    }

    public String getsCode() {
        return sCode;
    }

    public String getsName() {
        return sName;
    }

    public String getsSign() {
        return sSign;
    }
}

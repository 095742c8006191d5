/*
 * Gson fills it from the date_time and link_name keys; both are kept as plain strings, and the
 * date is not parsed.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商标流程的一步
 */
public class ProcessEntity implements Serializable {

    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("link_name")
    private String linkName;

    public String getDateTime() {
        return dateTime;
    }

    public String getLinkName() {
        return linkName;
    }
}

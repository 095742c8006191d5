package com.torvelix.droid.event;

/**
 * 用户信息: "1" after the personal info changed.
 */
public class UserInfoEvent {

    private String value;

    public UserInfoEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Carries a login-state string to whatever receives this event.
 */
package com.torvelix.droid.event;

/**
 * 登录状态: "0" after a login.
 */
public class LoginStateEvent {

    private String value;

    public LoginStateEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

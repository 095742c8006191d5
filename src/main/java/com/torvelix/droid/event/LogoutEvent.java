/*
 * Carries a logout-state string to whatever receives this event.
 */
package com.torvelix.droid.event;

/**
 * 退出登录: "0" after a logout.
 */
public class LogoutEvent {

    private String value;

    public LogoutEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

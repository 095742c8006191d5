package com.torvelix.droid.event;

/**
 * 清除缓存: "1" from the cache dialog's confirm.
 */
public class CacheClearEvent {

    private String value;

    public CacheClearEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

package com.torvelix.droid.event;

/**
 * 客服地址, posted sticky when the config that carries it arrives.
 */
public class CustomerServiceEvent {

    private String url;

    public CustomerServiceEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

package com.torvelix.droid.event;

/**
 * 收藏变化: "1" after a collection is removed.
 */
public class CollectChangedEvent {

    private String value;

    public CollectChangedEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

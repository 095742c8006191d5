package com.torvelix.droid.event;

/**
 * 分享平台: "1" WeChat, "2" Moments, "3" QQ, "4" QZone, from the share dialog.
 */
public class CategoryEvent {

    private String category;

    public CategoryEvent(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}

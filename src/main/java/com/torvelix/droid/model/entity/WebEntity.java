package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * 网页: title and address; back names the page to return to (the order list after a payment).
 */
public class WebEntity implements Serializable {

    private String title;
    private String url;
    private String back;

    public WebEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public WebEntity(String title, String url, String back) {
        this(title, url);
        this.back = back;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBack() {
        return back;
    }
}

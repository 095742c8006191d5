/*
 * Read-only share data that Gson fills from matching keys; it is Serializable so Java object
 * streams, as CacheStore uses, can store and restore it.
 */
package com.torvelix.droid.model.entity;


import java.io.Serializable;

/**
 * 分享内容, cached in UMModel
 */
public class ShareEntity implements Serializable {

    private String title;
    private String description;
    private String url;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Holds one history entry's text, read by Gson from the content key.
 */
package com.torvelix.droid.model.entity;


/**
 * 搜索历史的一条
 */
public class SearchHEntity {

    private String content;

    public String getContent() {
        return content;
    }
}

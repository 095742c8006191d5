package com.torvelix.droid.config;

import java.util.List;

/**
 * 服务器列表: the addresses from the launch config and the one in use.
 */
public class ConfigStore {

    private static List<String> urls;
    private static int currentIndex;

    public static void setUrls(List<String> list) {
        urls = list;
        currentIndex = 0;
    }

    public static void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public static String getCurrentUrl() {
        return urls.get(currentIndex);
    }
}

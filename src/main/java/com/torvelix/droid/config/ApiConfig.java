package com.torvelix.droid.config;

/**
 * 接口地址: the server that the launcher's check settled on.
 */
public class ApiConfig {

    public static String getBaseUrl() {
        return ConfigStore.getCurrentUrl();
    }
}

/*
 * Keeps the running Application in a static field set in onCreate and starts the utility library
 * with it, so other code can reach the app context.
 */
package com.torvelix.droid;

import android.app.Application;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * 应用
 */
public class AppContext extends Application {

    private static AppContext instance;

    /**
     * This returns null until onCreate has run.
     */
    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    /**
     * Looks up this app's own package info and returns its versionName, or an empty string when
     * the lookup fails.
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

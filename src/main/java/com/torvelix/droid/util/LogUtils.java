/*
 * Writes debug-level messages to the Android log under one fixed tag.
 */
package com.torvelix.droid.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "trademark";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}

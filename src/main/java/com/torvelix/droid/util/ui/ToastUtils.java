/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.torvelix.droid.util.ui;

import android.widget.Toast;

import com.torvelix.droid.AppContext;

/**
 * 提示
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}

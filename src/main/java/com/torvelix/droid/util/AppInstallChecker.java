/*
 * Tells whether each of two messaging apps is installed by looking up its package name.
 * isInstalled asks the package manager for the package info: a lookup that returns means
 * installed, and NameNotFoundException means not installed, giving false.
 */
package com.torvelix.droid.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 是否安装了微信 / QQ
 */
public class AppInstallChecker {

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

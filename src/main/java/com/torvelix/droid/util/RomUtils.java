/*
 * Identifies the device's ROM from the manufacturer name and switches the status-bar icons between
 * dark and light on two vendor ROMs, through hidden APIs reached by reflection. Each setter
 * returns true only when every reflective step succeeded. Any missing class, field or method makes
 * it return false, so a caller can try the other setter or a standard route.
 */
package com.torvelix.droid.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 系统类型 and the dark status-bar icons of MIUI and Flyme, which need their own calls.
 */
public class RomUtils {

    public static String getRomType() {
        // The name is lower-cased so the substring checks match any capitalisation, and a null
        // manufacturer becomes an empty string. Any maker other than the two matched returns an
        // empty string.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("xiaomi")) {
            return "sys_miui";
        }
        if (maker.contains("meizu")) {
            return "sys_flyme";
        }
        return "";
    }

    /** MIUI: sets or clears the window's dark-icon extra flag. */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask and the first is the new value of the masked bits.
            // Passing flag as the value sets the dark bit, and passing 0 clears it, leaving the
            // other extra flags untouched.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Flyme: sets or clears the dark-icon bit of the window's meizuFlags. */
    public static boolean setFlymeStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            // OR sets the dark bit and AND with its complement clears it, so other bits in
            // meizuFlags keep their values.
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            // The changed params object is handed back so the window applies the new flags.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

/*
 * Measures and empties the app's internal and external cache folders. getCacheSize adds up the
 * file lengths under both folders and formats the total for display, and clearCache deletes
 * everything inside them. A null external cache folder counts as zero and is skipped.
 */
package com.torvelix.droid.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存: the size of the app's cache folders, and emptying them.
 */
public class CacheManager {

    public static String getCacheSize(Context context) throws Exception {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Under 1024 bytes the raw count is shown, for example "500B". Below 1 MiB it is KB with
        // two decimals, so 1536 gives "1.50KB". Anything larger is MB, so 3145728 gives "3.00MB".
        // Locale.US keeps the decimal point a dot.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    /** Empties a folder, keeping the folder itself. */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Empties the child first, because File.delete removes only files and empty folders.
            delete(child);
            child.delete();
        }
    }
}

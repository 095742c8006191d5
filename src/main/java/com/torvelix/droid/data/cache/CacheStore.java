package com.torvelix.droid.data.cache;

import com.torvelix.droid.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象缓存: serializable objects kept by key in the app's files, so they outlive the process. The files
 * are not in the cache folder that "clear cache" empties.
 */
public class CacheStore {

    private static File file(String key) {
        File dir = new File(AppContext.getInstance().getFilesDir(), "store");
        dir.mkdirs();
        return new File(dir, key);
    }

    /**
     * Returns the object stored under key, or null when there is none or it can't be read.
     */
    public static Object get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void put(String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

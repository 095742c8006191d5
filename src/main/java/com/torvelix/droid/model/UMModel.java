/*
 * Keeps a set of string values and a ShareEntity in one shared object that is read from and
 * written back to CacheStore under TAG. It follows the same lazy, cache-first singleton pattern as
 * the account model, and changes made through setters reach the cache only through writeToCache,
 * reset or clearCache.
 */
package com.torvelix.droid.model;

import com.torvelix.droid.data.cache.CacheStore;
import com.torvelix.droid.model.entity.ShareEntity;

public class UMModel implements java.io.Serializable, Cloneable {

    /**
     * Cache key for this object; anything stored under it must be a UMModel, or the cast in
     * getInstance fails.
     */
    public static final String TAG = "account_mm";

    private String uToken;
    private String horoscope;
    private String xy;
    private ShareEntity share;
    private static volatile UMModel instance;

    public UMModel() {
    }

    public static UMModel getInstance() {
        if (instance == null) {
            synchronized (UMModel.class) {
                // Rechecked under the lock because another thread may have finished first.
                if (instance != null) {
                    return instance;
                }
                Object account = CacheStore.get(TAG);
                if (account == null) {
                    account = new UMModel();
                    CacheStore.put(TAG, account);
                }
                instance = (UMModel) account;
            }
        }
        return instance;
    }

    /**
     * 写入缓存
     */
    public void writeToCache() {
        CacheStore.put(TAG, this);
    }

    /**
     * 重置数据
     */
    public void reset() {
        clearData();
        CacheStore.put(TAG, this);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        clearData();
        CacheStore.put(TAG, this);
    }

    /**
     * Strings become empty rather than null, but share becomes null, so callers of getShare must
     * handle null after a reset.
     */
    private void clearData() {
        this.uToken = "";
        this.horoscope = "";
        this.xy = "";
        this.share = null;
    }

    public String getuToken() {
        return this.uToken;
    }

    public void setuToken(String uToken) {
        this.uToken = uToken;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public String getXy() {
        return xy;
    }

    public void setXy(String xy) {
        this.xy = xy;
    }

    public ShareEntity getShare() {
        return share;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }
}

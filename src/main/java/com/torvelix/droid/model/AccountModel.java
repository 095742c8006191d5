/*
 * Holds the login state (login type, session id, tokens, login flag) as one shared object that is
 * read from and written back to CacheStore under TAG. getInstance builds that object lazily,
 * reusing one already in the cache if present. Setters change memory only; changes reach the cache
 * when writeToCache, reset or clearCache is called.
 */
package com.torvelix.droid.model;

import com.torvelix.droid.data.cache.CacheStore;

public class AccountModel implements java.io.Serializable, Cloneable {

    /**
     * Key for both reads and writes in CacheStore; whatever is stored under it must be an
     * AccountModel, or the cast in getInstance throws ClassCastException.
     */
    public static final String TAG = "account_aurora";

    private int loginType;
    private String sessionId;
    private String token;
    private String uToken;
    private boolean isLogin = false;
    /**
     * Static, so Java serialization never writes it; volatile, so a thread that sees it non-null
     * also sees a fully built object.
     */
    private static volatile AccountModel instance;

    public AccountModel() {
    }

    public static AccountModel getInstance() {
        if (instance == null) {
            synchronized (AccountModel.class) {
                // Another thread may have set the instance while this one waited for the lock, so
                // returning here keeps one shared object.
                if (instance != null) {
                    return instance;
                }
                Object account = CacheStore.get(TAG);
                if (account == null) {
                    account = new AccountModel();
                    // A new object is stored right away, so later reads of TAG find it even before
                    // writeToCache runs.
                    CacheStore.put(TAG, account);
                }
                instance = (AccountModel) account;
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
        // Same steps as reset.
        clearData();
        CacheStore.put(TAG, this);
    }

    /**
     * uToken is left as it is; the session id and token become empty strings, not null.
     */
    private void clearData() {
        this.loginType = 0;
        this.sessionId = "";
        this.token = "";
        this.isLogin = false;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getuToken() {
        return uToken;
    }

    public void setuToken(String uToken) {
        this.uToken = uToken;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}

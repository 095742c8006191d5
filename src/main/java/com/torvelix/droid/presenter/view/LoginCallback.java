/*
 * Reports a login attempt's outcome through one method for success and one for failure.
 */
package com.torvelix.droid.presenter.view;

/**
 * 登录结果
 */
public interface LoginCallback {

    void onLoginSuccess();

    void onLoginFailed();
}

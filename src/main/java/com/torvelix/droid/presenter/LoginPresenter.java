/*
 * Login logic for the login screen and the start screen. Phone login and third-party login both go
 * through requestLogin, which on success stores the token, login type and logged-in flag in
 * AccountModel, writes it to cache and tells the LoginCallback. checkLogin validates a saved token
 * and always ends in one of the UpdateCallback methods. Each constructor sets only one of the two
 * callbacks, so an instance built for one flow has to be used only for that flow.
 */
package com.torvelix.droid.presenter;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.exception.ApiException;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.AuthUser;
import com.torvelix.droid.model.entity.UserEntity;
import com.torvelix.droid.presenter.callback.UpdateCallback;
import com.torvelix.droid.presenter.view.LoginCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 登录: phone + SMS code, QQ / WeChat, and the start's session check.
 */
public class LoginPresenter {

    private LoginCallback loginCallback;
    private UpdateCallback updateCallback;

    public LoginPresenter(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public LoginPresenter(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    public void login(String phone, String smsCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", smsCode);
        requestLogin("api/login", params, 0);
    }

    public void thirdPartyLogin(AuthUser user) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", user.getUid());
        params.put("auth_type", user.getAuthType());
        params.put("nick_name", user.getNickName());
        params.put("avatar", user.getAvatar());
        params.put("sex", user.getSex());
        // Login type codes: 0 for phone, 1 when auth_type is "qq", 2 for any other auth type.
        requestLogin("api/login/third", params, "qq".equals(user.getAuthType()) ? 1 : 2);
    }

    private void requestLogin(String path, Map<String, String> params, final int loginType) {
        ApiRequests.post(path, params, new ApiCallback<BaseResponse<UserEntity>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response) {
                // The account fields are set before writeToCache so the cached copy holds the new
                // token and type.
                AccountModel account = AccountModel.getInstance();
                account.setToken(response.data.getToken());
                account.setLoginType(loginType);
                account.setLogin(true);
                account.writeToCache();
                loginCallback.onLoginSuccess();
            }

            @Override
            public void onError(Response response, Exception e) {
                loginCallback.onLoginFailed();
            }
        }, "login");
    }

    /**
     * A session the server refuses is logged out; one it cannot check stays as it is.
     */
    public void checkLogin(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiRequests.get("api/user/check", params, false, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> response) {
                updateCallback.onSkipToMain();
            }

            @Override
            public void onError(Response response, Exception e) {
                // Both branches lead on: a network failure calls onTimeoutToMain, and anything
                // else resets AccountModel and then makes the same onSkipToMain call as success.
                if (((ApiException) e).getCode() == ApiException.NETWORK) {
                    updateCallback.onTimeoutToMain();
                } else {
                    AccountModel.getInstance().reset();
                    updateCallback.onSkipToMain();
                }
            }
        }, "base");
    }
}

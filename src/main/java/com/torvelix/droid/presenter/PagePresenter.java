/*
 * Pings the current server at api/ping and hands the outcome to the splash callback. A success
 * answer calls onSplashReady, while any error, whether a failed connection or a failed response,
 * calls showNextItemOrError so the screen can try another server or give up.
 */
package com.torvelix.droid.presenter;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.presenter.callback.SplashCallback;

import okhttp3.Response;

/**
 * 启动页: checks whether the current server (ConfigStore) answers.
 */
public class PagePresenter {

    private SplashCallback callback;

    public PagePresenter(SplashCallback callback) {
        this.callback = callback;
    }

    public void load() {
        ApiRequests.get("api/ping", null, false, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> response) {
                callback.onSplashReady();
            }

            @Override
            public void onError(Response response, Exception e) {
                callback.showNextItemOrError();
            }
        }, "base");
    }
}

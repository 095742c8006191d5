/*
 * Logs the user out by posting the given params to api/logout, with the token added whenever the
 * user is logged in.
 */
package com.torvelix.droid.api.service;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiRequests;

import java.util.Map;

/**
 * 账户接口
 */
public class AccountApi {

    public static void logout(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        ApiRequests.post("api/logout", params, callback, tag);
    }
}

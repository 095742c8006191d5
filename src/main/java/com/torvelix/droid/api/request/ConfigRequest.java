/*
 * Fetches the app configuration from api/config without a token and delivers it to the callback as
 * an InitEntity.
 */
package com.torvelix.droid.api.request;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.model.entity.InitEntity;

/**
 * 配置接口
 */
public class ConfigRequest {

    public static void getConfig(ApiCallback<BaseResponse<InitEntity>> callback, Object tag) {
        ApiRequests.get("api/config", null, false, callback, tag);
    }
}

/*
 * Sends every API call through one path. Each endpoint method builds its parameter map and calls
 * get or post, and both of those hand an OkGo request to execute. execute sets the tag, adds the
 * parameters and, when asked and the user is logged in, the token, then runs the request
 * asynchronously. A response body is parsed with Gson into the type argument of the caller's
 * ApiCallback subclass. Code 0 goes to onSuccess; any other code, or a transport failure, goes to
 * onError as an ApiException.
 */
package com.torvelix.droid.api.request;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.exception.ApiException;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.CollectEntity;
import com.torvelix.droid.model.entity.HotEntity;
import com.torvelix.droid.model.entity.MarkEntity;
import com.torvelix.droid.model.entity.SearchHEntity;
import com.torvelix.droid.model.entity.UserEntity;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商标接口. Every request goes to ApiConfig's base URL and carries the user's token when withToken is
 * set and the user is logged in.
 */
public class ApiRequests {

    /**
     * One Gson instance is shared by every response parse.
     */
    private static final Gson GSON = new Gson();

    public static void getHotList(ApiCallback<BaseResponse<List<HotEntity>>> callback, Object tag) {
        get("api/hot", null, false, callback, tag);
    }

    /**
     * The token is attached only when the caller passes isLogin as true and AccountModel also
     * reports a login.
     */
    public static void search(String keyword, ApiCallback<BaseResponse<List<HotEntity>>> callback, Object tag, boolean isLogin) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        get("api/search", params, isLogin, callback, tag);
    }

    public static void getSearchHistory(ApiCallback<BaseResponse<List<SearchHEntity>>> callback, Object tag) {
        get("api/history", null, true, callback, tag);
    }

    /**
     * No parameters are sent, so the request carries only the token when the user is logged in.
     */
    public static void clearSearchHistory(ApiCallback<BaseResponse<Void>> callback, Object tag) {
        post("api/history/clear", null, callback, tag);
    }

    public static void getMarkDetail(String id, ApiCallback<BaseResponse<MarkEntity>> callback, Object tag, boolean isLogin) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        get("api/detail", params, isLogin, callback, tag);
    }

    public static void addCollect(Map<String, String> params, ApiCallback<BaseResponse<MarkEntity>> callback, Object tag) {
        post("api/collect/add", params, callback, tag);
    }

    public static void deleteCollect(Map<String, String> params, ApiCallback<BaseResponse<MarkEntity>> callback, Object tag) {
        post("api/collect/delete", params, callback, tag);
    }

    public static void getCollectList(ApiCallback<BaseResponse<List<CollectEntity>>> callback, Object tag) {
        get("api/collect/list", null, true, callback, tag);
    }

    public static void getUserInfo(ApiCallback<BaseResponse<UserEntity>> callback, Object tag) {
        get("api/user/info", null, true, callback, tag);
    }

    public static void updateUserInfo(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        post("api/user/update", params, callback, tag);
    }

    /**
     * 意见反馈: the text fields, and each picture as a file part.
     */
    public static void submitFeedback(Map<String, String> params, List<String> pictures, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        BaseRequest<String, ?> request = OkGo.<String>post(ApiConfig.getBaseUrl() + "api/feedback");
        // Each path becomes a file part named by its index; for example, two pictures go out as
        // pic0 and pic1. An empty list sends only the text fields.
        for (int i = 0; i < pictures.size(); i++) {
            request.params("pic" + i, new File(pictures.get(i)));
        }
        // The file parts are added first, then execute adds the text fields and the token.
        execute(request, params, true, callback, tag);
    }

    public static <T> void get(String path, Map<String, String> params, boolean withToken, ApiCallback<T> callback, Object tag) {
        execute(OkGo.<String>get(ApiConfig.getBaseUrl() + path), params, withToken, callback, tag);
    }

    /**
     * post always asks for the token, so it is sent whenever the user is logged in.
     */
    public static <T> void post(String path, Map<String, String> params, ApiCallback<T> callback, Object tag) {
        execute(OkGo.<String>post(ApiConfig.getBaseUrl() + path), params, true, callback, tag);
    }

    private static <T> void execute(BaseRequest<String, ?> request, Map<String, String> params, boolean withToken,
                                    final ApiCallback<T> callback, Object tag) {
        request.tag(tag);
        request.params(params);
        // Both conditions must hold; a logged-out user's request goes out without a token and is
        // not held back.
        if (withToken && AccountModel.getInstance().isLogin()) {
            request.params("token", AccountModel.getInstance().getToken());
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                // The callback must be an anonymous or direct subclass of ApiCallback with a
                // concrete type argument. For example, new
                // ApiCallback<BaseResponse<UserEntity>>(){} yields BaseResponse<UserEntity>. A
                // superclass without a type argument makes this cast throw.
                Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                BaseResponse<?> result = GSON.fromJson(body, type);
                // Only code 0 counts as success; the data is passed on as parsed, even when it is
                // null.
                if (result.code == 0) {
                    callback.onSuccess((T) result);
                } else {
                    callback.onError(response, new ApiException(result.code, result.msg));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The original exception is not passed on; the callback sees the NETWORK code with
                // a fixed message.
                callback.onError(response, new ApiException(ApiException.NETWORK, "网络异常"));
            }
        });
    }
}

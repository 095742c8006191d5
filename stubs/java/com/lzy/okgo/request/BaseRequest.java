// Small stand-in for OkGo 2.x's BaseRequest, written from this app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<T, R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final List<Map.Entry<String, File>> files = new ArrayList<>();
    protected final Headers.Builder headers = new Headers.Builder();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) params.putAll(map);
        return (R) this;
    }

    public R params(String key, File file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** Adds the URL, parameters and method to a builder that already holds the tag and headers. */
    protected abstract Request buildRequest(Request.Builder builder);

    /**
     * Only onSuccess or onError and then onAfter reach the callback here, while OkGo 2.x also
     * calls the callback's onBefore on the main thread before the request starts and offers cache
     * modes; this stub has neither.
     */
    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        Call call = okGo.getOkHttpClient().newCall(buildRequest(new Request.Builder().tag(tag).headers(headers.build())));
        okGo.track(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okGo.deliver(call, () -> {
                    callback.onError(call, null, e);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                    T result = callback.convertSuccess(response);
                    okGo.deliver(call, () -> {
                        callback.onSuccess(result, call, response);
                        callback.onAfter();
                    });
                } catch (Exception e) {
                    okGo.deliver(call, () -> {
                        callback.onError(call, response, e);
                        callback.onAfter();
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}

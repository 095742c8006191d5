// Small stand-in for OkGo 2.x over OkHttp, written from this app's calls.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Calls whose callbacks have not been delivered yet. */
    private final Set<Call> pending = Collections.synchronizedSet(new HashSet<Call>());

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void cancelTag(Object tag) {
        synchronized (pending) {
            for (Iterator<Call> it = pending.iterator(); it.hasNext(); ) {
                Call call = it.next();
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    it.remove();
                }
            }
        }
    }

    /** Starts tracking a call so that cancelTag can find it until its callback is delivered. */
    public void track(Call call) {
        pending.add(call);
    }

    /** Runs the delivery on the main thread unless the call was cancelled in the meantime. */
    public void deliver(final Call call, final Runnable delivery) {
        mainHandler.post(() -> {
            if (pending.remove(call) && !call.isCanceled()) delivery.run();
        });
    }
}

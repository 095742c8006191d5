package com.torvelix.droid.api.callback;

import okhttp3.Response;

/**
 * Answer of an API request, on the main thread. T is the BaseResponse type the JSON is read into, taken
 * from the subclass's type argument; the exception of onError is always an ApiException.
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T t);

    public void onError(Response response, Exception e) {
    }
}

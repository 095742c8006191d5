package com.torvelix.droid.api;

/**
 * 接口返回: code 0 is success, any other code an error that msg explains.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T data;
}

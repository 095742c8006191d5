package com.torvelix.droid.api.exception;

/**
 * A failed request: the server's error code and message, or NETWORK when no answer came.
 */
public class ApiException extends Exception {

    public static final int NETWORK = -1;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

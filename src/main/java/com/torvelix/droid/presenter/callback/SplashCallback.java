package com.torvelix.droid.presenter.callback;

/**
 * 启动页: the server check's outcome.
 */
public interface SplashCallback {

    /** The current server answered. */
    void onSplashReady();

    /** The current server did not answer: try the next one, or give up. */
    void showNextItemOrError();
}

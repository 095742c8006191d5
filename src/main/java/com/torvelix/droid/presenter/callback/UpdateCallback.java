package com.torvelix.droid.presenter.callback;

/**
 * 启动页: the session check's outcome; both lead to the main screen.
 */
public interface UpdateCallback {

    /** The server answered: the session is valid, or was invalid and has been cleared. */
    void onSkipToMain();

    /** The server did not answer. */
    void onTimeoutToMain();
}

package com.torvelix.droid.presenter;

import android.app.Activity;

import com.torvelix.droid.module.UIHelper;

/**
 * 跳过: leads to the main screen once the splash is ready, and not before.
 */
public class AgreementHelper {

    private boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void skip(Activity activity) {
        if (ready) {
            UIHelper.goMainPage(activity);
        }
    }
}

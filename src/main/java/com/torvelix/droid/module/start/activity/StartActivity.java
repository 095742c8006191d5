/*
 * Launch screen that needs no intent data: parseIntent accepts unconditionally and the hosted page
 * is a freshly created LauncherFragment.
 */
package com.torvelix.droid.module.start.activity;

import android.os.Bundle;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BasePage;
import com.torvelix.droid.module.start.fragment.LauncherFragment;

/**
 * 启动页
 */
public class StartActivity extends BaseCommonActivity {

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected BasePage createPage() {
        return LauncherFragment.newInstance();
    }
}

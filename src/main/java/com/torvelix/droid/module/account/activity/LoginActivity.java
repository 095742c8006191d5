/*
 * Screen that shows only the login page; since parseIntent always accepts, a fresh start has
 * BaseCommonActivity add a new LoginFragment.
 */
package com.torvelix.droid.module.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BasePage;
import com.torvelix.droid.module.account.fragment.LoginFragment;

/**
 * 登录
 */
public class LoginActivity extends BaseCommonActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Nothing is read from the intent; returning true lets the page be created.
        return true;
    }

    @Override
    protected BasePage createPage() {
        return LoginFragment.newInstance();
    }
}

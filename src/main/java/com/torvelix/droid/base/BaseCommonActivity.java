package com.torvelix.droid.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.mengdie.trademark.R;

/**
 * A screen that shows one page, chosen by createPage() from the intent that parseIntent() read.
 */
public abstract class BaseCommonActivity extends BaseAppActivity {

    protected abstract boolean parseIntent(Bundle savedInstanceState);

    protected abstract BasePage createPage();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (parseIntent(savedInstanceState) && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, createPage()).commit();
        }
    }

    /**
     * Results of what the screen started (the image picker) go to the page on show.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}

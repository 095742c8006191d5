/*
 * Sets the subclass's layout as content, binds its annotated views, then calls the initView hook.
 */
package com.torvelix.droid.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 界面基类: sets getLayoutId() as content, binds its views, then initView().
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because it looks the views up in that content;
        // initView then sees filled fields.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
    }
}

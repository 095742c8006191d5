package com.torvelix.droid.base;

import android.view.View;

/**
 * A page with a title bar (layout_title in its content layout) and, if it has one, a list set up in initList().
 */
public abstract class ToolbarFragment extends AppBaseFragment {

    protected abstract int getContentLayoutId();

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        initList();
    }

    protected void initList() {
    }

    protected void setTitleBar(String title, int colorRes) {
        setupTitle(title, colorRes);
    }

    protected void closePage() {
        goBack();
    }
}

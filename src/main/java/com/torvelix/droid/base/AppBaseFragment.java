package com.torvelix.droid.base;

import android.app.Activity;
import android.content.Context;

/**
 * A page that keeps its activity as context.
 */
public abstract class AppBaseFragment extends BaseFragment {

    protected Activity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }
}

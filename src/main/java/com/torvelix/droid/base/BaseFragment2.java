package com.torvelix.droid.base;

import android.support.v4.app.Fragment;

import com.mengdie.trademark.R;

/**
 * A page that opens further pages in the same screen; back returns to it.
 */
public abstract class BaseFragment2 extends BaseFragment {

    protected void startFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}

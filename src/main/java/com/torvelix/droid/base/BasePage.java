package com.torvelix.droid.base;

import android.support.v4.app.Fragment;

/**
 * A page that BaseCommonActivity shows.
 */
public abstract class BasePage extends Fragment {
}

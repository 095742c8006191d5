/*
 * Binds MainActivity's annotated views and label array from an inflated view tree, and clears them
 * on unbind. Each required lookup throws if the id is missing or the view has another type. unbind
 * may run only once, since a second call finds target null and throws.
 */
package com.torvelix.droid.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFlMainTop = Utils.findRequiredViewAsType(source, R.id.fl_main_top, "field 'mFlMainTop'", FrameLayout.class);
    target.mFtbMainBottom = Utils.findRequiredViewAsType(source, R.id.ftb_main_bottom, "field 'mFtbMainBottom'", FragmentTabHost.class);
    target.mTextviewArray = source.getResources().getStringArray(R.array.main_txt);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the label array stays on the activity.
    target.mFlMainTop = null;
    target.mFtbMainBottom = null;

    this.target = null;
  }
}

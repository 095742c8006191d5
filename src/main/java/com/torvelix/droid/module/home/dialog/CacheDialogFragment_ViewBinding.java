/*
 * Wires the two buttons of CacheDialogFragment, delete-confirm and cancel, to the target's
 * onViewClicked(View), and undoes that wiring in unbind. Both clicks go through
 * DebouncingOnClickListener, which drops a repeat click that comes right after another.
 */
package com.torvelix.droid.module.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class CacheDialogFragment_ViewBinding<T extends CacheDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View viewDeleteOk;

  private View viewCacheCancel;

  @UiThread
  public CacheDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and names the bound method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_delete_ok, "method 'onViewClicked'");
    viewDeleteOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the dialog tell confirm from cancel in a single handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache_cancel, "method 'onViewClicked'");
    viewCacheCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewDeleteOk.setOnClickListener(null);
    viewDeleteOk = null;
    viewCacheCancel.setOnClickListener(null);
    viewCacheCancel = null;

    this.target = null;
  }
}

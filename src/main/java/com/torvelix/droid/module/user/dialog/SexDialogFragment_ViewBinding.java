/*
 * Connects SexDialogFragment's layout to its click handler: the constructor finds the three option
 * views, keeps each in a field and routes their clicks to onViewClicked, and unbind detaches those
 * listeners again. The layout must contain all three ids, and unbind may run only once.
 */
package com.torvelix.droid.module.user.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class SexDialogFragment_ViewBinding<T extends SexDialogFragment> implements Unbinder {
  protected T target;

  private View viewSexMan;

  private View viewSexWoman;

  private View viewSexCancel;

  @UiThread
  public SexDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the bound method in the message;
    // DebouncingOnClickListener drops clicks that follow one another too closely.
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "method 'onViewClicked'");
    viewSexMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "method 'onViewClicked'");
    viewSexWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_cancel, "method 'onViewClicked'");
    viewSexCancel = view;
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
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewSexMan.setOnClickListener(null);
    viewSexMan = null;
    viewSexWoman.setOnClickListener(null);
    viewSexWoman = null;
    viewSexCancel.setOnClickListener(null);
    viewSexCancel = null;

    this.target = null;
  }
}

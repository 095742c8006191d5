/*
 * Binds OneFragment's RecyclerView field and sends debounced taps on the search bar to the
 * no-argument onViewClicked. unbind reverses both and may run only once.
 */
package com.torvelix.droid.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class OneFragment_ViewBinding<T extends OneFragment> implements Unbinder {
  protected T target;

  private View viewOneSearch;

  @UiThread
  public OneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if rv_one_list is missing or is not a RecyclerView, so a layout mismatch fails at
    // bind time.
    target.mRvOneList = Utils.findRequiredViewAsType(source, R.id.rv_one_list, "field 'mRvOneList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_one_search, "method 'onViewClicked'");
    viewOneSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field drops the fragment's reference to the list view after unbinding.
    target.mRvOneList = null;

    viewOneSearch.setOnClickListener(null);
    // The search bar is the only view given a listener, so it is the only one detached.
    viewOneSearch = null;

    this.target = null;
  }
}

/*
 * Binds TwoFragment's list, empty panel and add button, and sends debounced taps on the add button
 * to the no-argument onViewClicked. unbind undoes all of this and may run only once.
 */
package com.torvelix.droid.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class TwoFragment_ViewBinding<T extends TwoFragment> implements Unbinder {
  protected T target;

  private View viewTwoAdd;

  @UiThread
  public TwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvTwoList = Utils.findRequiredViewAsType(source, R.id.rv_two_list, "field 'mRvTwoList'", RecyclerView.class);
    target.mLlTwoNull = Utils.findRequiredViewAsType(source, R.id.ll_two_null, "field 'mLlTwoNull'", LinearLayout.class);
    // The add button is looked up once and serves both as the field and as the click source;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_two_add, "field 'mTvTwoAdd' and method 'onViewClicked'");
    target.mTvTwoAdd = Utils.castView(view, R.id.tv_two_add, "field 'mTvTwoAdd'", TextView.class);
    viewTwoAdd = view;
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
    // A second unbind throws here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRvTwoList = null;
    target.mLlTwoNull = null;
    target.mTvTwoAdd = null;

    // Only the add button has a listener, so it is the only view detached.
    viewTwoAdd.setOnClickListener(null);
    viewTwoAdd = null;

    this.target = null;
  }
}

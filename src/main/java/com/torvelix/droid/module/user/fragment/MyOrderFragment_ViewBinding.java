/*
 * ButterKnife binding for MyOrderFragment. It looks up the RecyclerView and the no-data TextView
 * by id and assigns them to the fragment's fields. unbind nulls both fields, and a second unbind
 * throws.
 */
package com.torvelix.droid.module.user.fragment;

import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.rvList = null;
    target.no_data = null;
  }
}

/*
 * ButterKnife binding for MoreFragment. It assigns the version TextView and sends clicks on the
 * quit view to onViewClicked with the clicked view. unbind clears the field and removes the
 * listener.
 */
package com.torvelix.droid.module.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  private View quitView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    // The quit view is found by id only, without being stored on the fragment; it is kept here
    // just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.quit, "method 'onViewClicked'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionCode = null;

    quitView.setOnClickListener(null);
    quitView = null;
  }
}

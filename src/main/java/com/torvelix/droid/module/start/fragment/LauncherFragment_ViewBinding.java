/*
 * ButterKnife binding for LauncherFragment. It finds the skip TextView, stores it in tvSkip, and
 * routes its clicks to onViewClicked. unbind removes both the field and the listener.
 */
package com.torvelix.droid.module.start.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class LauncherFragment_ViewBinding implements Unbinder {
  private LauncherFragment target;

  private View skipView;

  public LauncherFragment_ViewBinding(final LauncherFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on skip does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LauncherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;

    // The listener holds the fragment as target, so it is removed here as well as nulling the
    // field.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

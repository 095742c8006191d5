/*
 * Binds UserInfoFragment's layout: the constructor fills the fragment's three value TextViews and
 * attaches debouncing click listeners on the three rows that forward to onViewClicked, and unbind
 * reverses both. The fragment fields it writes have package access, so this class has to stay in
 * the fragment's package.
 */
package com.torvelix.droid.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  protected T target;

  private View viewInfoName;

  private View viewInfoSign;

  private View viewInfoSex;

  @UiThread
  public UserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, so a
    // layout change shows up at bind time.
    target.mTvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'mTvInfoName'", TextView.class);
    target.mTvInfoSign = Utils.findRequiredViewAsType(source, R.id.tv_info_sign, "field 'mTvInfoSign'", TextView.class);
    target.mTvInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'mTvInfoSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_name, "method 'onViewClicked'");
    viewInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_sign, "method 'onViewClicked'");
    viewInfoSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_sex, "method 'onViewClicked'");
    viewInfoSex = view;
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
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment's fields are nulled so it no longer holds the unbound views.
    target.mTvInfoName = null;
    target.mTvInfoSign = null;
    target.mTvInfoSex = null;

    viewInfoName.setOnClickListener(null);
    viewInfoName = null;
    viewInfoSign.setOnClickListener(null);
    viewInfoSign = null;
    viewInfoSex.setOnClickListener(null);
    viewInfoSex = null;

    this.target = null;
  }
}

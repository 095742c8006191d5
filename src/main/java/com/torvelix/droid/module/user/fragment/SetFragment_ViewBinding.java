/*
 * Connects a SetFragment to its layout. The cache-size TextView goes into the fragment's field,
 * and five row containers get debouncing click listeners that all call onViewClicked(View). Each
 * listener view is kept in a private field so unbind() can remove its listener. unbind() clears
 * the field, detaches every listener and drops the target, and calling it twice throws.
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

public class SetFragment_ViewBinding<T extends SetFragment> implements Unbinder {
  /**
   * Null after unbind(). The guard in unbind() reads it to reject a second call.
   */
  protected T target;

  private View viewSetGrade;

  private View viewSetShare;

  private View viewSetFeedback;

  private View viewSetAbout;

  private View viewProfileCache;

  @UiThread
  public SetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the quoted field, if tv_profile_cache is missing or is not a
    // TextView.
    target.mTvProfileCache = Utils.findRequiredViewAsType(source, R.id.tv_profile_cache, "field 'mTvProfileCache'", TextView.class);
    // Click-only rows are found with findRequiredView and never cast, since only their listener
    // matters. Their ids match those listed in SetFragment's switch.
    view = Utils.findRequiredView(source, R.id.rl_set_grade, "method 'onViewClicked'");
    viewSetGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_share, "method 'onViewClicked'");
    viewSetShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_feedback, "method 'onViewClicked'");
    viewSetFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_about, "method 'onViewClicked'");
    viewSetAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_cache, "method 'onViewClicked'");
    viewProfileCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvProfileCache = null;

    // Removing each listener before dropping the view keeps the rows from holding the listener,
    // and through it the fragment, reachable.
    viewSetGrade.setOnClickListener(null);
    viewSetGrade = null;
    viewSetShare.setOnClickListener(null);
    viewSetShare = null;
    viewSetFeedback.setOnClickListener(null);
    viewSetFeedback = null;
    viewSetAbout.setOnClickListener(null);
    viewSetAbout = null;
    viewProfileCache.setOnClickListener(null);
    viewProfileCache = null;

    this.target = null;
  }
}

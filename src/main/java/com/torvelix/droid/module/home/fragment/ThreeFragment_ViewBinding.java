/*
 * Connects ThreeFragment's four views to its fields and sends debounced clicks from six menu rows
 * to onViewClicked(View), which tells the rows apart by id. unbind clears the four fields,
 * detaches all six listeners and then nulls target, so a second call throws.
 */
package com.torvelix.droid.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class ThreeFragment_ViewBinding<T extends ThreeFragment> implements Unbinder {
  protected T target;

  /**
   * One field per clickable row, each held only so unbind can remove its listener.
   */
  private View viewThreeLogin;

  private View viewThreeInfo;

  private View viewThreeAccount;

  private View viewThreeSet;

  private View viewThreeAbout;

  private View viewThreeCache;

  @UiThread
  public ThreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // fails at bind time and not at first use.
    target.mTvLoginSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'mTvLoginSubmit'", TextView.class);
    target.mTvThreeName = Utils.findRequiredViewAsType(source, R.id.tv_three_name, "field 'mTvThreeName'", TextView.class);
    target.mLlThreeName = Utils.findRequiredViewAsType(source, R.id.ll_three_name, "field 'mLlThreeName'", LinearLayout.class);
    target.mTvThreeCache = Utils.findRequiredViewAsType(source, R.id.tv_three_cache, "field 'mTvThreeCache'", TextView.class);
    // This id must match the one in the fragment's @OnClick list and its switch, or the row's
    // clicks fall through the switch without effect.
    view = Utils.findRequiredView(source, R.id.ll_threee_login, "method 'onViewClicked'");
    viewThreeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve all six rows.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_info, "method 'onViewClicked'");
    viewThreeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_account, "method 'onViewClicked'");
    viewThreeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_set, "method 'onViewClicked'");
    viewThreeSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_about, "method 'onViewClicked'");
    viewThreeAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_cache, "method 'onViewClicked'");
    viewThreeCache = view;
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
    // Checked before anything is cleared, so a repeated call throws without changing state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvLoginSubmit = null;
    target.mTvThreeName = null;
    target.mLlThreeName = null;
    target.mTvThreeCache = null;

    // Listeners are removed from the views themselves; nulling the fields alone would leave them
    // attached to the views and holding the target.
    viewThreeLogin.setOnClickListener(null);
    viewThreeLogin = null;
    viewThreeInfo.setOnClickListener(null);
    viewThreeInfo = null;
    viewThreeAccount.setOnClickListener(null);
    viewThreeAccount = null;
    viewThreeSet.setOnClickListener(null);
    viewThreeSet = null;
    viewThreeAbout.setOnClickListener(null);
    viewThreeAbout = null;
    viewThreeCache.setOnClickListener(null);
    viewThreeCache = null;

    this.target = null;
  }
}

/*
 * Wires SearchFragment's view fields and click handling for one inflated view. The constructor
 * finds each id in source, stores the views in the fragment's fields, and routes three clickable
 * views to the fragment's onViewClicked. unbind nulls those fields and removes the listeners. The
 * fragment must keep this object, because unbind can run only once.
 */
package com.torvelix.droid.module.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove the listener it was given.
   */
  private View viewSearchDelete;

  private View viewSearchClear;

  private View viewSearchCancel;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required id that is missing from source makes the lookup throw, naming the quoted field in
    // the message.
    target.mEtSearchName = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'mEtSearchName'", EditText.class);
    // The delete icon is both a field and a click source, so it is found once as a View, then cast
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_search_delete, "field 'mIvDelete'", ImageView.class);
    viewSearchDelete = view;
    // DebouncingOnClickListener drops clicks that follow too closely. All three listeners call the
    // same onViewClicked, so the passed view p0 is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear-history row gets the same wiring as the delete icon: a cast field plus a debounced
    // click.
    view = Utils.findRequiredView(source, R.id.rl_search_delete, "field 'mRlSearchDelete' and method 'onViewClicked'");
    target.mRlSearchDelete = Utils.castView(view, R.id.rl_search_delete, "field 'mRlSearchDelete'", RelativeLayout.class);
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlSearchTitle = Utils.findRequiredViewAsType(source, R.id.rl_search_title, "field 'mRlSearchTitle'", RelativeLayout.class);
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'mRvSearchHistory'", RecyclerView.class);
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mLlSearchResult'", LinearLayout.class);
    target.mLlSearchNull = Utils.findRequiredViewAsType(source, R.id.ll_search_null, "field 'mLlSearchNull'", LinearLayout.class);
    target.mLlSearchOne = Utils.findRequiredViewAsType(source, R.id.ll_search_one, "field 'mLlSearchOne'", LinearLayout.class);
    target.mLlNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'mLlNoNetwork'", LinearLayout.class);
    // The cancel text has no field; only its click is wired, and it is still kept for removal.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    viewSearchCancel = view;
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
    // A second unbind throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEtSearchName = null;
    target.mIvDelete = null;
    target.mRlSearchDelete = null;
    target.mRlSearchTitle = null;
    target.mRvSearchHistory = null;
    target.mLlSearchHistory = null;
    target.mRvSearchResult = null;
    target.mLlSearchResult = null;
    target.mLlSearchNull = null;
    target.mLlSearchOne = null;
    target.mLlNoNetwork = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // it after unbind.
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;

    this.target = null;
  }
}

/*
 * Connects DetailFragment's annotated fields to views in the inflated layout and routes clicks on
 * three views to onViewClicked. The constructor looks up each view by id, throwing if one is
 * missing or of the wrong type, and reads the detail_txt titles from resources. It keeps the three
 * clickable views in its own fields so that unbind can detach their listeners, clear every view
 * field on the target, and drop the target. A second unbind throws because target is then null.
 */
package com.torvelix.droid.module.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.mengdie.trademark.R;

public class DetailFragment_ViewBinding<T extends DetailFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here because the target has no fields for the back and collect
   * containers, which are bound only for clicks.
   */
  private View loginView;

  private View backView;

  private View collectView;

  @UiThread
  public DetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvDetailCollect = Utils.findRequiredViewAsType(source, R.id.iv_detail_collect, "field 'mIvDetailCollect'", ImageView.class);
    target.mIvMarkPic = Utils.findRequiredViewAsType(source, R.id.iv_mark_pic, "field 'mIvMarkPic'", ImageView.class);
    target.mTvMarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_mark_title, "field 'mTvMarkTitle'", TextView.class);
    target.mTvMarkNum = Utils.findRequiredViewAsType(source, R.id.tv_mark_num, "field 'mTvMarkNum'", TextView.class);
    target.mTvMarkAddress = Utils.findRequiredViewAsType(source, R.id.tv_mark_address, "field 'mTvMarkAddress'", TextView.class);
    // tv_detail_login is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_detail_login, "field 'mTvDetailLogin' and method 'onViewClicked'");
    target.mTvDetailLogin = Utils.castView(view, R.id.tv_detail_login, "field 'mTvDetailLogin'", TextView.class);
    loginView = view;
    // The debouncing listener drops further clicks, on any view that uses it, until the main
    // thread runs the re-enable it posts, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDetailProgress = Utils.findRequiredViewAsType(source, R.id.tv_detail_progress, "field 'mTvDetailProgress'", TextView.class);
    target.mCtlDetailTab = Utils.findRequiredViewAsType(source, R.id.ctl_detail_tab, "field 'mCtlDetailTab'", CommonTabLayout.class);
    target.mVpDetailBottom = Utils.findRequiredViewAsType(source, R.id.vp_detail_bottom, "field 'mVpDetailBottom'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_detail_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the string array is read from resources here; unbind leaves it set on the target.
    target.mTitles = source.getResources().getStringArray(R.array.detail_txt);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvDetailCollect = null;
    target.mIvMarkPic = null;
    target.mTvMarkTitle = null;
    target.mTvMarkNum = null;
    target.mTvMarkAddress = null;
    target.mTvDetailLogin = null;
    target.mTvDetailProgress = null;
    target.mCtlDetailTab = null;
    target.mVpDetailBottom = null;

    // Removing the listeners drops their references to the target, so the view tree no longer
    // holds the fragment after unbind.
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;

    this.target = null;
  }
}

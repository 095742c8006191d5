/*
 * Wires a FeedBackFragment to its inflated layout. The constructor looks up each required view in
 * source, stores ten of them in the fragment's fields, and routes clicks from five views to the
 * fragment's single onViewClicked(View) handler through debouncing listeners. The views that carry
 * listeners are also kept in private fields so that unbind() can detach them. The constructor must
 * run before unbind(), and unbind() may run only once per binding: a second call throws because
 * target is already null.
 */
package com.torvelix.droid.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared last in unbind(), which
   * uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener placed on this view. The four view fields
   * below serve the same purpose.
   */
  private View viewAddPic;

  private View viewFeedbackSubmit;

  private View viewFeedbackOne;

  private View viewFeedbackTwo;

  private View viewFeedbackThree;

  @UiThread
  public FeedBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the quoted field, if the id is missing from source or the view
    // has another type, so a layout change shows up here rather than as a later null.
    target.mIvFeedbackOne = Utils.findRequiredViewAsType(source, R.id.iv_feedback_one, "field 'mIvFeedbackOne'", ImageView.class);
    target.mIvFeedbackTwo = Utils.findRequiredViewAsType(source, R.id.iv_feedback_two, "field 'mIvFeedbackTwo'", ImageView.class);
    target.mIvFeedbackThree = Utils.findRequiredViewAsType(source, R.id.iv_feedback_three, "field 'mIvFeedbackThree'", ImageView.class);
    target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
    target.mTvFeedbackNum = Utils.findRequiredViewAsType(source, R.id.tv_feedback_num, "field 'mTvFeedbackNum'", TextView.class);
    target.mTvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'mTvPicNum'", TextView.class);
    target.mRvFeedbackPic = Utils.findRequiredViewAsType(source, R.id.rv_feedback_pic, "field 'mRvFeedbackPic'", RecyclerView.class);
    // The add-picture view is both a field and a click source. It is found once, cast for the
    // field, then given a listener, and the description names both uses for any error.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic' and method 'onViewClicked'");
    target.mIvAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'mIvAddPic'", ImageView.class);
    viewAddPic = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell the sources
    // apart by view id. The debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtFeedbackContact = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'mEtFeedbackContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback_submit, "field 'mTvFeedbackSubmit' and method 'onViewClicked'");
    target.mTvFeedbackSubmit = Utils.castView(view, R.id.tv_feedback_submit, "field 'mTvFeedbackSubmit'", TextView.class);
    viewFeedbackSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three rl_feedbac_* containers are click-only: no fragment field is assigned, and each
    // view is held here just for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_feedbac_one, "method 'onViewClicked'");
    viewFeedbackOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedbac_two, "method 'onViewClicked'");
    viewFeedbackTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedbac_three, "method 'onViewClicked'");
    viewFeedbackThree = view;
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
    // Rejects a second unbind(). Without this check, the listener views below would already be
    // null and dereferencing them would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvFeedbackOne = null;
    target.mIvFeedbackTwo = null;
    target.mIvFeedbackThree = null;
    target.mEtFeedbackContent = null;
    target.mTvFeedbackNum = null;
    target.mTvPicNum = null;
    target.mRvFeedbackPic = null;
    target.mIvAddPic = null;
    target.mEtFeedbackContact = null;
    target.mTvFeedbackSubmit = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the anonymous listener, which captures the fragment.
    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewFeedbackSubmit.setOnClickListener(null);
    viewFeedbackSubmit = null;
    viewFeedbackOne.setOnClickListener(null);
    viewFeedbackOne = null;
    viewFeedbackTwo.setOnClickListener(null);
    viewFeedbackTwo = null;
    viewFeedbackThree.setOnClickListener(null);
    viewFeedbackThree = null;

    // Cleared last, which marks the binding as spent for the guard above.
    this.target = null;
  }
}

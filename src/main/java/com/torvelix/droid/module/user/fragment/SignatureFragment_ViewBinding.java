/*
 * Binds the signature edit box and its character counter into a SignatureFragment, and nulls both
 * in unbind(). A second unbind() throws because the first call cleared the target.
 */
package com.torvelix.droid.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class SignatureFragment_ViewBinding<T extends SignatureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SignatureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the quoted field, if its id is missing or the view
    // has the wrong type.
    target.mEtSignModify = Utils.findRequiredViewAsType(source, R.id.et_sign_modify, "field 'mEtSignModify'", EditText.class);
    target.mTvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'mTvSignNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEtSignModify = null;
    target.mTvSignNum = null;

    this.target = null;
  }
}

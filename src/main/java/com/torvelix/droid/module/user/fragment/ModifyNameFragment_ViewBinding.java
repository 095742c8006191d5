/*
 * Binds the nickname edit box of a ModifyNameFragment in the constructor and clears it in
 * unbind(). unbind() may run only once, because the null target left by the first call makes a
 * second call throw.
 */
package com.torvelix.droid.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class ModifyNameFragment_ViewBinding<T extends ModifyNameFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyNameFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if et_name_modify is missing or is not an EditText.
    target.mEtNameModify = Utils.findRequiredViewAsType(source, R.id.et_name_modify, "field 'mEtNameModify'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEtNameModify = null;

    this.target = null;
  }
}

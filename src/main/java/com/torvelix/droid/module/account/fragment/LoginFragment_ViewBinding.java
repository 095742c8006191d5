/*
 * Wires LoginFragment to its layout by looking up each view by id and routing clicks on seven
 * views to the fragment's onViewClicked. Each lookup fails with a message naming the field or
 * method when the id is missing or of the wrong type. Clickable views are kept in private fields
 * so that unbind can remove their listeners. unbind also nulls the fragment's view fields and may
 * run only once.
 */
package com.torvelix.droid.module.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelix.droid.widget.ButtonTimer;
import com.mengdie.trademark.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind, and then used to detect a second unbind call.
   */
  protected T target;

  /**
   * Clickable views are held here only so that unbind can detach their listeners. The close,
   * WeChat, QQ and agreement views have no field in the fragment.
   */
  private View viewLoginVerify;

  private View viewLoginCode;

  private View viewLoginSubmit;

  private View viewLoginClose;

  private View viewLoginWechat;

  private View viewLoginQq;

  private View viewLoginXy;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    // The view is fetched untyped first, so the same reference can be both cast into the fragment
    // field and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_login_verify, "field 'mIvLoginVerify' and method 'onViewClicked'");
    target.mIvLoginVerify = Utils.castView(view, R.id.iv_login_verify, "field 'mIvLoginVerify'", ImageView.class);
    viewLoginVerify = view;
    // The debouncing listener filters rapid repeat clicks across all bound views before forwarding
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method, which tells the views apart by switching on
        // the view id.
        target.onViewClicked(v);
      }
    });
    target.mEtLoginVerify = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'mEtLoginVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login_code, "field 'mBtLoginCode' and method 'onViewClicked'");
    target.mBtLoginCode = Utils.castView(view, R.id.bt_login_code, "field 'mBtLoginCode'", ButtonTimer.class);
    viewLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "field 'mTvLoginSubmit' and method 'onViewClicked'");
    target.mTvLoginSubmit = Utils.castView(view, R.id.tv_login_submit, "field 'mTvLoginSubmit'", TextView.class);
    viewLoginSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only; the fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_login_close, "method 'onViewClicked'");
    viewLoginClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'onViewClicked'");
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onViewClicked'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_xy, "method 'onViewClicked'");
    viewLoginXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.mEtLoginPhone = null;
    target.mIvLoginVerify = null;
    target.mEtLoginVerify = null;
    target.mBtLoginCode = null;
    target.mEtLoginCode = null;
    target.mTvLoginSubmit = null;

    // Detaching each listener matters because the anonymous listeners capture the fragment;
    // without this, the views would keep it reachable.
    viewLoginVerify.setOnClickListener(null);
    viewLoginVerify = null;
    viewLoginCode.setOnClickListener(null);
    viewLoginCode = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
    viewLoginClose.setOnClickListener(null);
    viewLoginClose = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginXy.setOnClickListener(null);
    viewLoginXy = null;

    this.target = null;
  }
}

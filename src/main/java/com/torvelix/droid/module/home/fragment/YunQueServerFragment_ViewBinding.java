/*
 * ButterKnife view binding for YunQueServerFragment: the constructor finds the required WebView by
 * id in the given root view and stores it on the fragment, and unbind later clears that reference.
 */
package com.torvelix.droid.module.home.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class YunQueServerFragment_ViewBinding implements Unbinder {
  private YunQueServerFragment target;

  public YunQueServerFragment_ViewBinding(YunQueServerFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    YunQueServerFragment target = this.target;
    // unbind may run only once per binding, because the target is nulled straight after this check
    // and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}

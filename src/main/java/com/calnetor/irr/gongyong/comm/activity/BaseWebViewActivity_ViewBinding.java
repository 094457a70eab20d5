/*
 * Binds BaseWebViewActivity's mWebView to the cwv_webview view, found under the activity's decor
 * view or under a given root, and unbind clears it again. findRequiredViewAsType throws an
 * exception naming the field if the view is missing or of another type. A second unbind throws
 * IllegalStateException.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CWebView;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.cwv_webview, "field 'mWebView'", CWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

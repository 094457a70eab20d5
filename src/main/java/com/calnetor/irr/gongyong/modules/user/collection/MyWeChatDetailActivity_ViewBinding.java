/*
 * Binds a MyWeChatDetailActivity's single WebView, found by id wv_webview under the window's decor
 * view, to its mVWebView field. That field is cleared on unbind, which may run only once.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MyWeChatDetailActivity_ViewBinding implements Unbinder {
  private MyWeChatDetailActivity target;

  @UiThread
  public MyWeChatDetailActivity_ViewBinding(MyWeChatDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWeChatDetailActivity_ViewBinding(MyWeChatDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks wv_webview or if that view is not a WebView.
    target.mVWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'mVWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWeChatDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVWebView = null;
  }
}

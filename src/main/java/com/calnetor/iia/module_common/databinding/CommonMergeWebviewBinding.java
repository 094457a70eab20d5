/*
 * Gives typed access to a layout whose root is itself a BaseWebView, so getRoot and commonWebview
 * hold the same instance. Inflating creates that root, optionally attaches it to parent, and
 * passes it to bind.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.webview.BaseWebView;

public final class CommonMergeWebviewBinding implements ViewBinding {
  @NonNull
  private final BaseWebView rootView;

  @NonNull
  public final BaseWebView commonWebview;

  private CommonMergeWebviewBinding(@NonNull BaseWebView rootView,
      @NonNull BaseWebView commonWebview) {
    this.rootView = rootView;
    this.commonWebview = commonWebview;
  }

  @Override
  @NonNull
  public BaseWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so it happens once; callers setting attachToParent must
    // pass a real parent.
    View root = inflater.inflate(R.layout.common_merge_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeWebviewBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the web view directly; a root of another class fails this cast.
    BaseWebView commonWebview = (BaseWebView) rootView;

    return new CommonMergeWebviewBinding((BaseWebView) rootView, commonWebview);
  }
}

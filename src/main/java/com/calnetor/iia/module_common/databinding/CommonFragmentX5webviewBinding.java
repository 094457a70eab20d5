/*
 * Wraps the common_fragment_x5webview layout, whose root is a FrameLayout, and exposes a
 * StatusView and a BaseX5WebView found by ID, plus the root itself again as flWebviewContainer.
 * Both inflate overloads lead into bind, which resolves the children and builds the immutable
 * holder, so bind creates every instance. If a child is missing, bind throws NullPointerException
 * naming that ID; if the root is not a FrameLayout, the cast throws ClassCastException.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;

public final class CommonFragmentX5webviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final BaseX5WebView commonWebview;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout flWebviewContainer;

  private CommonFragmentX5webviewBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull BaseX5WebView commonWebview,
      @NonNull FrameLayout flWebviewContainer) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonWebview = commonWebview;
    this.flWebviewContainer = flWebviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply parent-based layout params without
    // adding the view. Attaching is done just below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_fragment_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentX5webviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_webview;
      BaseX5WebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      FrameLayout flWebviewContainer = (FrameLayout) rootView;

      return new CommonFragmentX5webviewBinding((FrameLayout) rootView, commonStatusView,
          commonWebview, flWebviewContainer);
    }
    // id still holds the last ID assigned before the break, which is the first lookup that
    // returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

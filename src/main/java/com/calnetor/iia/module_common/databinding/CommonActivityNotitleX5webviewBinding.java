/*
 * View binding for the untitled X5 web view screen. inflate builds the layout with a
 * ConstraintLayout root, and bind finds the fragment container, status view and web view by ID,
 * then exposes the root a second time as flWebviewContainer. bind throws with the resource name of
 * the first missing child, checked in that order.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;

/**
 * 无标题
 */
public final class CommonActivityNotitleX5webviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView commonFragmentContainer;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final BaseX5WebView commonWebview;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout flWebviewContainer;

  /**
   * Only bind calls this, after all lookups have succeeded.
   */
  private CommonActivityNotitleX5webviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView commonFragmentContainer,
      @NonNull StatusView commonStatusView, @NonNull BaseX5WebView commonWebview,
      @NonNull ConstraintLayout flWebviewContainer) {
    this.rootView = rootView;
    this.commonFragmentContainer = commonFragmentContainer;
    this.commonStatusView = commonStatusView;
    this.commonWebview = commonWebview;
    this.flWebviewContainer = flWebviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityNotitleX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityNotitleX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, the parent must be non-null, since the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.common_activity_notitle_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityNotitleX5webviewBinding bind(@NonNull View rootView) {
    // On the first missing child, its ID is reported after the labeled block.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: a layout lacking both
      // the status view and the web view reports common_status_view.
      id = R.id.common_fragment_container;
      FragmentContainerView commonFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonFragmentContainer == null) {
        break missingId;
      }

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

      // The container is the root layout itself.
      ConstraintLayout flWebviewContainer = (ConstraintLayout) rootView;

      // Passes the same ConstraintLayout as both the root and the container.
      return new CommonActivityNotitleX5webviewBinding((ConstraintLayout) rootView,
          commonFragmentContainer, commonStatusView, commonWebview, flWebviewContainer);
    }
    // Only reached through break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

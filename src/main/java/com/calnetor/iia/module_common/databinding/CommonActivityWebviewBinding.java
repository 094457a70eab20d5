/*
 * View binding for the plain web view screen: inflate builds a LinearLayout root, and bind finds
 * the status view and the web view container frame by ID, returning both with the root or throwing
 * with the resource name of the first one missing.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.statusview.StatusView;

public final class CommonActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  /**
   * Found as its own child by fl_webview_container, unlike the untitled X5 binding, where the
   * container is the root itself.
   */
  @NonNull
  public final FrameLayout flWebviewContainer;

  private CommonActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull FrameLayout flWebviewContainer) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.flWebviewContainer = flWebviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, which the root is added to directly.
    View root = inflater.inflate(R.layout.common_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebviewBinding bind(@NonNull View rootView) {
    // On the first missing child, its ID is reported after the labeled block.
    int id;
    missingId: {
      // The status view is checked first, so when both are missing the message names
      // common_status_view.
      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      // The cast fails if the layout root isn't a LinearLayout.
      return new CommonActivityWebviewBinding((LinearLayout) rootView, commonStatusView,
          flWebviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the webview layout, whose root is a ConstraintLayout, to four typed child views. The two
 * inflate overloads lead to bind, which looks up each child by id in a fixed order. bind throws
 * with the first missing id instead of returning an incomplete object.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.balance.R;

public final class BalanceHideBarWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final BaseX5WebView commonWebview;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final View titleBarArea;

  /**
   * Only bind calls this. It stores the references without checking them, because bind has already
   * rejected any null.
   */
  private BalanceHideBarWebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull BaseX5WebView commonWebview,
      @NonNull FrameLayout flWebviewContainer, @NonNull View titleBarArea) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonWebview = commonWebview;
    this.flWebviewContainer = flWebviewContainer;
    this.titleBarArea = titleBarArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceHideBarWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceHideBarWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, not by the inflater; if attachToParent is
    // true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.balance_hide_bar_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceHideBarWebviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block with id set to the missing view's id, skipping
    // the constructor call.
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

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_area;
      View titleBarArea = ViewBindings.findChildViewById(rootView, id);
      if (titleBarArea == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new BalanceHideBarWebviewLayoutBinding((ConstraintLayout) rootView, commonStatusView,
          commonWebview, flWebviewContainer, titleBarArea);
    }
    // The id is resolved to its resource name so the exception identifies the missing view, for
    // example one ending in id/title_bar_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

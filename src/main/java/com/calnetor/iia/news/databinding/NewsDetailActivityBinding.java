/*
 * Binds the detail screen layout: a title bar, a web view, a frame container, a status view and a
 * divider, all found under a ConstraintLayout root. Either inflate builds the tree from its layout
 * and passes the root to bind. bind resolves the five children by id in order and returns a
 * binding whose fields all hold found views, or else throws a NullPointerException naming the
 * first id not found. The fields are public and final, so callers reach the views directly and
 * cannot replace them after bind.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.news.R;

public final class NewsDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  /**
   * commonWebview and flWebviewContainer are separate lookups in the root's subtree, and bind does
   * not check how they are nested.
   */
  @NonNull
  public final BaseX5WebView commonWebview;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final View viewDivider;

  private NewsDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull DYTitleBar commonTitleBar,
      @NonNull BaseX5WebView commonWebview, @NonNull FrameLayout flWebviewContainer,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.commonWebview = commonWebview;
    this.flWebviewContainer = flWebviewContainer;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the detail root itself is returned, with layout params taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.news_detail_activity, parent, false);
    // A non-null parent is required here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_status_view;
      // The order is common_status_view, common_title_bar, common_webview, fl_webview_container,
      // view_divider, and the exception names whichever of these first returns null.
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type fails with a
      // ClassCastException, not the missing-id message.
      return new NewsDetailActivityBinding((ConstraintLayout) rootView, commonStatusView,
          commonTitleBar, commonWebview, flWebviewContainer, viewDivider);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the announce_kechuang_financail_detail_activity layout: a LinearLayout root, a StatusView,
 * a DYTitleBar, a BaseX5WebView and a FrameLayout. bind looks up the four children in order and
 * throws a NullPointerException naming the first absent id. The root is then reused as llContent,
 * so getRoot and llContent return the same LinearLayout. Both inflate methods end in bind.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;

public final class AnnounceKechuangFinancailDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final BaseX5WebView commonWebview;

  @NonNull
  public final FrameLayout flWebviewContainer;

  /**
   * Set from the root itself in bind, not from a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llContent;

  private AnnounceKechuangFinancailDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull DYTitleBar commonTitleBar,
      @NonNull BaseX5WebView commonWebview, @NonNull FrameLayout flWebviewContainer,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.commonWebview = commonWebview;
    this.flWebviewContainer = flWebviewContainer;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceKechuangFinancailDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceKechuangFinancailDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so that the view returned is the layout's own root, which bind
    // casts to LinearLayout. Attaching happens only through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.announce_kechuang_financail_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceKechuangFinancailDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Lookup order is status view, title bar, web view, then fl_webview_container. If
    // common_webview and fl_webview_container were both absent, only common_webview would be
    // reported.
    missingId: {
      id = R.id.common_status_view;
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
      // The local is typed BaseX5WebView, so a view of another class under common_webview throws
      // ClassCastException on assignment rather than the missing-id error.
      BaseX5WebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      // Done after the lookups but before construction; the root has no id check, so it can never
      // be the id reported below.
      LinearLayout llContent = (LinearLayout) rootView;

      return new AnnounceKechuangFinancailDetailActivityBinding((LinearLayout) rootView,
          commonStatusView, commonTitleBar, commonWebview, flWebviewContainer, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the balance_sun_kong_stock_trade_activity layout under a ConstraintLayout
 * root. This includes the custom types SunKongStockStatusView, DYTitleBar and BaseX5WebView
 * alongside plain layouts and text views. Inflate builds the tree and passes its root to bind.
 * Bind resolves each required id in order, so the constructor only ever receives found views. A
 * missing id ends binding with a NullPointerException naming it.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.thirdpaird.shgsec.stocktrade.SunKongStockStatusView;

/**
 * Each binding instance belongs to one inflated tree, and its fields keep pointing at those views
 * for its whole life.
 */
public final class BalanceSunKongStockTradeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SunKongStockStatusView commonStatusView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final BaseX5WebView commonWebview;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final RelativeLayout llSyncStockLoadingContainer;

  @NonNull
  public final LinearLayout llSyncStockToastContainer;

  @NonNull
  public final AppCompatTextView tvSyncSelfStock;

  @NonNull
  public final AppCompatTextView tvSyncTockCount;

  private BalanceSunKongStockTradeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SunKongStockStatusView commonStatusView, @NonNull DYTitleBar commonTitleBar,
      @NonNull BaseX5WebView commonWebview, @NonNull FrameLayout flWebviewContainer,
      @NonNull RelativeLayout llSyncStockLoadingContainer,
      @NonNull LinearLayout llSyncStockToastContainer, @NonNull AppCompatTextView tvSyncSelfStock,
      @NonNull AppCompatTextView tvSyncTockCount) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.commonWebview = commonWebview;
    this.flWebviewContainer = flWebviewContainer;
    this.llSyncStockLoadingContainer = llSyncStockLoadingContainer;
    this.llSyncStockToastContainer = llSyncStockToastContainer;
    this.tvSyncSelfStock = tvSyncSelfStock;
    this.tvSyncTockCount = tvSyncTockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, suitable for passing to setContentView.
    return rootView;
  }

  @NonNull
  public static BalanceSunKongStockTradeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and carries no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceSunKongStockTradeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params; the inflater is told not to attach
    // it.
    View root = inflater.inflate(R.layout.balance_sun_kong_stock_trade_activity, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceSunKongStockTradeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip to the error path with id still naming the
    // missing view.
    missingId: {
      id = R.id.common_status_view;
      // The result is assigned to SunKongStockStatusView, so a view with this id but another class
      // fails with ClassCastException instead of the missing-id error.
      SunKongStockStatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.common_webview;
      // Same check for the web view: the view with this id must be a BaseX5WebView or the
      // assignment throws.
      BaseX5WebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      id = R.id.ll_sync_stock_loading_container;
      RelativeLayout llSyncStockLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSyncStockLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_sync_stock_toast_container;
      LinearLayout llSyncStockToastContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSyncStockToastContainer == null) {
        break missingId;
      }

      id = R.id.tv_sync_self_stock;
      AppCompatTextView tvSyncSelfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncSelfStock == null) {
        break missingId;
      }

      id = R.id.tv_sync_tock_count;
      AppCompatTextView tvSyncTockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTockCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new BalanceSunKongStockTradeActivityBinding((ConstraintLayout) rootView,
          commonStatusView, commonTitleBar, commonWebview, flWebviewContainer,
          llSyncStockLoadingContainer, llSyncStockToastContainer, tvSyncSelfStock,
          tvSyncTockCount);
    }
    // Reached only when a lookup broke out of the block. The numeric id is turned into its full
    // resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stockmarket_stockdetail_bottom_trade_webview_layout layout, whose ConstraintLayout
 * root must hold a StatusView and a BaseX5WebView. inflate creates the tree and hands it to bind,
 * which resolves both children by id. The binding keeps them as public final fields for callers.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketStockdetailBottomTradeWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final BaseX5WebView commonWebview;

  /**
   * Refers to the root ConstraintLayout itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout flWebviewContainer;

  private StockmarketStockdetailBottomTradeWebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull BaseX5WebView commonWebview,
      @NonNull ConstraintLayout flWebviewContainer) {
    this.rootView = rootView;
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
  public static StockmarketStockdetailBottomTradeWebviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketStockdetailBottomTradeWebviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps LayoutParams suited to the parent on the
    // root and still returns the root. addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.stockmarket_stockdetail_bottom_trade_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketStockdetailBottomTradeWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent child, and id then names that child
    // in the exception. For example, if common_status_view is found but common_webview is missing,
    // the message reports common_webview.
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

      // The root is cast instead of being found by id, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout flWebviewContainer = (ConstraintLayout) rootView;

      return new StockmarketStockdetailBottomTradeWebviewLayoutBinding((ConstraintLayout) rootView,
          commonStatusView, commonWebview, flWebviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated stockmarket_popup_stock_history layout, whose constraint layout root holds
 * one required RecyclerView. Both inflate overloads build the tree and end in bind, which is also
 * usable on its own with an already inflated view. bind returns the binding if the list is found
 * and throws with its resource name if it is not.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockmarketPopupStockHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stockmarketRvStockHistory;

  private StockmarketPopupStockHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stockmarketRvStockHistory) {
    this.rootView = rootView;
    this.stockmarketRvStockHistory = stockmarketRvStockHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketPopupStockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketPopupStockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.stockmarket_popup_stock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketPopupStockHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.stockmarket_rv_stock_history;
      RecyclerView stockmarketRvStockHistory = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketRvStockHistory == null) {
        break missingId;
      }

      // The root is cast only after the list lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      return new StockmarketPopupStockHistoryBinding((ConstraintLayout) rootView,
          stockmarketRvStockHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one lookup exists, so any failure here reports stockmarket_rv_stock_history in
    // package:id/stockmarket_rv_stock_history form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three required children of
 * R.layout.balance_item_stock_risk_layout, an image view and two text views, plus its
 * ConstraintLayout root. inflate creates the tree and passes it to bind; bind can also wrap a tree
 * inflated elsewhere. bind either returns a binding whose fields are all non-null or throws naming
 * the first missing id.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceItemStockRiskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final AppCompatTextView tvTicker;

  private BalanceItemStockRiskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatTextView tvStockName,
      @NonNull AppCompatTextView tvTicker) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvStockName = tvStockName;
    this.tvTicker = tvTicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemStockRiskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; adding getRoot() to a container is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemStockRiskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added below, so root stays
    // this item's ConstraintLayout.
    View root = inflater.inflate(R.layout.balance_item_stock_risk_layout, parent, false);
    // A null parent together with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemStockRiskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_add, tv_stock_name, tv_ticker, and id is set before each one so
    // a break keeps the id that failed.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_ticker;
      AppCompatTextView tvTicker = ViewBindings.findChildViewById(rootView, id);
      if (tvTicker == null) {
        break missingId;
      }

      // The root is cast only after all three children resolve, so a root of another type throws
      // ClassCastException here.
      return new BalanceItemStockRiskLayoutBinding((ConstraintLayout) rootView, ivAdd, tvStockName,
          tvTicker);
    }
    // For example, with iv_add and tv_stock_name present but tv_ticker missing, id equals
    // R.id.tv_ticker and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

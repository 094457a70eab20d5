/*
 * Binds a ConstraintLayout row with three AppCompatTextViews: tvRefIndex, tvStockCode and
 * tvStockName. inflate builds stockmarket_item_strong_self_selected and forwards its root to bind.
 * bind can also be used alone on any root that is a ConstraintLayout containing all three ids. A
 * missing child ends in a NullPointerException that names its resource.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockmarketItemStrongSelfSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRefIndex;

  @NonNull
  public final AppCompatTextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  private StockmarketItemStrongSelfSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRefIndex, @NonNull AppCompatTextView tvStockCode,
      @NonNull AppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.tvRefIndex = tvRefIndex;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketItemStrongSelfSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketItemStrongSelfSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, is why attachToRoot is always false here. Attaching
    // happens afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.stockmarket_item_strong_self_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketItemStrongSelfSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run tv_ref_index, then tv_stock_code, then tv_stock_name, and stop at the first
    // null. If both the code and name views are absent, only tv_stock_code is reported, because id
    // is never advanced past it.
    missingId: {
      id = R.id.tv_ref_index;
      AppCompatTextView tvRefIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRefIndex == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      AppCompatTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new StockmarketItemStrongSelfSelectedBinding((ConstraintLayout) rootView, tvRefIndex,
          tvStockCode, tvStockName);
    }
    // The numeric id that failed is turned into its resource name, so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

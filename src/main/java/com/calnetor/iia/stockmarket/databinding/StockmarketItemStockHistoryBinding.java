/*
 * Binds a list-row layout whose root is a ShadowLayout holding a single AppCompatTextView,
 * stockmarketTvContent. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind fails with a NullPointerException naming the id when the text view
 * cannot be found.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketItemStockHistoryBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView stockmarketTvContent;

  private StockmarketItemStockHistoryBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView stockmarketTvContent) {
    this.rootView = rootView;
    this.stockmarketTvContent = stockmarketTvContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketItemStockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketItemStockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the new layout root instead of parent,
    // and bind needs that root. A non-null parent still supplies layout params. Attaching is then
    // done by hand, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.stockmarket_item_stock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketItemStockHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.stockmarket_tv_content;
      AppCompatTextView stockmarketTvContent = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketTvContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ShadowLayout. Any other root type throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new StockmarketItemStockHistoryBinding((ShadowLayout) rootView, stockmarketTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the layout R.layout.stockmarket_view_short_market_v2 and holds typed, final references
 * to its root LinearLayout and to six children found by id. Both inflate methods end in bind,
 * which is also the entry point for a view inflated elsewhere. bind either returns a fully
 * populated instance or throws, so a returned binding never has a null field. llContainer is not
 * looked up but is the root itself, so it and getRoot() return the same object.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockmarketViewShortMarketV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llShortMarketBg;

  @NonNull
  public final AppCompatTextView tvChangePct;

  @NonNull
  public final TextView tvShortElvesTitle;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private StockmarketViewShortMarketV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llShortMarketBg,
      @NonNull AppCompatTextView tvChangePct, @NonNull TextView tvShortElvesTitle,
      @NonNull TextView tvStockName, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llShortMarketBg = llShortMarketBg;
    this.tvChangePct = tvChangePct;
    this.tvShortElvesTitle = tvShortElvesTitle;
    this.tvStockName = tvStockName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketViewShortMarketV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketViewShortMarketV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the inflated root itself rather than the
    // parent, and parent only supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.stockmarket_view_short_market_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketViewShortMarketV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // A ClassCastException here means the layout's root is not a LinearLayout, and it is thrown
      // before any id is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_short_market_bg;
      LinearLayout llShortMarketBg = ViewBindings.findChildViewById(rootView, id);
      if (llShortMarketBg == null) {
        break missingId;
      }

      id = R.id.tv_change_pct;
      AppCompatTextView tvChangePct = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePct == null) {
        break missingId;
      }

      id = R.id.tv_short_elves_title;
      TextView tvShortElvesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortElvesTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new StockmarketViewShortMarketV2Binding((LinearLayout) rootView, llContainer,
          llShortMarketBg, tvChangePct, tvShortElvesTitle, tvStockName, tvTime, tvType);
    }
    // id still holds the last id tried, which is the first missing one. For example, with tv_time
    // and tv_type both absent, the lookups stop at tv_time and the message names that id in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

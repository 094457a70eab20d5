/*
 * Binds five text views from an inflated layout whose root is a LinearLayout. inflate builds the
 * layout and calls bind. bind looks up each id in a fixed order and returns a binding only when
 * all five exist. Otherwise it throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.stockmarket.R;

/**
 * Holds the views of stockmarket_foresight_enter_view: its five entry buttons.
 */
public final class StockmarketForesightEnterViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its LinearLayout type relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnGoodMsg;

  @NonNull
  public final AppCompatTextView btnIndustry;

  @NonNull
  public final AppCompatTextView btnLimitUp;

  @NonNull
  public final AppCompatTextView btnMagicStock;

  @NonNull
  public final AppCompatTextView btnWatchMarket;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private StockmarketForesightEnterViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnGoodMsg,
      @NonNull AppCompatTextView btnIndustry,
      @NonNull AppCompatTextView btnLimitUp,
      @NonNull AppCompatTextView btnMagicStock,
      @NonNull AppCompatTextView btnWatchMarket) {
    this.rootView = rootView;
    this.btnGoodMsg = btnGoodMsg;
    this.btnIndustry = btnIndustry;
    this.btnLimitUp = btnLimitUp;
    this.btnMagicStock = btnMagicStock;
    this.btnWatchMarket = btnWatchMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketForesightEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketForesightEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root manually, so bind always receives the
    // layout's own root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.stockmarket_foresight_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketForesightEnterViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing id is
    // ever reported.
    missingId: {
      id = R.id.btn_good_msg;
      AppCompatTextView btnGoodMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodMsg == null) {
        break missingId;
      }

      id = R.id.btn_industry;
      AppCompatTextView btnIndustry = ViewBindings.findChildViewById(rootView, id);
      if (btnIndustry == null) {
        break missingId;
      }

      id = R.id.btn_limit_up;
      AppCompatTextView btnLimitUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitUp == null) {
        break missingId;
      }

      id = R.id.btn_magic_stock;
      AppCompatTextView btnMagicStock = ViewBindings.findChildViewById(rootView, id);
      if (btnMagicStock == null) {
        break missingId;
      }

      id = R.id.btn_watch_market;
      AppCompatTextView btnWatchMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchMarket == null) {
        break missingId;
      }

      // Every lookup succeeded when control reaches here. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new StockmarketForesightEnterViewBinding((LinearLayout) rootView, btnGoodMsg, btnIndustry, btnLimitUp, btnMagicStock, btnWatchMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a binding never holds a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the self-invest signal row: stock name, ticker and price-and-change texts, a
 * LinearLayout of signals and a view with id view_click, all under a ConstraintLayout root. Unlike
 * the other children, clContent is not looked up, because bind takes the root itself. As a result,
 * clContent and getRoot() return the same view. The other five ids are checked in order, and the
 * first missing one is reported by name.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsItemSelfInvestSignalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changing the properties of one changes the other.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llSignals;

  @NonNull
  public final AppCompatTextView tvPriceAndChg;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final AppCompatTextView tvTicker;

  @NonNull
  public final View viewClick;

  private NewsItemSelfInvestSignalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llSignals,
      @NonNull AppCompatTextView tvPriceAndChg, @NonNull AppCompatTextView tvStockName,
      @NonNull AppCompatTextView tvTicker, @NonNull View viewClick) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llSignals = llSignals;
    this.tvPriceAndChg = tvPriceAndChg;
    this.tvStockName = tvStockName;
    this.tvTicker = tvTicker;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSelfInvestSignalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSelfInvestSignalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_self_invest_signal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSelfInvestSignalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id exists, and no missing-id message is produced.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ll_signals;
      LinearLayout llSignals = ViewBindings.findChildViewById(rootView, id);
      if (llSignals == null) {
        break missingId;
      }

      id = R.id.tv_price_and_chg;
      AppCompatTextView tvPriceAndChg = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAndChg == null) {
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

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // rootView is cast a second time here, and this cast succeeds because the same cast already
      // passed at the top.
      return new NewsItemSelfInvestSignalLayoutBinding((ConstraintLayout) rootView, clContent,
          llSignals, tvPriceAndChg, tvStockName, tvTicker, viewClick);
    }
    // Example: if ll_signals is absent, the first check breaks with id equal to R.id.ll_signals
    // and the message names that entry. Later ids are never tested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

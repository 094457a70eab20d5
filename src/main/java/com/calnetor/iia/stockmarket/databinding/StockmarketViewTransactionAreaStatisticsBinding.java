/*
 * Inflates the layout R.layout.stockmarket_view_transaction_area_statistics and exposes ten
 * children of its ConstraintLayout root as final, typed fields: three SkinCompatTextView, four
 * DetailKeyValueView, two Flow helpers and a Guideline. Callers either inflate through one of the
 * two inflate methods or pass an existing view to bind, and every path ends in bind, which checks
 * all ten ids before constructing the object. Because a failed lookup throws, a returned binding
 * has no null field.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.marketv3.common.view.DetailKeyValueView;

import skin.support.widget.SkinCompatTextView;

public final class StockmarketViewTransactionAreaStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinCompatTextView indexChangingView;

  @NonNull
  public final DetailKeyValueView kv1;

  @NonNull
  public final DetailKeyValueView kv2;

  @NonNull
  public final DetailKeyValueView kv3;

  @NonNull
  public final DetailKeyValueView kv4;

  @NonNull
  public final SkinCompatTextView marketAreaStatisticsDate;

  /**
   * Flow and Guideline are looked up and held the same way as ordinary views, so a layout lacking
   * either id fails bind just like a missing text view.
   */
  @NonNull
  public final Flow marketFlow1;

  @NonNull
  public final Flow marketFlow2;

  @NonNull
  public final Guideline marketGl04;

  @NonNull
  public final SkinCompatTextView tvTitle;

  private StockmarketViewTransactionAreaStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinCompatTextView indexChangingView, @NonNull DetailKeyValueView kv1,
      @NonNull DetailKeyValueView kv2, @NonNull DetailKeyValueView kv3,
      @NonNull DetailKeyValueView kv4, @NonNull SkinCompatTextView marketAreaStatisticsDate,
      @NonNull Flow marketFlow1, @NonNull Flow marketFlow2, @NonNull Guideline marketGl04,
      @NonNull SkinCompatTextView tvTitle) {
    this.rootView = rootView;
    this.indexChangingView = indexChangingView;
    this.kv1 = kv1;
    this.kv2 = kv2;
    this.kv3 = kv3;
    this.kv4 = kv4;
    this.marketAreaStatisticsDate = marketAreaStatisticsDate;
    this.marketFlow1 = marketFlow1;
    this.marketFlow2 = marketFlow2;
    this.marketGl04 = marketGl04;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketViewTransactionAreaStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketViewTransactionAreaStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for parent
    // without adding the view. Adding is done explicitly below, so bind always gets the inflated
    // root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.stockmarket_view_transaction_area_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketViewTransactionAreaStatisticsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The lookups run in field order and stop at the first absent id. If no id is absent, the
    // block returns and the throw below is never reached.
    missingId: {
      id = R.id.index_changing_view;
      SkinCompatTextView indexChangingView = ViewBindings.findChildViewById(rootView, id);
      if (indexChangingView == null) {
        break missingId;
      }

      id = R.id.kv_1;
      DetailKeyValueView kv1 = ViewBindings.findChildViewById(rootView, id);
      if (kv1 == null) {
        break missingId;
      }

      id = R.id.kv_2;
      DetailKeyValueView kv2 = ViewBindings.findChildViewById(rootView, id);
      if (kv2 == null) {
        break missingId;
      }

      id = R.id.kv_3;
      DetailKeyValueView kv3 = ViewBindings.findChildViewById(rootView, id);
      if (kv3 == null) {
        break missingId;
      }

      id = R.id.kv_4;
      DetailKeyValueView kv4 = ViewBindings.findChildViewById(rootView, id);
      if (kv4 == null) {
        break missingId;
      }

      id = R.id.market_area_statistics_date;
      SkinCompatTextView marketAreaStatisticsDate = ViewBindings.findChildViewById(rootView, id);
      if (marketAreaStatisticsDate == null) {
        break missingId;
      }

      id = R.id.market_flow_1;
      Flow marketFlow1 = ViewBindings.findChildViewById(rootView, id);
      if (marketFlow1 == null) {
        break missingId;
      }

      id = R.id.market_flow_2;
      Flow marketFlow2 = ViewBindings.findChildViewById(rootView, id);
      if (marketFlow2 == null) {
        break missingId;
      }

      id = R.id.market_gl_04;
      Guideline marketGl04 = ViewBindings.findChildViewById(rootView, id);
      if (marketGl04 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ten ids are found, so a wrong root type
      // surfaces as a ClassCastException, not as a missing-view message.
      return new StockmarketViewTransactionAreaStatisticsBinding((ConstraintLayout) rootView,
          indexChangingView, kv1, kv2, kv3, kv4, marketAreaStatisticsDate, marketFlow1, marketFlow2,
          marketGl04, tvTitle);
    }
    // getResourceName turns the integer left in id into its package:id/name form for the message.
    // For example, if kv_3 is the first absent id, kv_4 and later ids are never checked and the
    // text names kv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

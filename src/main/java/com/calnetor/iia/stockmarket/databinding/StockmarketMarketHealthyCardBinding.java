/*
 * Binds a chart card whose ConstraintLayout root holds a DyCombinedChart, four AppCompatTextViews
 * and an AlignTextView hint. Both inflate overloads route through bind, which resolves six
 * children by id and then constructs the binding. The private rootView and the public clContainer
 * are filled from the same root object. Changes made through either field therefore act on one
 * view. A missing child ends in a NullPointerException that names its resource.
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

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketMarketHealthyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DyCombinedChart chartView;

  /**
   * Never looked up by id. bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvChartLabel1;

  @NonNull
  public final AppCompatTextView tvChartLabel2;

  @NonNull
  public final AppCompatTextView tvChartLabel3;

  @NonNull
  public final AppCompatTextView tvChartTitle;

  @NonNull
  public final AlignTextView tvHint;

  private StockmarketMarketHealthyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DyCombinedChart chartView, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatTextView tvChartLabel1, @NonNull AppCompatTextView tvChartLabel2,
      @NonNull AppCompatTextView tvChartLabel3, @NonNull AppCompatTextView tvChartTitle,
      @NonNull AlignTextView tvHint) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.clContainer = clContainer;
    this.tvChartLabel1 = tvChartLabel1;
    this.tvChartLabel2 = tvChartLabel2;
    this.tvChartLabel3 = tvChartLabel3;
    this.tvChartTitle = tvChartTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketMarketHealthyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached card without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketMarketHealthyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root rather than parent. bind needs that
    // root because it casts it to ConstraintLayout. attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.stockmarket_market_healthy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketMarketHealthyCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, in this order: chart_view, then the four text views, then
    // tv_hint. For example, a layout lacking only tv_chart_label2 passes chart_view and
    // tv_chart_label1, then breaks with id left at R.id.tv_chart_label2, and that name appears in
    // the exception.
    missingId: {
      id = R.id.chart_view;
      DyCombinedChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The cast runs as soon as chart_view is found, before the remaining lookups. A root that is
      // not a ConstraintLayout therefore fails with ClassCastException here, even if later views
      // are missing too.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tv_chart_label1;
      AppCompatTextView tvChartLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_chart_label2;
      AppCompatTextView tvChartLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_chart_label3;
      AppCompatTextView tvChartLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      AppCompatTextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AlignTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new StockmarketMarketHealthyCardBinding((ConstraintLayout) rootView, chartView,
          clContainer, tvChartLabel1, tvChartLabel2, tvChartLabel3, tvChartTitle, tvHint);
    }
    // Reached only through a break, so id holds the first id that resolved to null. Its full
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

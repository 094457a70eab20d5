/*
 * Holds typed references to the thirteen child views of the stockmarket_diagnose_finance_card
 * layout, including a combined chart, a status view, two image views, a segment tab bar, a
 * copyable description and several text views. Callers get an instance from inflate, which builds
 * the layout and passes its root to bind, or from bind directly on a view already inflated from
 * that layout. bind looks up every child id in a fixed order. It either returns a binding whose
 * fields are all non-null or throws on the first id it cannot find. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.calnetor.iia.stockmarket.databinding;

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

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.CopyTextView;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseStatusView;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Each field is final and set once by the private constructor, so a binding always refers to the
 * single view tree it was created from.
 */
public final class StockmarketDiagnoseFinanceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DyCombinedChart chartFinance;

  @NonNull
  public final DiagnoseStatusView chartStatusView;

  @NonNull
  public final AppCompatImageView ivChartBarType0;

  @NonNull
  public final AppCompatImageView ivChartBarType1;

  @NonNull
  public final SegmentTabLayout stlTabLayout;

  @NonNull
  public final CopyTextView tvFinanceDesc;

  @NonNull
  public final AppCompatTextView tvFinanceMore;

  @NonNull
  public final AppCompatTextView tvLegend0;

  @NonNull
  public final AppCompatTextView tvLegend1;

  @NonNull
  public final AppCompatTextView tvLegend2;

  @NonNull
  public final AppCompatTextView tvLegendFilter0;

  @NonNull
  public final AppCompatTextView tvLegendFilter1;

  @NonNull
  public final View vFilterMiddle;

  private StockmarketDiagnoseFinanceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DyCombinedChart chartFinance, @NonNull DiagnoseStatusView chartStatusView,
      @NonNull AppCompatImageView ivChartBarType0, @NonNull AppCompatImageView ivChartBarType1,
      @NonNull SegmentTabLayout stlTabLayout, @NonNull CopyTextView tvFinanceDesc,
      @NonNull AppCompatTextView tvFinanceMore, @NonNull AppCompatTextView tvLegend0,
      @NonNull AppCompatTextView tvLegend1, @NonNull AppCompatTextView tvLegend2,
      @NonNull AppCompatTextView tvLegendFilter0, @NonNull AppCompatTextView tvLegendFilter1,
      @NonNull View vFilterMiddle) {
    this.rootView = rootView;
    this.chartFinance = chartFinance;
    this.chartStatusView = chartStatusView;
    this.ivChartBarType0 = ivChartBarType0;
    this.ivChartBarType1 = ivChartBarType1;
    this.stlTabLayout = stlTabLayout;
    this.tvFinanceDesc = tvFinanceDesc;
    this.tvFinanceMore = tvFinanceMore;
    this.tvLegend0 = tvLegend0;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
    this.tvLegendFilter0 = tvLegendFilter0;
    this.tvLegendFilter1 = tvLegendFilter1;
    this.vFilterMiddle = vFilterMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view handed to bind, not the parent given to inflate, because inflate never
    // passes the parent on.
    return rootView;
  }

  @NonNull
  public static StockmarketDiagnoseFinanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached and with no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketDiagnoseFinanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the layout's own root. Attaching is then done by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stockmarket_diagnose_finance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketDiagnoseFinanceCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // The block ends only by the return or by a break, so the lines after it run only when a
    // lookup returned null. For example, if tv_legend_1 is absent, the eight earlier lookups
    // succeed, id is left at R.id.tv_legend_1, and the message names that resource.
    missingId: {
      id = R.id.chart_finance;
      DyCombinedChart chartFinance = ViewBindings.findChildViewById(rootView, id);
      if (chartFinance == null) {
        break missingId;
      }

      id = R.id.chart_status_view;
      DiagnoseStatusView chartStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chartStatusView == null) {
        break missingId;
      }

      id = R.id.iv_chart_bar_type_0;
      AppCompatImageView ivChartBarType0 = ViewBindings.findChildViewById(rootView, id);
      if (ivChartBarType0 == null) {
        break missingId;
      }

      id = R.id.iv_chart_bar_type_1;
      AppCompatImageView ivChartBarType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChartBarType1 == null) {
        break missingId;
      }

      id = R.id.stl_tab_layout;
      SegmentTabLayout stlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stlTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_finance_desc;
      CopyTextView tvFinanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_finance_more;
      AppCompatTextView tvFinanceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceMore == null) {
        break missingId;
      }

      id = R.id.tv_legend_0;
      AppCompatTextView tvLegend0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend0 == null) {
        break missingId;
      }

      id = R.id.tv_legend_1;
      AppCompatTextView tvLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_legend_2;
      AppCompatTextView tvLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_legend_filter_0;
      AppCompatTextView tvLegendFilter0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendFilter0 == null) {
        break missingId;
      }

      id = R.id.tv_legend_filter_1;
      AppCompatTextView tvLegendFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendFilter1 == null) {
        break missingId;
      }

      id = R.id.v_filter_middle;
      View vFilterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vFilterMiddle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new StockmarketDiagnoseFinanceCardBinding((ConstraintLayout) rootView, chartFinance,
          chartStatusView, ivChartBarType0, ivChartBarType1, stlTabLayout, tvFinanceDesc,
          tvFinanceMore, tvLegend0, tvLegend1, tvLegend2, tvLegendFilter0, tvLegendFilter1,
          vFilterMiddle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

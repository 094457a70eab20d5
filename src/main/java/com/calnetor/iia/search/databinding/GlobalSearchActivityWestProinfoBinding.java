/*
 * Binds global_search_activity_west_proinfo. inflate creates the LinearLayout tree, optionally
 * adds it to a parent, and passes it to bind. bind resolves nine children in a fixed order: a
 * title TextView, five ExpandableTextViews, two quota TextViews and a
 * WestmedicalProdcutDetailWrapper chart. It throws on the first one missing, so a constructed
 * binding never has a null field. Callers fill these views through the public final fields.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.westmedical.productdetail.WestmedicalProdcutDetailWrapper;

public final class GlobalSearchActivityWestProinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvChartTitle, tvQuota0 and tvQuota1 are plain TextViews, while the medicine detail fields are
   * ExpandableTextView. bind casts each found view to its declared field type.
   */
  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final ExpandableTextView tvMarketShare;

  @NonNull
  public final ExpandableTextView tvMedicineKind;

  @NonNull
  public final ExpandableTextView tvMedicineName;

  @NonNull
  public final ExpandableTextView tvMedicineUnit;

  @NonNull
  public final TextView tvQuota0;

  @NonNull
  public final TextView tvQuota1;

  @NonNull
  public final ExpandableTextView tvYearSales;

  /**
   * The chart wrapper is resolved last, after all eight text views.
   */
  @NonNull
  public final WestmedicalProdcutDetailWrapper viewChart;

  private GlobalSearchActivityWestProinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChartTitle, @NonNull ExpandableTextView tvMarketShare,
      @NonNull ExpandableTextView tvMedicineKind, @NonNull ExpandableTextView tvMedicineName,
      @NonNull ExpandableTextView tvMedicineUnit, @NonNull TextView tvQuota0,
      @NonNull TextView tvQuota1, @NonNull ExpandableTextView tvYearSales,
      @NonNull WestmedicalProdcutDetailWrapper viewChart) {
    this.rootView = rootView;
    this.tvChartTitle = tvChartTitle;
    this.tvMarketShare = tvMarketShare;
    this.tvMedicineKind = tvMedicineKind;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineUnit = tvMedicineUnit;
    this.tvQuota0 = tvQuota0;
    this.tvQuota1 = tvQuota1;
    this.tvYearSales = tvYearSales;
    this.viewChart = viewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityWestProinfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, so no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityWestProinfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.global_search_activity_west_proinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityWestProinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The nine lookups run in field order and the first null wins. The error names one id even
      // if several are missing.
      id = R.id.tv_chart_title;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_market_share;
      // If the view under this id is a plain TextView rather than an ExpandableTextView, the
      // inferred cast throws ClassCastException instead of the missing-view error.
      ExpandableTextView tvMarketShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketShare == null) {
        break missingId;
      }

      id = R.id.tv_medicine_kind;
      ExpandableTextView tvMedicineKind = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineKind == null) {
        break missingId;
      }

      id = R.id.tv_medicine_name;
      ExpandableTextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tv_medicine_unit;
      ExpandableTextView tvMedicineUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineUnit == null) {
        break missingId;
      }

      id = R.id.tv_quota_0;
      TextView tvQuota0 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota0 == null) {
        break missingId;
      }

      id = R.id.tv_quota_1;
      TextView tvQuota1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota1 == null) {
        break missingId;
      }

      id = R.id.tv_year_sales;
      ExpandableTextView tvYearSales = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSales == null) {
        break missingId;
      }

      id = R.id.view_chart;
      // Checked last. For example, a layout with all eight text views but no view_chart still
      // reaches the throw, with id left at R.id.view_chart.
      WestmedicalProdcutDetailWrapper viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new GlobalSearchActivityWestProinfoBinding((LinearLayout) rootView, tvChartTitle,
          tvMarketShare, tvMedicineKind, tvMedicineName, tvMedicineUnit, tvQuota0, tvQuota1,
          tvYearSales, viewChart);
    }
    // Reached only through a break, never after a successful return. id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

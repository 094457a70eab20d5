/*
 * Binds global_search_activity_west_sale_mvp. inflate builds the LinearLayout tree and passes it
 * to bind. bind finds six required children in order: a chart title, company and medicine names as
 * ExpandableTextViews, two quota TextViews and a WestmedicalSaleDetailWrapper chart. The first
 * absent view stops the search and raises an exception naming its id. Otherwise the binding is
 * built with every field set. Ids are searched only within this layout's root, even where the
 * names match other bindings.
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
import com.calnetor.iia.search.main.common.chart.westmedical.salesdetail.WestmedicalSaleDetailWrapper;

public final class GlobalSearchActivityWestSaleMvpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final ExpandableTextView tvCompanyName;

  @NonNull
  public final ExpandableTextView tvMedicineName;

  @NonNull
  public final TextView tvQuota0;

  @NonNull
  public final TextView tvQuota1;

  @NonNull
  public final WestmedicalSaleDetailWrapper viewChart;

  private GlobalSearchActivityWestSaleMvpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChartTitle, @NonNull ExpandableTextView tvCompanyName,
      @NonNull ExpandableTextView tvMedicineName, @NonNull TextView tvQuota0,
      @NonNull TextView tvQuota1, @NonNull WestmedicalSaleDetailWrapper viewChart) {
    this.rootView = rootView;
    this.tvChartTitle = tvChartTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvMedicineName = tvMedicineName;
    this.tvQuota0 = tvQuota0;
    this.tvQuota1 = tvQuota1;
    this.viewChart = viewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityWestSaleMvpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityWestSaleMvpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching is the addView step, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.global_search_activity_west_sale_mvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityWestSaleMvpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_chart_title;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      // The result is cast to ExpandableTextView by inference. A different type under
      // tv_company_name throws ClassCastException.
      ExpandableTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_medicine_name;
      ExpandableTextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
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

      id = R.id.view_chart;
      // The view_chart id must resolve to a WestmedicalSaleDetailWrapper here; another view type
      // under it throws ClassCastException.
      WestmedicalSaleDetailWrapper viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new GlobalSearchActivityWestSaleMvpBinding((LinearLayout) rootView, tvChartTitle,
          tvCompanyName, tvMedicineName, tvQuota0, tvQuota1, viewChart);
    }
    // For example, if tv_quota_0 is missing, id is R.id.tv_quota_0 and tv_quota_1 and view_chart
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

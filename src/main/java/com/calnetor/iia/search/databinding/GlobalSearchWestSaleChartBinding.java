/*
 * Gives typed access to a chart layout's title row, sales chart and two quota text views, so
 * callers skip repeated id lookups. Both inflate overloads end in bind, which finds each required
 * child by id and only then builds an instance. A missing child stops construction with an
 * exception naming its id, so every returned binding holds non-null views.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleWrapper;

public final class GlobalSearchWestSaleChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final WesternMedicalSaleWrapper salesChart;

  @NonNull
  public final TextView tvQuota0;

  @NonNull
  public final TextView tvQuota1;

  @NonNull
  public final TextView tvTitle;

  private GlobalSearchWestSaleChartBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull WesternMedicalSaleWrapper salesChart,
      @NonNull TextView tvQuota0, @NonNull TextView tvQuota1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.salesChart = salesChart;
    this.tvQuota0 = tvQuota0;
    this.tvQuota1 = tvQuota1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchWestSaleChartBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchWestSaleChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it, while
    // attaching is left to the next step. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.global_search_west_sale_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchWestSaleChartBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so after a break it names the first absent child in the order
    // rl_title, sales_chart, tv_quota_0, tv_quota_1, tv_title.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sales_chart;
      WesternMedicalSaleWrapper salesChart = ViewBindings.findChildViewById(rootView, id);
      if (salesChart == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GlobalSearchWestSaleChartBinding((LinearLayout) rootView, rlTitle, salesChart,
          tvQuota0, tvQuota1, tvTitle);
    }
    // Reached only by a break. If sales_chart is absent, id still holds R.id.sales_chart and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout global_search_item_simple_chart_with_selection to a chart wrapper, a filter
 * LinearLayout and its two filter text views. Callers either inflate the layout or pass an
 * existing root to bind, and both paths run the same ordered lookups. The binding is built only
 * when all four children exist, so its fields are never null. Otherwise bind throws an exception
 * that names the first missing ID.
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

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.monthoperate.MonthOperateChartWrapper;

public final class GlobalSearchItemSimpleChartWithSelectionBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the month-operate chart wrapper class, so the lookup casts to it.
   */
  @NonNull
  public final MonthOperateChartWrapper chartWrapper;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvFilterContent;

  @NonNull
  public final TextView tvFilterKey;

  private GlobalSearchItemSimpleChartWithSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MonthOperateChartWrapper chartWrapper, @NonNull LinearLayout llFilter,
      @NonNull TextView tvFilterContent, @NonNull TextView tvFilterKey) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.llFilter = llFilter;
    this.tvFilterContent = tvFilterContent;
    this.tvFilterKey = tvFilterKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemSimpleChartWithSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is produced without a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSimpleChartWithSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives parent-based layout params while returning the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.global_search_item_simple_chart_with_selection, parent, false);
    // When true, parent must be non-null or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSimpleChartWithSelectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // The order runs chart_wrapper, ll_filter, tv_filter_content, tv_filter_key. If ll_filter is
    // absent, the two text lookups are skipped and the message names ll_filter.
    missingId: {
      id = R.id.chart_wrapper;
      MonthOperateChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_content;
      TextView tvFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterContent == null) {
        break missingId;
      }

      id = R.id.tv_filter_key;
      TextView tvFilterKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterKey == null) {
        break missingId;
      }

      // tvFilterContent and tvFilterKey are both TextViews, so swapping their positions compiles
      // but crosses the two fields.
      return new GlobalSearchItemSimpleChartWithSelectionBinding((LinearLayout) rootView,
          chartWrapper, llFilter, tvFilterContent, tvFilterKey);
    }
    // id holds the ID of the lookup that returned null, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

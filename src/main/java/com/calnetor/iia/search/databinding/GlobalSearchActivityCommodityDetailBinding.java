/*
 * Binds a layout holding two CommodityChartWrapper views, a DYTitleBar and four
 * ExpandableTextViews to final fields. Either inflate overload builds the tree and calls bind.
 * bind resolves each of the seven ids under the root and constructs the binding only when every
 * one is found; otherwise it throws with the first unresolved id. The constructor is private, so
 * bind alone creates instances.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.commodity.CommodityChartWrapper;

public final class GlobalSearchActivityCommodityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two fields share the CommodityChartWrapper type. They are told apart only by their ids,
   * chart_wrapper_bottom and chart_wrapper_top.
   */
  @NonNull
  public final CommodityChartWrapper chartWrapperBottom;

  @NonNull
  public final CommodityChartWrapper chartWrapperTop;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final ExpandableTextView tvNewTime;

  @NonNull
  public final ExpandableTextView tvNewValue;

  @NonNull
  public final ExpandableTextView tvPreTime;

  @NonNull
  public final ExpandableTextView tvPreValue;

  private GlobalSearchActivityCommodityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommodityChartWrapper chartWrapperBottom,
      @NonNull CommodityChartWrapper chartWrapperTop, @NonNull DYTitleBar commonTitleBar,
      @NonNull ExpandableTextView tvNewTime, @NonNull ExpandableTextView tvNewValue,
      @NonNull ExpandableTextView tvPreTime, @NonNull ExpandableTextView tvPreValue) {
    this.rootView = rootView;
    this.chartWrapperBottom = chartWrapperBottom;
    this.chartWrapperTop = chartWrapperTop;
    this.commonTitleBar = commonTitleBar;
    this.tvNewTime = tvNewTime;
    this.tvNewValue = tvNewValue;
    this.tvPreTime = tvPreTime;
    this.tvPreValue = tvPreValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityCommodityDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the inflated root keeps only the layout params set in its own
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityCommodityDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent, if present, only supplies layout
    // params, and the manual addView below is the single place that attaches.
    View root = inflater.inflate(R.layout.global_search_activity_commodity_detail, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityCommodityDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every step writes id before its search, so a break leaves id holding the first failed
      // lookup. If chart_wrapper_top and tv_pre_value were both absent, the message would name
      // chart_wrapper_top, since it is checked earlier.
      id = R.id.chart_wrapper_bottom;
      CommodityChartWrapper chartWrapperBottom = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapperBottom == null) {
        break missingId;
      }

      id = R.id.chart_wrapper_top;
      CommodityChartWrapper chartWrapperTop = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapperTop == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_new_time;
      ExpandableTextView tvNewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTime == null) {
        break missingId;
      }

      id = R.id.tv_new_value;
      ExpandableTextView tvNewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewValue == null) {
        break missingId;
      }

      id = R.id.tv_pre_time;
      ExpandableTextView tvPreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreTime == null) {
        break missingId;
      }

      id = R.id.tv_pre_value;
      ExpandableTextView tvPreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreValue == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws a ClassCastException
      // after all seven children were found.
      return new GlobalSearchActivityCommodityDetailBinding((LinearLayout) rootView,
          chartWrapperBottom, chartWrapperTop, commonTitleBar, tvNewTime, tvNewValue, tvPreTime,
          tvPreValue);
    }
    // Reachable only via a break. It converts the numeric id into the resource's package:type/name
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

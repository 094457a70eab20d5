/*
 * Binds the layout global_search_item_simple_chart, whose only required child is a chart wrapper
 * view under a LinearLayout root. The inflate overloads create the layout and pass the root to
 * bind. bind builds the binding only when that child is found, and otherwise throws an exception
 * naming chart_wrapper.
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

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.baidu.BaiduIndexChartWrapper;

public final class GlobalSearchItemSimpleChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the chart wrapper class, so the lookup casts to it and a differently typed view with
   * this ID throws ClassCastException.
   */
  @NonNull
  public final BaiduIndexChartWrapper chartWrapper;

  private GlobalSearchItemSimpleChartBinding(@NonNull LinearLayout rootView,
      @NonNull BaiduIndexChartWrapper chartWrapper) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemSimpleChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSimpleChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.global_search_item_simple_chart, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSimpleChartBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // There is a single check, so any exit from this block means chart_wrapper was not found.
    missingId: {
      id = R.id.chart_wrapper;
      BaiduIndexChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new GlobalSearchItemSimpleChartBinding((LinearLayout) rootView, chartWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

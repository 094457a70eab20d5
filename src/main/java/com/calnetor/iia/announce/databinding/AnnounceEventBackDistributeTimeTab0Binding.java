/*
 * Binds the announce_event_back_distribute_time_tab_0 layout, whose root is a LinearLayout, to a
 * single line-chart wrapper, failing at bind time if that view is missing.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart.common.chart.line.DYLineChartWrapper;
import com.calnetor.iia.announce.R;

public final class AnnounceEventBackDistributeTimeTab0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYLineChartWrapper chartWrapper;

  /**
   * Private: only bind creates instances, after its null check.
   */
  private AnnounceEventBackDistributeTimeTab0Binding(@NonNull LinearLayout rootView,
      @NonNull DYLineChartWrapper chartWrapper) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeTab0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeTab0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below when asked.
    View root = inflater.inflate(R.layout.announce_event_back_distribute_time_tab_0, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeTab0Binding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block the other bindings use;
    // the search covers rootView's descendants, not rootView itself.
    int id = R.id.chart_wrapper;
    DYLineChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
    if (chartWrapper == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
    return new AnnounceEventBackDistributeTimeTab0Binding((LinearLayout) rootView, chartWrapper);
  }
}

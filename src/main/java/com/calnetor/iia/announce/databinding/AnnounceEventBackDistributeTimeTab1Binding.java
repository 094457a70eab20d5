/*
 * Wraps the announce_event_back_distribute_time_tab_1 layout, whose root is a LinearLayout, and
 * holds its single bar chart wrapper child as a field. Both inflate overloads end in bind, and
 * bind can also be called directly on a view the caller already has. The child is looked up once
 * in bind, so later reads of chartWrapper are plain field accesses.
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

import com.calnetor.common_chart.common.chart.bar.DYBarChartWrapper;
import com.calnetor.iia.announce.R;

public final class AnnounceEventBackDistributeTimeTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYBarChartWrapper chartWrapper;

  private AnnounceEventBackDistributeTimeTab1Binding(@NonNull LinearLayout rootView,
      @NonNull DYBarChartWrapper chartWrapper) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeTab1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the parent still supplies layout params,
    // and attaching is done separately below; passing true for attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.announce_event_back_distribute_time_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeTab1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.chart_wrapper;
      DYBarChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      return new AnnounceEventBackDistributeTimeTab1Binding((LinearLayout) rootView, chartWrapper);
    }
    // getResourceName turns the failing id back into its package:type/entry name, which makes the
    // message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

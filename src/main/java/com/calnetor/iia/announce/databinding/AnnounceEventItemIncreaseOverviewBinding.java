/*
 * Gives typed access to the children of the announce_event_item_increase_overview layout: an
 * OverviewChartWrapper and a title TextView under a LinearLayout root. Each inflate overload
 * builds the tree and delegates to bind. bind looks up both ids in turn and either returns a fully
 * populated binding or throws naming the missing id.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.chart.overview.OverviewChartWrapper;

public final class AnnounceEventItemIncreaseOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OverviewChartWrapper chartWrapper;

  @NonNull
  public final TextView tvTitle;

  private AnnounceEventItemIncreaseOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull OverviewChartWrapper chartWrapper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemIncreaseOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemIncreaseOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below, so this call
    // returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.announce_event_item_increase_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemIncreaseOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run chart_wrapper then tv_title, and id always holds the last id tried. If
    // chart_wrapper is found but tv_title is not, the message names tv_title and the found chart
    // is discarded.
    missingId: {
      id = R.id.chart_wrapper;
      OverviewChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, because
      // getRoot is typed to it.
      return new AnnounceEventItemIncreaseOverviewBinding((LinearLayout) rootView, chartWrapper,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

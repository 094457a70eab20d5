/*
 * Gives typed access to the announce_event_item_industry_brief_tab_02 layout: an
 * OverviewChartWrapper and a TextView tvBrief under a LinearLayout root. Either inflate overload
 * creates the views and passes the root to bind. bind checks both ids and is the only way to
 * construct an instance, so callers get either all fields set or an exception.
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

public final class AnnounceEventItemIndustryBriefTab02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OverviewChartWrapper chartWrapper;

  @NonNull
  public final TextView tvBrief;

  /**
   * Private, so neither field can be set except from views that bind has already found.
   */
  private AnnounceEventItemIndustryBriefTab02Binding(@NonNull LinearLayout rootView,
      @NonNull OverviewChartWrapper chartWrapper, @NonNull TextView tvBrief) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.tvBrief = tvBrief;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefTab02Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefTab02Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.announce_event_item_industry_brief_tab_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefTab02Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // chart_wrapper is looked up before tv_brief; if both are missing, only chart_wrapper is
    // reported, since the first break skips the rest.
    missingId: {
      id = R.id.chart_wrapper;
      OverviewChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails here with ClassCastException.
      return new AnnounceEventItemIndustryBriefTab02Binding((LinearLayout) rootView, chartWrapper,
          tvBrief);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

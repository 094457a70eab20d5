/*
 * Binds the announce_event_back_distribute_industry layout, whose root is a LinearLayout, to typed
 * references for its bar-chart wrapper, conclusion text and title. The inflate overloads build the
 * tree and hand its root to bind. bind looks up the three child views in order and either returns
 * a binding or throws, naming the first missing id.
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

import com.calnetor.common_chart.common.chart.bar.DYBarChartWrapper;
import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.announce.R;

/**
 * All fields are final and set once, so an instance always holds all three child views.
 */
public final class AnnounceEventBackDistributeIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYBarChartWrapper chartWrapper;

  @NonNull
  public final AlignTextView tvConclusion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, after checking each view.
   */
  private AnnounceEventBackDistributeIndustryBinding(@NonNull LinearLayout rootView,
      @NonNull DYBarChartWrapper chartWrapper, @NonNull AlignTextView tvConclusion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.tvConclusion = tvConclusion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventBackDistributeIndustryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventBackDistributeIndustryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when asked.
    View root = inflater.inflate(R.layout.announce_event_back_distribute_industry, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventBackDistributeIndustryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error below.
    int id;
    // Lookups search below rootView, not rootView itself, and their order decides which missing id
    // is reported.
    missingId: {
      id = R.id.chart_wrapper;
      DYBarChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      AlignTextView tvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AnnounceEventBackDistributeIndustryBinding((LinearLayout) rootView, chartWrapper,
          tvConclusion, tvTitle);
    }
    // Reached only by a break: if tv_conclusion is absent, chart_wrapper is found first, id is
    // R.id.tv_conclusion, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

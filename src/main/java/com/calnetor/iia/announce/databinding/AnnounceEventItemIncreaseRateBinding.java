/*
 * Gives typed access to the announce_event_item_increase_rate layout: an IncreaseRateChartWrapper
 * and a title TextView inside a LinearLayout root. Each inflate overload turns the layout into
 * views and hands the root to bind. bind is the only path to the private constructor and fails
 * fast on the first child id it cannot find.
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
import com.calnetor.iia.announce.event.industry.detail.increaserate.IncreaseRateChartWrapper;

public final class AnnounceEventItemIncreaseRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncreaseRateChartWrapper chartWrapper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after both children have been found, so neither public field is ever
   * null.
   */
  private AnnounceEventItemIncreaseRateBinding(@NonNull LinearLayout rootView,
      @NonNull IncreaseRateChartWrapper chartWrapper, @NonNull TextView tvTitle) {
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
  public static AnnounceEventItemIncreaseRateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemIncreaseRateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind requires;
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.announce_event_item_increase_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemIncreaseRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chart_wrapper;
      // findChildViewById looks below rootView, not at rootView itself, so the chart must be a
      // descendant of the root.
      IncreaseRateChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AnnounceEventItemIncreaseRateBinding((LinearLayout) rootView, chartWrapper,
          tvTitle);
    }
    // Runs only after a break; it turns the int id left by the last failed lookup into its
    // readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

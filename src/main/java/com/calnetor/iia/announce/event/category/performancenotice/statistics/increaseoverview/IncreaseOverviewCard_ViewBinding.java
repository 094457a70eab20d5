/*
 * Fills the card's title text and chart wrapper fields from children found by id, and nulls them
 * on unbind. The card itself is searched unless the caller passes another root view.
 */
package com.calnetor.iia.announce.event.category.performancenotice.statistics.increaseoverview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.chart.overview.OverviewChartWrapper;

public class IncreaseOverviewCard_ViewBinding implements Unbinder {
  private IncreaseOverviewCard target;

  @UiThread
  public IncreaseOverviewCard_ViewBinding(IncreaseOverviewCard target) {
    // The card is both owner and search root, so the tv_title and chart_wrapper ids must sit
    // inside the card.
    this(target, target);
  }

  @UiThread
  public IncreaseOverviewCard_ViewBinding(IncreaseOverviewCard target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", OverviewChartWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseOverviewCard target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mChartWrapper = null;
  }
}

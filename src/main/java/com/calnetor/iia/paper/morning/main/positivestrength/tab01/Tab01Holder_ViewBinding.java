/*
 * Binds a holder's bubble chart wrapper and description text from its item view, passed in as
 * source, and releases both on unbind.
 */
package com.calnetor.iia.paper.morning.main.positivestrength.tab01;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_chart.common.chart.bubble.DYBubbleChartWrapper;
import com.calnetor.iia.paper.R;

public class Tab01Holder_ViewBinding implements Unbinder {
  private Tab01Holder target;

  @UiThread
  public Tab01Holder_ViewBinding(Tab01Holder target, View source) {
    this.target = target;

    // Lookups run in field order, so a missing chart id throws before mTvDesc is assigned.
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.positive_strength_chart_wrapper, "field 'mChartWrapper'", DYBubbleChartWrapper.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab01Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets each binding be unbound only once.
    this.target = null;

    target.mChartWrapper = null;
    target.mTvDesc = null;
  }
}

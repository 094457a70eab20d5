/*
 * Binds two UpDownVsView fields and a DistributionChartWrapper of a RvWrapper from a layout root,
 * and clears them on unbind. The constructor stores the target so that unbind, callable once, can
 * null the same three fields.
 */
package com.calnetor.iia.stockmarket.marketv3.index.stare;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.chart.DistributionChartWrapper;
import com.calnetor.iia.stockmarket.common.view.UpDownVsView;

public class RvWrapper_ViewBinding implements Unbinder {
  private RvWrapper target;

  @UiThread
  public RvWrapper_ViewBinding(RvWrapper target, View source) {
    this.target = target;

    // Both UpDownVsView fields use the same class check and differ only by id, so swapping the ids
    // swaps which view each field holds.
    target.mUdvvFirst = Utils.findRequiredViewAsType(source, R.id.udvv_first, "field 'mUdvvFirst'", UpDownVsView.class);
    target.mUdvvSecond = Utils.findRequiredViewAsType(source, R.id.udvv_second, "field 'mUdvvSecond'", UpDownVsView.class);
    target.distributionChartWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper_chart, "field 'distributionChartWrapper'", DistributionChartWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUdvvFirst = null;
    target.mUdvvSecond = null;
    target.distributionChartWrapper = null;
  }
}

/*
 * Binds the heat fragment's two charts and two loading layouts by view id from the given root
 * view. unbind clears those four fields again so the fragment no longer holds the views.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.HeatMoveChart;

public class StockDetailHeatFragment_ViewBinding implements Unbinder {
  private StockDetailHeatFragment target;

  @UiThread
  public StockDetailHeatFragment_ViewBinding(StockDetailHeatFragment target, View source) {
    this.target = target;

    target.mNewsChart = Utils.findRequiredViewAsType(source, R.id.hmc_news_heat, "field 'mNewsChart'", HeatMoveChart.class);
    target.mSocialChart = Utils.findRequiredViewAsType(source, R.id.hmc_social_chart, "field 'mSocialChart'", HeatMoveChart.class);
    target.mNewsLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading_, "field 'mNewsLoading'", LinearLayout.class);
    target.mSocialLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading_social, "field 'mSocialLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailHeatFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsChart = null;
    target.mSocialChart = null;
    target.mNewsLoading = null;
    target.mSocialLoading = null;
  }
}

/*
 * Connects BaiduChartViewHolder's annotated fields to views in its inflated root. The constructor
 * looks up the chart container and the bottom line by id and fails if either one is absent; unbind
 * releases both.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class BaiduChartViewHolder_ViewBinding implements Unbinder {
  private BaiduChartViewHolder target;

  @UiThread
  public BaiduChartViewHolder_ViewBinding(BaiduChartViewHolder target, View source) {
    this.target = target;

    // The view found here is also cast to SearchChartContainer.
    target.mChartContainer = Utils.findRequiredViewAsType(source, R.id.products_chart, "field 'mChartContainer'", SearchChartContainer.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduChartViewHolder target = this.target;
    // A second call to unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartContainer = null;
    target.mBottomLine = null;
  }
}

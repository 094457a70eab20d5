/*
 * Binds a commodity detail screen's four value and time labels and its top and bottom chart
 * wrappers to views under a root view, and releases them on unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so it needs the content view to be set
 * already. The two-argument form accepts any root. unbind nulls the stored target first, so it can
 * succeed only once.
 */
package com.calnetor.iia.search.main.typecast.blocklist.commodity.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.commodity.CommodityChartWrapper;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  private CommodityDetailActivity target;

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // The decor view holds the whole window, so ids anywhere in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. An absent id or a view of a different class raises an exception
    // that includes the quoted field description.
    target.mTvPreValue = Utils.findRequiredViewAsType(source, R.id.tv_pre_value, "field 'mTvPreValue'", ExpandableTextView.class);
    target.mTvPreTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_time, "field 'mTvPreTime'", ExpandableTextView.class);
    target.mTvNewValue = Utils.findRequiredViewAsType(source, R.id.tv_new_value, "field 'mTvNewValue'", ExpandableTextView.class);
    target.mTvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'mTvNewTime'", ExpandableTextView.class);
    target.mChartWrapperTop = Utils.findRequiredViewAsType(source, R.id.chart_wrapper_top, "field 'mChartWrapperTop'", CommodityChartWrapper.class);
    target.mChartWrapperBottom = Utils.findRequiredViewAsType(source, R.id.chart_wrapper_bottom, "field 'mChartWrapperBottom'", CommodityChartWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views once the binding is
    // spent.
    target.mTvPreValue = null;
    target.mTvPreTime = null;
    target.mTvNewValue = null;
    target.mTvNewTime = null;
    target.mChartWrapperTop = null;
    target.mChartWrapperBottom = null;
  }
}

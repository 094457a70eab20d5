/*
 * Butter Knife binding for BulkCommodityTypeCastChartActivity. The constructor fills the title
 * bar, the previous and latest value and time labels, and two parallel chart groups indexed 0 and
 * 1, each made of a title, a legend layout and a chart container. unbind() nulls every one of
 * these fields and throws if it has already run. No listeners are attached.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.bulkcommodity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class BulkCommodityTypeCastChartActivity_ViewBinding implements Unbinder {
  private BulkCommodityTypeCastChartActivity target;

  @UiThread
  public BulkCommodityTypeCastChartActivity_ViewBinding(
      BulkCommodityTypeCastChartActivity target) {
    // Searches the activity's whole window, starting from its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulkCommodityTypeCastChartActivity_ViewBinding(
      BulkCommodityTypeCastChartActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // The pre and new value and time fields are all ExpandableTextView. A layout view of a
    // different class makes this lookup throw.
    target.mPreValue = Utils.findRequiredViewAsType(source, R.id.tv_pre_value, "field 'mPreValue'", ExpandableTextView.class);
    target.mPreTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_time, "field 'mPreTime'", ExpandableTextView.class);
    target.mNewValue = Utils.findRequiredViewAsType(source, R.id.tv_new_value, "field 'mNewValue'", ExpandableTextView.class);
    target.mNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'mNewTime'", ExpandableTextView.class);
    // Group 0 here and group 1 below use matching ids with suffixes _0 and _1, so changes to one
    // chart usually need the same change to the other.
    target.mTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title_0, "field 'mTitle0'", TextView.class);
    target.mLegend0 = Utils.findRequiredViewAsType(source, R.id.legend_0, "field 'mLegend0'", LinearLayout.class);
    target.mChartExt0 = Utils.findRequiredViewAsType(source, R.id.chart_0, "field 'mChartExt0'", SearchChartContainer.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTitle1'", TextView.class);
    target.mLegend1 = Utils.findRequiredViewAsType(source, R.id.legend_1, "field 'mLegend1'", LinearLayout.class);
    target.mChartExt1 = Utils.findRequiredViewAsType(source, R.id.chart_1, "field 'mChartExt1'", SearchChartContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulkCommodityTypeCastChartActivity target = this.target;
    // Guards against double unbinding. Only the first call reaches the field clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPreValue = null;
    target.mPreTime = null;
    target.mNewValue = null;
    target.mNewTime = null;
    target.mTitle0 = null;
    target.mLegend0 = null;
    target.mChartExt0 = null;
    target.mTitle1 = null;
    target.mLegend1 = null;
    target.mChartExt1 = null;
  }
}

/*
 * Looks up seven views by id inside the given source view, checks each one's class, and stores
 * them in fields of the fragment. Those fields are the line chart, the bar chart, a loading view
 * for each chart, the button list, the refresh text and the no-data view. The constructor has to
 * run before the fragment reads any of those fields. unbind later nulls them so the fragment stops
 * holding the views, and it may be called only once per binding.
 */
package com.calnetor.irr.gongyong.modules.stock.view.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.HeaderButtonListView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.TimeSharingChart;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.TradingChart;

public class StockDetailMarketOneFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; once it is null the binding counts as cleared, which is how a second unbind
   * call is detected.
   */
  private StockDetailMarketOneFragment target;

  @UiThread
  public StockDetailMarketOneFragment_ViewBinding(StockDetailMarketOneFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not of the
    // stated class, so the layout must hold all seven ids with matching types; the quoted field
    // text only feeds that error message.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", TimeSharingChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", TradingChart.class);
    target.mLineLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_line, "field 'mLineLoadingView'", LinearLayout.class);
    target.mBarLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_bar, "field 'mBarLoadingView'", LinearLayout.class);
    target.mButtonList = Utils.findRequiredViewAsType(source, R.id.hblv_list, "field 'mButtonList'", HeaderButtonListView.class);
    target.mTvLoadFresh = Utils.findRequiredViewAsType(source, R.id.tv_load_fresh, "field 'mTvLoadFresh'", TextView.class);
    target.mLvNodata = Utils.findRequiredViewAsType(source, R.id.lv_nodata, "field 'mLvNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailMarketOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields are nulled makes any later call see null and throw at
    // the check above.
    this.target = null;

    target.mLineChart = null;
    target.mBarChart = null;
    target.mLineLoadingView = null;
    target.mBarLoadingView = null;
    target.mButtonList = null;
    target.mTvLoadFresh = null;
    target.mLvNodata = null;
  }
}

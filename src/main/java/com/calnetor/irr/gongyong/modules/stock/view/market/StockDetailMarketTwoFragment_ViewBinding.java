/*
 * Binds nine views from a source view onto the fragment: three text views, a second text view
 * paired with a spinner, a line chart, a bar chart and one loading view per chart. After
 * construction the fragment can use the fields directly. unbind nulls every one of them and throws
 * if it is called again.
 */
package com.calnetor.irr.gongyong.modules.stock.view.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.KLineChart;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.TradingChart;

public class StockDetailMarketTwoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null is the cleared marker checked
   * there.
   */
  private StockDetailMarketTwoFragment target;

  @UiThread
  public StockDetailMarketTwoFragment_ViewBinding(StockDetailMarketTwoFragment target,
      View source) {
    this.target = target;

    // Every lookup throws when the id is absent or the view has a different class, so the inflated
    // layout must contain all nine ids.
    target.mTvMa5 = Utils.findRequiredViewAsType(source, R.id.ma5, "field 'mTvMa5'", TextView.class);
    target.mTvMa10 = Utils.findRequiredViewAsType(source, R.id.ma10, "field 'mTvMa10'", TextView.class);
    target.mTvMa20 = Utils.findRequiredViewAsType(source, R.id.ma20, "field 'mTvMa20'", TextView.class);
    target.mTvAnswerAuthorityTxt = Utils.findRequiredViewAsType(source, R.id.answer_authority_txt, "field 'mTvAnswerAuthorityTxt'", TextView.class);
    target.mSpinnerAnswerAuthority = Utils.findRequiredViewAsType(source, R.id.answer_authority, "field 'mSpinnerAnswerAuthority'", Spinner.class);
    // The same line_chart id is bound as TimeSharingChart in the other market fragment, so each
    // fragment's layout has to declare the chart class its own binding expects.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", KLineChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", TradingChart.class);
    target.mLineLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_line, "field 'mLineLoadingView'", LinearLayout.class);
    target.mBarLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_bar, "field 'mBarLoadingView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailMarketTwoFragment target = this.target;
    // A second unbind hits this check and throws instead of nulling fields on a fragment that may
    // have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMa5 = null;
    target.mTvMa10 = null;
    target.mTvMa20 = null;
    target.mTvAnswerAuthorityTxt = null;
    target.mSpinnerAnswerAuthority = null;
    target.mLineChart = null;
    target.mBarChart = null;
    target.mLineLoadingView = null;
    target.mBarLoadingView = null;
  }
}

/*
 * Attaches a MarketSummaryHistoryActivity to its two check boxes, five numbered labels, the
 * check-box container and a line chart wrapper. It then loads five palette colors from resources
 * into the activity's fields. The one-argument constructor searches the activity window, while the
 * two-argument one accepts any root that holds these IDs. Unbind clears the nine view fields and
 * marks the binding as spent.
 */
package com.calnetor.iia.forecast.summaryhistroy;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_chart.common.chart.line.DYLineChartWrapper;
import com.calnetor.iia.forecast.R;

public class MarketSummaryHistoryActivity_ViewBinding implements Unbinder {
  private MarketSummaryHistoryActivity target;

  @UiThread
  public MarketSummaryHistoryActivity_ViewBinding(MarketSummaryHistoryActivity target) {
    // setContentView must have run already, or getDecorView holds none of the IDs below and the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSummaryHistoryActivity_ViewBinding(MarketSummaryHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup passes a description string that ButterKnife puts into its exception message, so
    // a failure names the field that could not be bound.
    target.mCbBreak = Utils.findRequiredViewAsType(source, R.id.cb_break, "field 'mCbBreak'", CheckBox.class);
    target.mCbCreate = Utils.findRequiredViewAsType(source, R.id.cb_create, "field 'mCbCreate'", CheckBox.class);
    target.mTvLabel01 = Utils.findRequiredViewAsType(source, R.id.tv_label_01, "field 'mTvLabel01'", TextView.class);
    target.mTvLabel02 = Utils.findRequiredViewAsType(source, R.id.tv_label_02, "field 'mTvLabel02'", TextView.class);
    target.mTvLabel03 = Utils.findRequiredViewAsType(source, R.id.tv_label_03, "field 'mTvLabel03'", TextView.class);
    target.mTvLabel04 = Utils.findRequiredViewAsType(source, R.id.tv_label_04, "field 'mTvLabel04'", TextView.class);
    target.mTvLabel05 = Utils.findRequiredViewAsType(source, R.id.tv_label_05, "field 'mTvLabel05'", TextView.class);
    target.mLlCheckContent = Utils.findRequiredViewAsType(source, R.id.ll_check_content, "field 'mLlCheckContent'", LinearLayout.class);
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", DYLineChartWrapper.class);
    // Colors are resolved through the source view's Context and stored as ints. They hold the
    // resource value as it was at bind time, and unbind leaves them as they are.
    Context context = source.getContext();
    target.mB14Color = ContextCompat.getColor(context, R.color.color_B14);
    target.mY8Color = ContextCompat.getColor(context, R.color.color_Y8);
    target.mR5Color = ContextCompat.getColor(context, R.color.color_R5);
    target.mG5Color = ContextCompat.getColor(context, R.color.color_G5);
    target.mP1Color = ContextCompat.getColor(context, R.color.color_P1);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSummaryHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbBreak = null;
    target.mCbCreate = null;
    target.mTvLabel01 = null;
    target.mTvLabel02 = null;
    target.mTvLabel03 = null;
    target.mTvLabel04 = null;
    target.mTvLabel05 = null;
    target.mLlCheckContent = null;
    target.mChartWrapper = null;
  }
}

/*
 * Binds four views of the market-factor performance screen by resource id. It also resolves one
 * color and one string from resources into the activity's fields. The single-argument constructor
 * passes the window's decor view as the search root. unbind may run only once.
 */
package com.calnetor.iia.forecast.factor;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_chart.common.chart.horizontalbar.DYHorizontalBarChartWrapper;
import com.calnetor.iia.forecast.R;

public class MarketFactorPerformanceActivity_ViewBinding implements Unbinder {
  private MarketFactorPerformanceActivity target;

  @UiThread
  public MarketFactorPerformanceActivity_ViewBinding(MarketFactorPerformanceActivity target) {
    // getWindow() must already hold the inflated layout, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketFactorPerformanceActivity_ViewBinding(MarketFactorPerformanceActivity target,
      View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", RadioGroup.class);
    // The view found at chart_wrapper must be a DYHorizontalBarChartWrapper, or the cast check in
    // findRequiredViewAsType fails.
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", DYHorizontalBarChartWrapper.class);
    target.mTvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'mTvConclusion'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The resources come from the source view's context, so they are resolved for that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns a resolved ARGB int, so mH7Color holds a value, not a
    // resource id.
    target.mH7Color = ContextCompat.getColor(context, R.color.color_H7);
    target.mDataUpdateText = res.getString(R.string.forecast_market_factor_hint);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFactorPerformanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields are reset. mH7Color and mDataUpdateText stay set, since they hold
    // a plain int and a String rather than views.
    target.mRadioGroup = null;
    target.mChartWrapper = null;
    target.mTvConclusion = null;
    target.mTvDesc = null;
  }
}

/*
 * Stores the card's title view and PrejoyRateChartWrapper on the card by id lookup, and clears
 * both in unbind. One constructor searches the card itself and the other searches a
 * caller-supplied root.
 */
package com.calnetor.iia.announce.event.category.performancenotice.statistics.prejoyrate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.announce.R;

public class PrejoyRateCard_ViewBinding implements Unbinder {
  private PrejoyRateCard target;

  @UiThread
  public PrejoyRateCard_ViewBinding(PrejoyRateCard target) {
    // Delegates with the card as its own search root.
    this(target, target);
  }

  @UiThread
  public PrejoyRateCard_ViewBinding(PrejoyRateCard target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", PrejoyRateChartWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrejoyRateCard target = this.target;
    // The member is nulled before the fields, so a repeated unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mChartWrapper = null;
  }
}

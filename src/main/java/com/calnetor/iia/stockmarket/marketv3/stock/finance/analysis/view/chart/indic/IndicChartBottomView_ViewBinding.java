/*
 * Binds the three text fields of an IndicChartBottomView to views found by id under a root view,
 * and clears them again on unbind; each instance binds once and unbinds once.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.analysis.view.chart.indic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class IndicChartBottomView_ViewBinding implements Unbinder {
  private IndicChartBottomView target;

  @UiThread
  public IndicChartBottomView_ViewBinding(IndicChartBottomView target) {
    // Uses the target itself as the search root, so its layout must already be inflated into it
    // before this runs.
    this(target, target);
  }

  @UiThread
  public IndicChartBottomView_ViewBinding(IndicChartBottomView target, View source) {
    this.target = target;

    target.mSourceValue = Utils.findRequiredViewAsType(source, R.id.sourceValue, "field 'mSourceValue'", TextView.class);
    target.mFreqValue = Utils.findRequiredViewAsType(source, R.id.freqValue, "field 'mFreqValue'", TextView.class);
    target.mDateValue = Utils.findRequiredViewAsType(source, R.id.dateValue, "field 'mDateValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicChartBottomView target = this.target;
    // A second unbind fails here, since the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSourceValue = null;
    target.mFreqValue = null;
    target.mDateValue = null;
  }
}

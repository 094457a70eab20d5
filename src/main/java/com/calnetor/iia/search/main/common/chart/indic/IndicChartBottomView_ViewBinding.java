/*
 * Binds three TextViews of an IndicChartBottomView to its fields by id and nulls them on unbind.
 * The binding holds the view only from construction until a single unbind call.
 */
package com.calnetor.iia.search.main.common.chart.indic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class IndicChartBottomView_ViewBinding implements Unbinder {
  private IndicChartBottomView target;

  @UiThread
  public IndicChartBottomView_ViewBinding(IndicChartBottomView target) {
    this(target, target);
  }

  @UiThread
  public IndicChartBottomView_ViewBinding(IndicChartBottomView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // found is not a TextView.
    target.mSourceValue = Utils.findRequiredViewAsType(source, R.id.sourceValue, "field 'mSourceValue'", TextView.class);
    target.mFreqValue = Utils.findRequiredViewAsType(source, R.id.freqValue, "field 'mFreqValue'", TextView.class);
    target.mDateValue = Utils.findRequiredViewAsType(source, R.id.dateValue, "field 'mDateValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicChartBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind stops at the check above.
    this.target = null;

    target.mSourceValue = null;
    target.mFreqValue = null;
    target.mDateValue = null;
  }
}

/*
 * Looks up six views of an IndicChartTopView by id under a root view and stores them in the
 * target's fields: a label, a value text, two chart labels and two linear-layout containers. On
 * unbind all six are nulled so the view keeps no stale references.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.analysis.view.chart.indic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class IndicChartTopView_ViewBinding implements Unbinder {
  private IndicChartTopView target;

  @UiThread
  public IndicChartTopView_ViewBinding(IndicChartTopView target) {
    // Passing the target as the source means the ids are searched among the view's own inflated
    // children.
    this(target, target);
  }

  @UiThread
  public IndicChartTopView_ViewBinding(IndicChartTopView target, View source) {
    this.target = target;

    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mLastValue = Utils.findRequiredViewAsType(source, R.id.lastValue, "field 'mLastValue'", TextView.class);
    // Each lookup also checks the class, so a layout that gives this id to something other than a
    // LinearLayout fails at bind time instead of at first use.
    target.mLastValueContainer = Utils.findRequiredViewAsType(source, R.id.lastValueContainer, "field 'mLastValueContainer'", LinearLayout.class);
    target.mLeftChartLabel = Utils.findRequiredViewAsType(source, R.id.leftChartLabel, "field 'mLeftChartLabel'", TextView.class);
    target.mRightChartLabel = Utils.findRequiredViewAsType(source, R.id.rightChartLabel, "field 'mRightChartLabel'", TextView.class);
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.labelContainer, "field 'mLabelContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicChartTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so any later unbind throws instead of clearing
    // twice.
    this.target = null;

    target.mTvLabel = null;
    target.mLastValue = null;
    target.mLastValueContainer = null;
    target.mLeftChartLabel = null;
    target.mRightChartLabel = null;
    target.mLabelContainer = null;
  }
}

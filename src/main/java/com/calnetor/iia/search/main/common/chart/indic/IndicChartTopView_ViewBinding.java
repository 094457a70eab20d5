/*
 * Binds six child views of an IndicChartTopView, four TextViews and two LinearLayout containers,
 * to its fields. It searches the view itself unless another source is given. unbind nulls all six
 * and may be called only once, and the view must not use these fields after that.
 */
package com.calnetor.iia.search.main.common.chart.indic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class IndicChartTopView_ViewBinding implements Unbinder {
  private IndicChartTopView target;

  @UiThread
  public IndicChartTopView_ViewBinding(IndicChartTopView target) {
    // With no separate source, the lookups below run against the target's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public IndicChartTopView_ViewBinding(IndicChartTopView target, View source) {
    this.target = target;

    // Lookups run in the order written, and the first missing or mistyped id throws and leaves the
    // later fields unset.
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mLastValue = Utils.findRequiredViewAsType(source, R.id.lastValue, "field 'mLastValue'", TextView.class);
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
    // Nulling this first makes a second unbind throw at the check above rather than pass silently.
    this.target = null;

    target.mTvLabel = null;
    target.mLastValue = null;
    target.mLastValueContainer = null;
    target.mLeftChartLabel = null;
    target.mRightChartLabel = null;
    target.mLabelContainer = null;
  }
}

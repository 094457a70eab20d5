/*
 * Binds the income influence card's line chart wrapper, conclusion text and year selector to its
 * fields, with the card itself as the default search root, and unbind() nulls them.
 */
package com.calnetor.iia.announce.event.category.performancenotice.backtesting.income.influence;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_chart.common.chart.line.DYLineChartWrapper;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.view.popupselection.year.YearPopupSelectionView;

public class EventIncomeInfluenceCardView_ViewBinding implements Unbinder {
  private EventIncomeInfluenceCardView target;

  @UiThread
  public EventIncomeInfluenceCardView_ViewBinding(EventIncomeInfluenceCardView target) {
    // Passing the card as source means construction must follow inflation of its children, or the
    // required lookups throw.
    this(target, target);
  }

  @UiThread
  public EventIncomeInfluenceCardView_ViewBinding(EventIncomeInfluenceCardView target, View source) {
    this.target = target;

    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", DYLineChartWrapper.class);
    target.mTvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'mTvConclusion'", TextView.class);
    // mPSYear must be a YearPopupSelectionView at ps_year; any other class fails the typed cast.
    target.mPSYear = Utils.findRequiredViewAsType(source, R.id.ps_year, "field 'mPSYear'", YearPopupSelectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventIncomeInfluenceCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartWrapper = null;
    target.mTvConclusion = null;
    target.mPSYear = null;
  }
}

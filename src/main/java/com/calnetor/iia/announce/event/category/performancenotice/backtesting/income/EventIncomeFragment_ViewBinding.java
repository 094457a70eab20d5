/*
 * Attaches the income fragment's brief text and its three cards (overall yield, income influence
 * and surprise influence) to the fragment's fields, and unbind() detaches them. There is no
 * one-argument constructor, so the caller supplies the fragment's inflated root. This binding sets
 * only the card references; the influence card binds its own children through its own binding.
 */
package com.calnetor.iia.announce.event.category.performancenotice.backtesting.income;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.category.performancenotice.backtesting.income.influence.EventIncomeInfluenceCardView;
import com.calnetor.iia.announce.event.category.performancenotice.backtesting.income.overallyield.EventOverallYieldCard;
import com.calnetor.iia.announce.event.category.performancenotice.backtesting.income.surprise.EventSurpriseInfluenceCardView;

public class EventIncomeFragment_ViewBinding implements Unbinder {
  private EventIncomeFragment target;

  @UiThread
  public EventIncomeFragment_ViewBinding(EventIncomeFragment target, View source) {
    this.target = target;

    target.mTvIncomeBrief = Utils.findRequiredViewAsType(source, R.id.tv_income_brief, "field 'mTvIncomeBrief'", TextView.class);
    // Typed lookups require the views at these ids to be the custom card classes; a layout with a
    // plain view here makes construction throw.
    target.mOverallCardView = Utils.findRequiredViewAsType(source, R.id.overall_income_card, "field 'mOverallCardView'", EventOverallYieldCard.class);
    target.mInfluenceCardView = Utils.findRequiredViewAsType(source, R.id.income_influence_card, "field 'mInfluenceCardView'", EventIncomeInfluenceCardView.class);
    target.mSurpriseCardView = Utils.findRequiredViewAsType(source, R.id.surprise_influence_card, "field 'mSurpriseCardView'", EventSurpriseInfluenceCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventIncomeFragment target = this.target;
    // Calling unbind() twice throws, since the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIncomeBrief = null;
    target.mOverallCardView = null;
    target.mInfluenceCardView = null;
    target.mSurpriseCardView = null;
  }
}

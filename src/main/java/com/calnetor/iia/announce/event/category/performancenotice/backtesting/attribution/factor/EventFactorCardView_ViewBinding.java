/*
 * Binds eight child views of the factor card, among them a type popup selector, to its fields, and
 * unbind() nulls them again. The one-argument constructor uses the card itself as the search root,
 * so its child layout must already be inflated into it. Lookups throw IllegalStateException for
 * any id not found there.
 */
package com.calnetor.iia.announce.event.category.performancenotice.backtesting.attribution.factor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.view.popupselection.type.TypePopupSelectionView;

public class EventFactorCardView_ViewBinding implements Unbinder {
  private EventFactorCardView target;

  @UiThread
  public EventFactorCardView_ViewBinding(EventFactorCardView target) {
    // The card is both target and root, so only its own descendants are searched.
    this(target, target);
  }

  @UiThread
  public EventFactorCardView_ViewBinding(EventFactorCardView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
    target.mTvYAxias = Utils.findRequiredViewAsType(source, R.id.tv_yAxias, "field 'mTvYAxias'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'mTvConclusion'", TextView.class);
    target.mIvBrief = Utils.findRequiredViewAsType(source, R.id.iv_brief, "field 'mIvBrief'", ImageView.class);
    // mLlTitle uses the untyped lookup, so any View class is accepted at this id.
    target.mLlTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mPSType = Utils.findRequiredViewAsType(source, R.id.ps_type, "field 'mPSType'", TypePopupSelectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFactorCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any second unbind() throw at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvBrief = null;
    target.mTvYAxias = null;
    target.mTvRight = null;
    target.mTvConclusion = null;
    target.mIvBrief = null;
    target.mLlTitle = null;
    target.mPSType = null;
  }
}

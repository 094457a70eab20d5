/*
 * Looks up each of the card's view fields by id under a root view and stores them on the card,
 * then clears them again in unbind. The one-argument constructor searches the card itself, and the
 * two-argument one searches a root the caller supplies. The binding holds the card only until
 * unbind, which nulls every field it set and rejects any later call.
 */
package com.calnetor.iia.announce.event.category.performancenotice.backtesting.income.surprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_chart.common.chart.line.DYLineChartWrapper;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.view.popupselection.year.YearPopupSelectionView;

public class EventSurpriseInfluenceCardView_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards means the bindings were already cleared.
   */
  private EventSurpriseInfluenceCardView target;

  @UiThread
  public EventSurpriseInfluenceCardView_ViewBinding(EventSurpriseInfluenceCardView target) {
    // The card is passed as both the owner and the View to search, so its own children must carry
    // every id bound below.
    this(target, target);
  }

  @UiThread
  public EventSurpriseInfluenceCardView_ViewBinding(EventSurpriseInfluenceCardView target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the found view to be of the given class.
    // The quoted field name is reported when a lookup fails, so a layout that drops or retypes one
    // of these ids fails here at construction.
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", DYLineChartWrapper.class);
    target.mTvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'mTvConclusion'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLabel01 = Utils.findRequiredViewAsType(source, R.id.tv_label_01, "field 'mTvLabel01'", TextView.class);
    target.mTvLabel02 = Utils.findRequiredViewAsType(source, R.id.tv_label_02, "field 'mTvLabel02'", TextView.class);
    target.mTvLabel03 = Utils.findRequiredViewAsType(source, R.id.tv_label_03, "field 'mTvLabel03'", TextView.class);
    target.mTvLabel04 = Utils.findRequiredViewAsType(source, R.id.tv_label_04, "field 'mTvLabel04'", TextView.class);
    target.mTvLabel05 = Utils.findRequiredViewAsType(source, R.id.tv_label_05, "field 'mTvLabel05'", TextView.class);
    target.mTvLabel06 = Utils.findRequiredViewAsType(source, R.id.tv_label_06, "field 'mTvLabel06'", TextView.class);
    target.mTvLabel07 = Utils.findRequiredViewAsType(source, R.id.tv_label_07, "field 'mTvLabel07'", TextView.class);
    target.mTvLabel08 = Utils.findRequiredViewAsType(source, R.id.tv_label_08, "field 'mTvLabel08'", TextView.class);
    target.mTvLabel09 = Utils.findRequiredViewAsType(source, R.id.tv_label_09, "field 'mTvLabel09'", TextView.class);
    target.mTvLabel10 = Utils.findRequiredViewAsType(source, R.id.tv_label_10, "field 'mTvLabel10'", TextView.class);
    target.mTvTop10 = Utils.findRequiredViewAsType(source, R.id.tv_top10, "field 'mTvTop10'", TextView.class);
    // This view is fetched without a class check, so it is only known to be a View.
    target.mLlTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mIvBrief = Utils.findRequiredViewAsType(source, R.id.iv_brief, "field 'mIvBrief'", ImageView.class);
    target.mPSYear = Utils.findRequiredViewAsType(source, R.id.ps_year, "field 'mPSYear'", YearPopupSelectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the member is nulled so the fields can still be
    // cleared, and a second unbind finds null and throws.
    EventSurpriseInfluenceCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null every field assigned in the constructor, so the card keeps no views after
    // unbind; a new binding needs a matching line here.
    target.mChartWrapper = null;
    target.mTvConclusion = null;
    target.mTvTitle = null;
    target.mTvLabel01 = null;
    target.mTvLabel02 = null;
    target.mTvLabel03 = null;
    target.mTvLabel04 = null;
    target.mTvLabel05 = null;
    target.mTvLabel06 = null;
    target.mTvLabel07 = null;
    target.mTvLabel08 = null;
    target.mTvLabel09 = null;
    target.mTvLabel10 = null;
    target.mTvTop10 = null;
    target.mLlTitle = null;
    target.mIvBrief = null;
    target.mPSYear = null;
  }
}

/*
 * Looks up the title, two hotspot cells and the container inside a HotspotSummaryView and stores
 * them in the view's fields, then clears them again on unbind. The constructor does every lookup
 * at once, so all four IDs must exist in the inflated layout before it runs. Unbind may be called
 * only once for each binding.
 */
package com.calnetor.iia.forecast.main.summary.summarydetail.summary04;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.main.summary.common.HotspotCellView;
import com.calnetor.iia.forecast.main.summary.common.SummaryTitleView;

public class HotspotSummaryView_ViewBinding implements Unbinder {
  private HotspotSummaryView target;

  @UiThread
  public HotspotSummaryView_ViewBinding(HotspotSummaryView target) {
    // The view searches its own subtree, so it acts as both the target and the source.
    this(target, target);
  }

  @UiThread
  public HotspotSummaryView_ViewBinding(HotspotSummaryView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'mTitle'", SummaryTitleView.class);
    target.mCellIndustryHot = Utils.findRequiredViewAsType(source, R.id.cell_industry_hot, "field 'mCellIndustryHot'", HotspotCellView.class);
    target.mCellIndustryRise = Utils.findRequiredViewAsType(source, R.id.cell_industry_rise, "field 'mCellIndustryRise'", HotspotCellView.class);
    // mContainer keeps the plain View type, so no cast is checked for this lookup.
    target.mContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HotspotSummaryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCellIndustryHot = null;
    target.mCellIndustryRise = null;
    target.mContainer = null;
  }
}

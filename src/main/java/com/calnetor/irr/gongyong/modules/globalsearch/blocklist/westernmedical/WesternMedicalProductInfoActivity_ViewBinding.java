/*
 * Binds the product info activity's title bar, five expandable text fields and chart container,
 * then clears them on unbind. Lookups run against a root view, which by default is the activity
 * window's decor view.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class WesternMedicalProductInfoActivity_ViewBinding implements Unbinder {
  private WesternMedicalProductInfoActivity target;

  @UiThread
  public WesternMedicalProductInfoActivity_ViewBinding(WesternMedicalProductInfoActivity target) {
    // The decor view holds these children only after the activity has set its content view, so
    // this constructor must run after that; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WesternMedicalProductInfoActivity_ViewBinding(WesternMedicalProductInfoActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // Five of the lookups expect ExpandableTextView. A layout that puts a plain TextView at any of
    // these ids makes the type check throw.
    target.mTvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'mTvMedicineName'", ExpandableTextView.class);
    target.mTvMedicineUnit = Utils.findRequiredViewAsType(source, R.id.tv_medicine_unit, "field 'mTvMedicineUnit'", ExpandableTextView.class);
    target.mTvMedicineKind = Utils.findRequiredViewAsType(source, R.id.tv_medicine_kind, "field 'mTvMedicineKind'", ExpandableTextView.class);
    target.mTvYearSales = Utils.findRequiredViewAsType(source, R.id.tv_year_sales, "field 'mTvYearSales'", ExpandableTextView.class);
    target.mTvMarketShare = Utils.findRequiredViewAsType(source, R.id.tv_market_share, "field 'mTvMarketShare'", ExpandableTextView.class);
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", SearchChartContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicalProductInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above rather than running again.
    this.target = null;

    target.mTitleBar = null;
    target.mTvMedicineName = null;
    target.mTvMedicineUnit = null;
    target.mTvMedicineKind = null;
    target.mTvYearSales = null;
    target.mTvMarketShare = null;
    target.mViewChart = null;
  }
}

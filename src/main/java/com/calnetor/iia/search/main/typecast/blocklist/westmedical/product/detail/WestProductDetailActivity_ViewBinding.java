/*
 * Binds a WestProductDetailActivity to its layout. Five ExpandableTextViews and a chart wrapper
 * are found under a root view and stored in the activity's fields, and unbind nulls the same six
 * fields. Either constructor needs the layout to exist already, and each binding can be unbound
 * once.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.product.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.westmedical.productdetail.WestmedicalProdcutDetailWrapper;

public class WestProductDetailActivity_ViewBinding implements Unbinder {
  private WestProductDetailActivity target;

  @UiThread
  public WestProductDetailActivity_ViewBinding(WestProductDetailActivity target) {
    // Delegates with the window's decor view as root, which contains the activity's whole content,
    // so this form works only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WestProductDetailActivity_ViewBinding(WestProductDetailActivity target, View source) {
    this.target = target;

    target.mTvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'mTvMedicineName'", ExpandableTextView.class);
    target.mTvMedicineUnit = Utils.findRequiredViewAsType(source, R.id.tv_medicine_unit, "field 'mTvMedicineUnit'", ExpandableTextView.class);
    target.mTvMedicineKind = Utils.findRequiredViewAsType(source, R.id.tv_medicine_kind, "field 'mTvMedicineKind'", ExpandableTextView.class);
    target.mTvYearSales = Utils.findRequiredViewAsType(source, R.id.tv_year_sales, "field 'mTvYearSales'", ExpandableTextView.class);
    target.mTvMarketShare = Utils.findRequiredViewAsType(source, R.id.tv_market_share, "field 'mTvMarketShare'", ExpandableTextView.class);
    // A view under view_chart of any other class makes this lookup throw IllegalStateException, as
    // does a missing id.
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", WestmedicalProdcutDetailWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WestProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a second unbind call fails at the check above rather than
    // nulling fields again.
    this.target = null;

    target.mTvMedicineName = null;
    target.mTvMedicineUnit = null;
    target.mTvMedicineKind = null;
    target.mTvYearSales = null;
    target.mTvMarketShare = null;
    target.mViewChart = null;
  }
}

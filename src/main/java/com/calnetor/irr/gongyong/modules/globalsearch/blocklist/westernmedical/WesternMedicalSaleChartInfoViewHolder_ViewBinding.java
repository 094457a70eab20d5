/*
 * Binds the sale chart holder's title, two quota labels, chart container and bottom line from a
 * root view, and clears all five on unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class WesternMedicalSaleChartInfoViewHolder_ViewBinding implements Unbinder {
  private WesternMedicalSaleChartInfoViewHolder target;

  @UiThread
  public WesternMedicalSaleChartInfoViewHolder_ViewBinding(
      WesternMedicalSaleChartInfoViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mTvQuota0 and mTvQuota1 come from separate ids, tv_quota_0 and tv_quota_1, and a layout
    // missing either one fails the whole bind.
    target.mTvQuota0 = Utils.findRequiredViewAsType(source, R.id.tv_quota_0, "field 'mTvQuota0'", TextView.class);
    target.mTvQuota1 = Utils.findRequiredViewAsType(source, R.id.tv_quota_1, "field 'mTvQuota1'", TextView.class);
    target.mProductsChart = Utils.findRequiredViewAsType(source, R.id.products_chart, "field 'mProductsChart'", SearchChartContainer.class);
    // The bottom line is fetched untyped as a plain View, so any view class at v_bottom_line is
    // accepted.
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicalSaleChartInfoViewHolder target = this.target;
    // Guards against a second unbind, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvQuota0 = null;
    target.mTvQuota1 = null;
    target.mProductsChart = null;
    target.mVBottomLine = null;
  }
}

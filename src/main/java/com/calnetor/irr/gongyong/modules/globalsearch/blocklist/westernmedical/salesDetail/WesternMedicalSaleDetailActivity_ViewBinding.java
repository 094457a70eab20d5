/*
 * Looks up the company name, medicine name and chart views in an activity's layout and stores them
 * in the activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set. Each
 * lookup throws if its id is missing or holds the wrong view type, and unbind may be called only
 * once per binding.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical.salesDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class WesternMedicalSaleDetailActivity_ViewBinding implements Unbinder {
  private WesternMedicalSaleDetailActivity target;

  @UiThread
  public WesternMedicalSaleDetailActivity_ViewBinding(WesternMedicalSaleDetailActivity target) {
    // Uses the whole window hierarchy as the search root, so any view placed through the content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WesternMedicalSaleDetailActivity_ViewBinding(WesternMedicalSaleDetailActivity target,
                                                      View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", ExpandableTextView.class);
    target.mTvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'mTvMedicineName'", ExpandableTextView.class);
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", SearchChartContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicalSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvMedicineName = null;
    target.mViewChart = null;
  }
}

/*
 * Binds the sale info activity's title bar, medicine and company name fields, chart container and
 * list view, then clears them on unbind. By default the lookup root is the window's decor view.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class WesternMedicalSaleInfoActivity_ViewBinding implements Unbinder {
  private WesternMedicalSaleInfoActivity target;

  @UiThread
  public WesternMedicalSaleInfoActivity_ViewBinding(WesternMedicalSaleInfoActivity target) {
    // Uses the decor view, so the content view must already be set; any missing id throws
    // IllegalStateException with the quoted field name.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WesternMedicalSaleInfoActivity_ViewBinding(WesternMedicalSaleInfoActivity target,
      View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops binding and leaves the later
    // fields unset.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'mTvMedicineName'", ExpandableTextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", ExpandableTextView.class);
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", SearchChartContainer.class);
    // The view at lv_listView must be a CListView instance, or the typed lookup throws.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mLvListView'", CListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicalSaleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind single-use, so later calls throw above.
    this.target = null;

    target.mTitleBar = null;
    target.mTvMedicineName = null;
    target.mTvCompanyName = null;
    target.mViewChart = null;
    target.mLvListView = null;
  }
}

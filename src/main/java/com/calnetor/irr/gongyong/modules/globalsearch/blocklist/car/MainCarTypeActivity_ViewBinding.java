/*
 * Looks up the car type list screen's title bar, headers, list, container and no-data view by id
 * and stores each one on the activity; no click handlers are attached here. unbind clears all
 * seven fields and throws if called after they have already been cleared.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class MainCarTypeActivity_ViewBinding implements Unbinder {
  private MainCarTypeActivity target;

  @UiThread
  public MainCarTypeActivity_ViewBinding(MainCarTypeActivity target) {
    // Binds against the window's decor view, so it must run after the activity has set its
    // content; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCarTypeActivity_ViewBinding(MainCarTypeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTvPe = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'mTvPe'", TextView.class);
    target.mLlRelatedCompanyHeader = Utils.findRequiredViewAsType(source, R.id.ll_related_company_header, "field 'mLlRelatedCompanyHeader'", LinearLayout.class);
    target.mLlMainCarHeader = Utils.findRequiredViewAsType(source, R.id.ll_main_car_header, "field 'mLlMainCarHeader'", LinearLayout.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mLvListView'", CListView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // Each lookup also checks the view's type, so changing the layout element to another class
    // fails here at bind time rather than later in use.
    target.mViewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mViewNoData'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCarTypeActivity target = this.target;
    // Clearing this.target before the fields makes any later call to unbind hit the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvPe = null;
    target.mLlRelatedCompanyHeader = null;
    target.mLlMainCarHeader = null;
    target.mLvListView = null;
    target.mLlContainer = null;
    target.mViewNoData = null;
  }
}

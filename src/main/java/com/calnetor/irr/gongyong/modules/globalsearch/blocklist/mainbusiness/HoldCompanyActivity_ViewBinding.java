/*
 * Butter Knife binding that fills HoldCompanyActivity's title bar, tab layout and view pager
 * fields from its layout, and sets them back to null on unbind. Create it only after the layout is
 * set, because each lookup requires the view to exist.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.baseapp.view.UnableTouchViewPage;
import com.google.android.material.tabs.TabLayout;

public class HoldCompanyActivity_ViewBinding implements Unbinder {
  private HoldCompanyActivity target;

  @UiThread
  public HoldCompanyActivity_ViewBinding(HoldCompanyActivity target) {
    // With no root view given, the lookup searches the window's decor view, so the content view
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoldCompanyActivity_ViewBinding(HoldCompanyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // a layout change breaks binding at once.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mTlTablayout'", TabLayout.class);
    target.mViewPageData = Utils.findRequiredViewAsType(source, R.id.view_page_data, "field 'mViewPageData'", UnableTouchViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldCompanyActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTlTablayout = null;
    target.mViewPageData = null;
  }
}

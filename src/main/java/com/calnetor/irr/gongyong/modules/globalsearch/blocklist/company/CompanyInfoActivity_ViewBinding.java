/*
 * Binds the title bar, tab layout and content frame of a CompanyInfoActivity and clears them in
 * unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.google.android.material.tabs.TabLayout;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  /**
   * Binding from the activity alone searches its whole decor view, so setContentView must already
   * have run or the required lookups below throw.
   */
  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_titles, "field 'mTabLayout'", TabLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the null check reject a second unbind.
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mFlContent = null;
  }
}

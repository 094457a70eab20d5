/*
 * Butter Knife view binding for SelfStockActivity. The constructor finds the title bar, tab layout
 * and fragment pager by resource id inside a source view and stores them in the activity's fields.
 * unbind clears those fields again, and the binding can be cleared only once.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class SelfStockActivity_ViewBinding implements Unbinder {
  private SelfStockActivity target;

  @UiThread
  public SelfStockActivity_ViewBinding(SelfStockActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfStockActivity_ViewBinding(SelfStockActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mVpFragments = Utils.findRequiredViewAsType(source, R.id.vp_fragments, "field 'mVpFragments'", SelfStockMainViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStockActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mVpFragments = null;
  }
}

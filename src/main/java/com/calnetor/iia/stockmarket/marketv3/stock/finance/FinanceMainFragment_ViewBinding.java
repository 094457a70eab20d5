/*
 * Binds the view pager and segment tab layout of a FinanceMainFragment from a layout root, and
 * nulls both on unbind, which throws if called a second time.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.viewpage.TouchEnableViewPage;
import com.calnetor.iia.stockmarket.R;

import skin.support.flycotablayout.widget.SkinSegmentTabLayout;

public class FinanceMainFragment_ViewBinding implements Unbinder {
  private FinanceMainFragment target;

  @UiThread
  public FinanceMainFragment_ViewBinding(FinanceMainFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", TouchEnableViewPage.class);
    // The field named mRadioGroup holds a SkinSegmentTabLayout; the lookup throws if the view
    // under rg_group is absent or of another class.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", SkinSegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRadioGroup = null;
  }
}

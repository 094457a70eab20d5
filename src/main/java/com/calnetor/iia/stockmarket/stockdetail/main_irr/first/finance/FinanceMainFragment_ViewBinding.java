/*
 * ButterKnife binding for FinanceMainFragment: the constructor assigns the pager from
 * R.id.vp_content and the tab layout from R.id.rg_group. Each lookup is required and checked
 * against the expected view type. unbind sets both fields and the target to null.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance;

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
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", SkinSegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceMainFragment target = this.target;
    // Because the target is cleared first, a repeated unbind fails at once with
    // IllegalStateException instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRadioGroup = null;
  }
}

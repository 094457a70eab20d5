/*
 * Binds the vp_content view to the mViewPager field of this package's MainComposeHolder. unbind
 * sets the field back to null.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.reports;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.reports.chart.NestedUltraViewPager;

public class MainComposeHolder_ViewBinding implements Unbinder {
  private MainComposeHolder target;

  @UiThread
  public MainComposeHolder_ViewBinding(MainComposeHolder target, View source) {
    this.target = target;

    // The view with the id vp_content must be a NestedUltraViewPager, or the typed lookup throws
    // during construction.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", NestedUltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainComposeHolder target = this.target;
    // After the first unbind the target is null, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}

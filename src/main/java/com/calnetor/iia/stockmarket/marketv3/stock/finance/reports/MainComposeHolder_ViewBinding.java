/*
 * Binds the NestedUltraViewPager of a MainComposeHolder from the given root view, and releases it
 * on unbind.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.chart.NestedUltraViewPager;

public class MainComposeHolder_ViewBinding implements Unbinder {
  private MainComposeHolder target;

  @UiThread
  public MainComposeHolder_ViewBinding(MainComposeHolder target, View source) {
    this.target = target;

    // The lookup is required and typed, so construction fails, naming the quoted field in the
    // message, if vp_content is missing or is bound to another view class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", NestedUltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainComposeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}

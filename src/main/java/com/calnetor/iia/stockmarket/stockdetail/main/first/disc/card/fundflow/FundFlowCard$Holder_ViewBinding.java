/*
 * Binds the chart view of a fund flow card holder. The constructor finds the required chart view
 * in the source and stores it in the holder, and unbind clears that field.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.fundflow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class FundFlowCard$Holder_ViewBinding implements Unbinder {
  private FundFlowCard.Holder target;

  @UiThread
  public FundFlowCard$Holder_ViewBinding(FundFlowCard.Holder target, View source) {
    this.target = target;

    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.money_flow_chart, "field 'mWrapper'", FundFlowChartWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundFlowCard.Holder target = this.target;
    // Calling unbind twice throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWrapper = null;
  }
}

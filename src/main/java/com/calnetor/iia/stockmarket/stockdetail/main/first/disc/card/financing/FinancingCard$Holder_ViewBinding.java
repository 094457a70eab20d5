/*
 * Binds the chart view of a financing card holder. The constructor looks up the required chart
 * view in the source view and stores it in the holder, and unbind clears it again.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.financing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class FinancingCard$Holder_ViewBinding implements Unbinder {
  private FinancingCard.Holder target;

  @UiThread
  public FinancingCard$Holder_ViewBinding(FinancingCard.Holder target, View source) {
    this.target = target;

    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.financing_security_chart, "field 'mWrapper'", FinancingChartWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancingCard.Holder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWrapper = null;
  }
}

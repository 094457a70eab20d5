/*
 * Finds the stock ticker, market value, PE, senior-manager header and divider views under the
 * given row view and stores them in the holder's fields. No click listener is attached, so there
 * is nothing to detach. unbind nulls those fields and drops the holder, so a second call throws
 * IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class RelativeCompanyHolder_ViewBinding implements Unbinder {
  private RelativeCompanyHolder target;

  @UiThread
  public RelativeCompanyHolder_ViewBinding(RelativeCompanyHolder target, View source) {
    this.target = target;

    target.mTvStockTicker = Utils.findRequiredViewAsType(source, R.id.tv_stock_ticker, "field 'mTvStockTicker'", TextView.class);
    target.mTvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'mTvMarketValue'", TextView.class);
    target.mTvPe = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'mTvPe'", TextView.class);
    // Throws if the header id is absent or the view found is not a LinearLayout.
    target.mLlSeniorManagerHeader = Utils.findRequiredViewAsType(source, R.id.ll_senior_manager_header, "field 'mLlSeniorManagerHeader'", LinearLayout.class);
    target.mDividerLine = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeCompanyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so that any later call fails the check above; the
    // local copy is still used to null the fields.
    this.target = null;

    target.mTvStockTicker = null;
    target.mTvMarketValue = null;
    target.mTvPe = null;
    target.mLlSeniorManagerHeader = null;
    target.mDividerLine = null;
  }
}

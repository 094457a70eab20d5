/*
 * Finds the five views of a car model row inside the given row root and stores them on the holder;
 * unbind clears them once and throws if called again.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MainCarModelHolder_ViewBinding implements Unbinder {
  private MainCarModelHolder target;

  /**
   * Only this two-argument constructor exists, so the caller must pass the row view that contains
   * these ids.
   */
  @UiThread
  public MainCarModelHolder_ViewBinding(MainCarModelHolder target, View source) {
    this.target = target;

    // Field names and layout ids differ (car name from tv_stock_ticker, sales figures from
    // tv_market_value and tv_pe), so a change to either side has to keep this pairing.
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_stock_ticker, "field 'mTvCarName'", TextView.class);
    target.mTvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'mTvSalesNum'", TextView.class);
    target.mTvSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'mTvSalesPrice'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_senior_manager_header, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCarModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarName = null;
    target.mTvSalesNum = null;
    target.mTvSalesPrice = null;
    target.mViewDivider = null;
    target.mLlContainer = null;
  }
}

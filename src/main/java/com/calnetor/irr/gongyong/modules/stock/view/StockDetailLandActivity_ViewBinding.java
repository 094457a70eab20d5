/*
 * Binds the landscape activity's K-line view to its field by view id and releases it on unbind.
 * The lookup is required, so a layout without that view fails at bind time. A second unbind throws
 * IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.charts.kline.StockKlineLandView;

public class StockDetailLandActivity_ViewBinding implements Unbinder {
  private StockDetailLandActivity target;

  @UiThread
  public StockDetailLandActivity_ViewBinding(StockDetailLandActivity target) {
    // Without an explicit root, the view is looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockDetailLandActivity_ViewBinding(StockDetailLandActivity target, View source) {
    this.target = target;

    target.mStockKlineView = Utils.findRequiredViewAsType(source, R.id.stock_kline_view, "field 'mStockKlineView'", StockKlineLandView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailLandActivity target = this.target;
    // The target is cleared first, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStockKlineView = null;
  }
}

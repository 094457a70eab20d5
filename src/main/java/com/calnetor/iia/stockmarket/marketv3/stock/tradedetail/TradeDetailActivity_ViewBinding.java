/*
 * Fills the activity's header and root-layout fields from views found under a root view, and
 * clears them again in unbind, which throws if called a second time.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.tradedetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class TradeDetailActivity_ViewBinding implements Unbinder {
  private TradeDetailActivity target;

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    // Uses the window's decor view as the search root, so both ids may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
    this.target = target;

    target.mTradeDetailHeader = Utils.findRequiredViewAsType(source, R.id.view_deal_record_header, "field 'mTradeDetailHeader'", TradeDetailHeader.class);
    target.mLLRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLLRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.mTradeDetailHeader = null;
    target.mLLRoot = null;
  }
}

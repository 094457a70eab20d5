/*
 * Looks up four child views of the trade detail header and stores them on its fields: a name
 * TextView and three TwoTextView values for price, rise rating and count. unbind nulls them and
 * refuses a second call.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.tradedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.textview.TwoTextView;
import com.calnetor.iia.stockmarket.R;

public class TradeDetailHeader_ViewBinding implements Unbinder {
  private TradeDetailHeader target;

  @UiThread
  public TradeDetailHeader_ViewBinding(TradeDetailHeader target) {
    // The header is itself a View, so it serves as its own search root and only its descendants
    // are scanned.
    this(target, target);
  }

  @UiThread
  public TradeDetailHeader_ViewBinding(TradeDetailHeader target, View source) {
    this.target = target;

    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTtvCurPrice = Utils.findRequiredViewAsType(source, R.id.ttv_cur_price, "field 'mTtvCurPrice'", TwoTextView.class);
    // The id ttv_up_rating feeds mTtvIncreaseRating, so renaming either side breaks this lookup.
    target.mTtvIncreaseRating = Utils.findRequiredViewAsType(source, R.id.ttv_up_rating, "field 'mTtvIncreaseRating'", TwoTextView.class);
    target.mTtvCount = Utils.findRequiredViewAsType(source, R.id.ttv_count, "field 'mTtvCount'", TwoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStockName = null;
    target.mTtvCurPrice = null;
    target.mTtvIncreaseRating = null;
    target.mTtvCount = null;
  }
}

/*
 * Connects StockDetailInfoActivity's annotated fields and its close handler to the views of its
 * layout. The constructor looks up each required TextView by id and assigns it into the activity.
 * It then wires the close view to the activity's onClick through a debouncing listener, and unbind
 * reverses all of this. A binding can be cleared only once: the first unbind sets target to null,
 * and a second call throws.
 */
package com.calnetor.irr.gongyong.modules.stock.view.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class StockDetailInfoActivity_ViewBinding implements Unbinder {
  private StockDetailInfoActivity target;

  private View view2131755349;

  @UiThread
  public StockDetailInfoActivity_ViewBinding(StockDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockDetailInfoActivity_ViewBinding(final StockDetailInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is absent or has another type,
    // so a missing view shows up at bind time instead of later as a null.
    View view;
    target.mTvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price, "field 'mTvOpenPrice'", TextView.class);
    target.mTvPrevClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_prev_close_price, "field 'mTvPrevClosePrice'", TextView.class);
    target.mTvHighPrice = Utils.findRequiredViewAsType(source, R.id.tv_high_price, "field 'mTvHighPrice'", TextView.class);
    target.mTvLowPrice = Utils.findRequiredViewAsType(source, R.id.tv_low_price, "field 'mTvLowPrice'", TextView.class);
    target.mTvTurnoverRate = Utils.findRequiredViewAsType(source, R.id.tv_turnover_rate, "field 'mTvTurnoverRate'", TextView.class);
    target.mTvOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'mTvOrderValue'", TextView.class);
    target.mTvMarketVal = Utils.findRequiredViewAsType(source, R.id.tv_market_val, "field 'mTvMarketVal'", TextView.class);
    target.mTvNegMarketVal = Utils.findRequiredViewAsType(source, R.id.tv_neg_market_val, "field 'mTvNegMarketVal'", TextView.class);
    target.mTvPe = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'mTvPe'", TextView.class);
    target.mTvEps = Utils.findRequiredViewAsType(source, R.id.tv_eps, "field 'mTvEps'", TextView.class);
    target.mTvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'mTvMaxPrice'", TextView.class);
    target.mTvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'mTvMinPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onClick'");
    // Kept so that unbind can detach the listener from the same view.
    view2131755349 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a burst of taps
    // on the close view does not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailInfoActivity target = this.target;
    // Guards against a second unbind, which would find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the activity.
    this.target = null;

    target.mTvOpenPrice = null;
    target.mTvPrevClosePrice = null;
    target.mTvHighPrice = null;
    target.mTvLowPrice = null;
    target.mTvTurnoverRate = null;
    target.mTvOrderValue = null;
    target.mTvMarketVal = null;
    target.mTvNegMarketVal = null;
    target.mTvPe = null;
    target.mTvEps = null;
    target.mTvMaxPrice = null;
    target.mTvMinPrice = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // view reference itself is cleared.
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
  }
}

/*
 * Fills StockComparingViewHolder's two view fields from an item view and nulls them again on
 * unbind. Each lookup throws if its id is absent or the view is of another type.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.R;

/**
 * Binds a comparison row's stock name and its value cells' container.
 */
public class StockComparingViewHolder_ViewBinding implements Unbinder {
  private StockComparingViewHolder target;

  /**
   * Both fields are assigned at once, so the row layout must contain tv_name and ll_container.
   */
  @UiThread
  public StockComparingViewHolder_ViewBinding(StockComparingViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockComparingViewHolder target = this.target;
    // A cleared target marks an earlier unbind, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLlContainer = null;
  }
}

/*
 * Gives the financial adapter's item row holder its name and value TextViews and clears both on
 * unbind. Each lookup is required and throws when the id is missing or the view is not a TextView.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.R;

/**
 * Binds an item row's name and value.
 */
public class StockPoolDetailFinancialAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StockPoolDetailFinancialAdapter.ItemViewHolder target;

  @UiThread
  public StockPoolDetailFinancialAdapter$ItemViewHolder_ViewBinding(StockPoolDetailFinancialAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockPoolDetailFinancialAdapter.ItemViewHolder target = this.target;
    // A null target marks an earlier unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvValue = null;
  }
}

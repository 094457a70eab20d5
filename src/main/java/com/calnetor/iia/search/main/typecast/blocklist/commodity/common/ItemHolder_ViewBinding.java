/*
 * Looks up the four text views of a commodity list row under the row's root view, stores them on
 * the holder, and later clears them. The constructor does all lookups at once. unbind clears its
 * own target reference before nulling each field, so it is meant to run exactly once per binding.
 */
package com.calnetor.iia.search.main.typecast.blocklist.commodity.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null on unbind, which marks this binding as spent.
   */
  private ItemHolder target;

  @UiThread
  public ItemHolder_ViewBinding(ItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrevPrice = Utils.findRequiredViewAsType(source, R.id.tv_prev_price, "field 'mTvPrevPrice'", TextView.class);
    target.mTvLastPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'mTvLastPrice'", TextView.class);
    target.mTvChangeRate = Utils.findRequiredViewAsType(source, R.id.tv_change_rate, "field 'mTvChangeRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrevPrice = null;
    target.mTvLastPrice = null;
    target.mTvChangeRate = null;
  }
}

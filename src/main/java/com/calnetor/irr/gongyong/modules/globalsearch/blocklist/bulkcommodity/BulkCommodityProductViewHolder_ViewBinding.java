/*
 * Butter Knife binding for BulkCommodityProductViewHolder. The constructor looks up the name, two
 * price labels, change rate, divider and item container under source and stores them on the
 * holder. unbind() nulls the same six fields. No click handling is bound, so there is no listener
 * to remove.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.bulkcommodity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class BulkCommodityProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which marks the binding as used.
   */
  private BulkCommodityProductViewHolder target;

  @UiThread
  public BulkCommodityProductViewHolder_ViewBinding(BulkCommodityProductViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrevPrice = Utils.findRequiredViewAsType(source, R.id.tv_prev_price, "field 'mTvPrevPrice'", TextView.class);
    target.mTvLastPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'mTvLastPrice'", TextView.class);
    target.mTvChangeRate = Utils.findRequiredViewAsType(source, R.id.tv_change_rate, "field 'mTvChangeRate'", TextView.class);
    // The divider is bound as a plain View, since the holder needs no subtype for it.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    // Any missing id or class mismatch among these lookups throws, naming the quoted field.
    target.mLlItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_bulk_commodity_product_item, "field 'mLlItemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulkCommodityProductViewHolder target = this.target;
    // A second unbind() throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrevPrice = null;
    target.mTvLastPrice = null;
    target.mTvChangeRate = null;
    target.mViewDivider = null;
    target.mLlItemContainer = null;
  }
}

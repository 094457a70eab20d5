/*
 * Fills the five @BindView fields of the car model view holder from its inflated root, and nulls
 * them on unbind. ButterKnife.bind in that holder's constructor creates this binding.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MonthOperateSimpleViewHolder_ViewBinding implements Unbinder {
  private MonthOperateSimpleViewHolder target;

  @UiThread
  public MonthOperateSimpleViewHolder_ViewBinding(MonthOperateSimpleViewHolder target,
      View source) {
    this.target = target;

    // The ids must exist in the inflated row layout; otherwise the lookup throws
    // IllegalStateException naming the field.
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_stock_ticker, "field 'mTvCarName'", TextView.class);
    target.mTvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'mTvSalesNum'", TextView.class);
    target.mTvSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'mTvSalesPrice'", TextView.class);
    // mViewDivider is a plain View, so no type check is made for view_divider.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_senior_manager_header, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOperateSimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mTvCarName = null;
    target.mTvSalesNum = null;
    target.mTvSalesPrice = null;
    target.mViewDivider = null;
    target.mLlContainer = null;
  }
}

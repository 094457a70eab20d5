/*
 * Binds four TextViews from a view holder's layout into its fields when constructed. unbind nulls
 * those fields and the stored target, so a second unbind call throws.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MainOperateViewHolder_ViewBinding implements Unbinder {
  private MainOperateViewHolder target;

  @UiThread
  public MainOperateViewHolder_ViewBinding(MainOperateViewHolder target, View source) {
    this.target = target;

    // The lookups run in order, and the first missing or wrongly typed view ends the constructor
    // with IllegalStateException, leaving the later fields unset.
    target.mTvIncoming = Utils.findRequiredViewAsType(source, R.id.tv_incoming, "field 'mTvIncoming'", TextView.class);
    target.mTvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'mTvProportion'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCostProp = Utils.findRequiredViewAsType(source, R.id.tv_cost_proportion, "field 'mTvCostProp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOperateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a repeated call fails at the check above rather
    // than clearing twice.
    this.target = null;

    target.mTvIncoming = null;
    target.mTvProportion = null;
    target.mTvCost = null;
    target.mTvCostProp = null;
  }
}

/*
 * Binds four text views under a given root into a MainOperateViewHolder and nulls them in unbind.
 * Lookups run in the order listed and throw on a missing or wrongly typed view, so a failure
 * leaves the later fields unset.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.mainoperation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class MainOperateViewHolder_ViewBinding implements Unbinder {
  private MainOperateViewHolder target;

  @UiThread
  public MainOperateViewHolder_ViewBinding(MainOperateViewHolder target, View source) {
    this.target = target;

    target.mTvIncoming = Utils.findRequiredViewAsType(source, R.id.tv_incoming, "field 'mTvIncoming'", TextView.class);
    target.mTvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'mTvProportion'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    // The field name mTvCostProp differs from its id tv_cost_proportion, and the error text uses
    // the field name.
    target.mTvCostProp = Utils.findRequiredViewAsType(source, R.id.tv_cost_proportion, "field 'mTvCostProp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOperateViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIncoming = null;
    target.mTvProportion = null;
    target.mTvCost = null;
    target.mTvCostProp = null;
  }
}

/*
 * Copies five views out of an inflated row into an UpperMedicinalViewHolder's fields and nulls
 * them again in unbind. Binding must happen on the UI thread.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.uppermedicinal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class UpperMedicinalViewHolder_ViewBinding implements Unbinder {
  private UpperMedicinalViewHolder target;

  @UiThread
  public UpperMedicinalViewHolder_ViewBinding(UpperMedicinalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if source lacks the id or
    // the view has another type, so the row layout must hold all five ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mNewPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'mNewPrice'", TextView.class);
    target.mTvChangeRate = Utils.findRequiredViewAsType(source, R.id.tv_change_rate, "field 'mTvChangeRate'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mLlMainCarHeader = Utils.findRequiredViewAsType(source, R.id.ll_main_car_header, "field 'mLlMainCarHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpperMedicinalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call fail at the check above.
    this.target = null;

    target.mTvName = null;
    target.mNewPrice = null;
    target.mTvChangeRate = null;
    target.mViewDivider = null;
    target.mLlMainCarHeader = null;
  }
}

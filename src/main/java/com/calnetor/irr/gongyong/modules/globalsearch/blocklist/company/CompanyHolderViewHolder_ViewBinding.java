/*
 * Binds the two text views and three LinearLayouts of a CompanyHolderViewHolder row from its item
 * view, and releases them in unbind so the holder keeps no view references afterwards.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class CompanyHolderViewHolder_ViewBinding implements Unbinder {
  private CompanyHolderViewHolder target;

  @UiThread
  public CompanyHolderViewHolder_ViewBinding(CompanyHolderViewHolder target, View source) {
    this.target = target;

    // The field and the layout id differ in name here (mTvHolder comes from tv_stock_holder). Each
    // required lookup throws IllegalStateException with the quoted field text if the id is absent
    // or the view is not the given class.
    target.mTvHolder = Utils.findRequiredViewAsType(source, R.id.tv_stock_holder, "field 'mTvHolder'", TextView.class);
    target.mTvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'mTvStockNum'", TextView.class);
    target.mLlShareHolderHeader = Utils.findRequiredViewAsType(source, R.id.ll_company_holder_header, "field 'mLlShareHolderHeader'", LinearLayout.class);
    target.mLlFloatShareHolderHeader = Utils.findRequiredViewAsType(source, R.id.ll_float_share_holder_header, "field 'mLlFloatShareHolderHeader'", LinearLayout.class);
    target.mLlShareHolderCell = Utils.findRequiredViewAsType(source, R.id.ll_share_holder_cell, "field 'mLlShareHolderCell'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHolderViewHolder target = this.target;
    // unbind is single use: a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHolder = null;
    target.mTvStockNum = null;
    target.mLlShareHolderHeader = null;
    target.mLlFloatShareHolderHeader = null;
    target.mLlShareHolderCell = null;
  }
}

/*
 * Butter Knife binding for the row holder of DataDetailRelatStockAdapter. The constructor resolves
 * nine child views of one row by id and assigns them to the holder's fields, and unbind nulls all
 * nine. Each lookup is required, so a row layout that lacks any of these ids fails at bind time
 * instead of leaving a null field.
 */
package com.calnetor.irr.gongyong.modules.slot.view.relativestock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.R;

public class DataDetailRelatStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataDetailRelatStockAdapter.ViewHolder target;

  @UiThread
  public DataDetailRelatStockAdapter$ViewHolder_ViewBinding(DataDetailRelatStockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mStockName = Utils.findRequiredViewAsType(source, R.id.stockName, "field 'mStockName'", TextView.class);
    target.mStockCode = Utils.findRequiredViewAsType(source, R.id.stockCode, "field 'mStockCode'", TextView.class);
    // The typed lookup fails unless the layout uses AutoFontSizeTextView for price and change. A
    // plain TextView in these slots is rejected.
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'mTxtPrice'", AutoFontSizeTextView.class);
    target.mTxtChange = Utils.findRequiredViewAsType(source, R.id.txtChange, "field 'mTxtChange'", AutoFontSizeTextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_Top, "field 'mRlTop'", RelativeLayout.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    // The divider is fetched without a type check, so any View class in the layout is accepted.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailRelatStockAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStockName = null;
    target.mStockCode = null;
    target.mTxtPrice = null;
    target.mTxtChange = null;
    target.mLlInfo = null;
    target.mRlTop = null;
    target.mBtnDelete = null;
    target.mLlEdit = null;
    target.mVLine = null;
  }
}

/*
 * Binds FinanceReportFragment's three views by id from the given source view and clears them again
 * on unbind. findRequiredViewAsType fails if a view is missing or has another type, and uses the
 * field name in its error message.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;

public class FinanceReportFragment_ViewBinding implements Unbinder {
  private FinanceReportFragment target;

  @UiThread
  public FinanceReportFragment_ViewBinding(FinanceReportFragment target, View source) {
    this.target = target;

    target.mLvFinancial = Utils.findRequiredViewAsType(source, R.id.lv_financial, "field 'mLvFinancial'", CListView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
    target.mLvNoDataContainer = Utils.findRequiredViewAsType(source, R.id.lv_noDataContainer, "field 'mLvNoDataContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceReportFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of doing nothing. After unbind,
    // the fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvFinancial = null;
    target.mTvNoData = null;
    target.mLvNoDataContainer = null;
  }
}

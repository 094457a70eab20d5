/*
 * Attaches the four views that StockDetailDataFragment reads and detaches them again. The
 * constructor looks up each view by id in the given root, checks its type and assigns it to the
 * fragment's field. unbind nulls those same fields and allows only one call.
 */
package com.calnetor.irr.gongyong.modules.stock.view.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;

public class StockDetailDataFragment_ViewBinding implements Unbinder {
  private StockDetailDataFragment target;

  @UiThread
  public StockDetailDataFragment_ViewBinding(StockDetailDataFragment target, View source) {
    this.target = target;

    // The lookup throws when the view is missing or has another type. The quoted field name is
    // used only for that error message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.itemList, "field 'mListView'", CListView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
    target.mLvNoDataContainer = Utils.findRequiredViewAsType(source, R.id.lv_noDataContainer, "field 'mLvNoDataContainer'", LinearLayout.class);
    target.mTvDataLoad = Utils.findRequiredViewAsType(source, R.id.tv_data_load, "field 'mTvDataLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailDataFragment target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so the bindings count as cleared from
    // this point on.
    this.target = null;

    target.mListView = null;
    target.mTvNoData = null;
    target.mLvNoDataContainer = null;
    target.mTvDataLoad = null;
  }
}

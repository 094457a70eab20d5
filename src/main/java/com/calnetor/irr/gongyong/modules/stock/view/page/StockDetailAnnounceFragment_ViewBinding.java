/*
 * Connects StockDetailAnnounceFragment to its layout: the constructor finds four views in source
 * by id and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;

public class StockDetailAnnounceFragment_ViewBinding implements Unbinder {
  private StockDetailAnnounceFragment target;

  @UiThread
  public StockDetailAnnounceFragment_ViewBinding(StockDetailAnnounceFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fundCardList, "field 'mListView'", CListView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
    target.mLvNoDataContainer = Utils.findRequiredViewAsType(source, R.id.lv_noDataContainer, "field 'mLvNoDataContainer'", LinearLayout.class);
    target.mTvDataLoad = Utils.findRequiredViewAsType(source, R.id.tv_data_load, "field 'mTvDataLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailAnnounceFragment target = this.target;
    // Because target is nulled on the first call, a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvNoData = null;
    target.mLvNoDataContainer = null;
    target.mTvDataLoad = null;
  }
}

/*
 * Binds the activity's title bar and article list to their layout views by id, and clears both
 * fields again on unbind.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class StockDetailNewsInfoActivity_ViewBinding implements Unbinder {
  private StockDetailNewsInfoActivity target;

  @UiThread
  public StockDetailNewsInfoActivity_ViewBinding(StockDetailNewsInfoActivity target) {
    // The window's decor view is the root searched for the bound views, so the layout must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockDetailNewsInfoActivity_ViewBinding(StockDetailNewsInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so both ids must exist in the
    // layout.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fundCardList, "field 'mListView'", CListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailNewsInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mTitleBar = null;
    target.mListView = null;
  }
}

/*
 * Binds the title bar and the list view of the announcement activity to its fields by view id, and
 * clears them again on unbind. Both lookups are required, so a layout without either view fails at
 * bind time. Unbind can run only once; a second call throws IllegalStateException.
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

public class StockDetailAnnounceActivity_ViewBinding implements Unbinder {
  private StockDetailAnnounceActivity target;

  @UiThread
  public StockDetailAnnounceActivity_ViewBinding(StockDetailAnnounceActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockDetailAnnounceActivity_ViewBinding(StockDetailAnnounceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fundCardList, "field 'mListView'", CListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailAnnounceActivity target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mListView = null;
  }
}

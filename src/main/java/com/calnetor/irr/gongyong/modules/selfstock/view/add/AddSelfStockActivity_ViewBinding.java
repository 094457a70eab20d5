/*
 * Looks up the search bar and result list in the activity's window, or in a given root view, and
 * assigns them to the activity's fields; unbind clears them again.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.DYSearchBar;

public class AddSelfStockActivity_ViewBinding implements Unbinder {
  private AddSelfStockActivity target;

  @UiThread
  public AddSelfStockActivity_ViewBinding(AddSelfStockActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSelfStockActivity_ViewBinding(AddSelfStockActivity target, View source) {
    this.target = target;

    target.mDYSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'mDYSearchBar'", DYSearchBar.class);
    target.mLvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'mLvResult'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSelfStockActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDYSearchBar = null;
    target.mLvResult = null;
  }
}

/*
 * Connects AnalystSearchActivity's search bar and result list fields to views found by id, and
 * clears them again in unbind.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.DYSearchBar;

public class AnalystSearchActivity_ViewBinding implements Unbinder {
  private AnalystSearchActivity target;

  @UiThread
  public AnalystSearchActivity_ViewBinding(AnalystSearchActivity target) {
    // Without a given root view, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalystSearchActivity_ViewBinding(AnalystSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.mDYSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'mDYSearchBar'", DYSearchBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystSearchActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDYSearchBar = null;
    target.mList = null;
  }
}

/*
 * Binds the search bar and result list of the analyst search screen to two fields of
 * AnalystSearchActivity; no click handlers are attached, so unbind only clears those fields, once.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.DYSearchBar;

public class AnalystSearchActivity_ViewBinding implements Unbinder {
  private AnalystSearchActivity target;

  @UiThread
  public AnalystSearchActivity_ViewBinding(AnalystSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalystSearchActivity_ViewBinding(AnalystSearchActivity target, View source) {
    // Kept so unbind can clear its fields; unbind nulls it to detect a repeat call.
    this.target = target;

    target.mDYSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'mDYSearchBar'", DYSearchBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystSearchActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDYSearchBar = null;
    target.mList = null;
  }
}

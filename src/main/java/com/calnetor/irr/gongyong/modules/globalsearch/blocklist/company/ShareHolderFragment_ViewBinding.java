/*
 * Fills the fragment's list view and its no-data state view from the given root view, throwing if
 * either id is missing or holds a different view type. unbind nulls both fields and the stored
 * target, so it may run only once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class ShareHolderFragment_ViewBinding implements Unbinder {
  private ShareHolderFragment target;

  @UiThread
  public ShareHolderFragment_ViewBinding(ShareHolderFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mListView'", ListView.class);
    // The no-data view must be a NetworkAbnormalStateView; a plain view with this id makes the
    // lookup throw.
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mNoDataView'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mNoDataView = null;
  }
}

/*
 * Binds a LeaderInfoFragment's list, content container and no data view from the fragment's root
 * view, and clears them in unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class LeaderInfoFragment_ViewBinding implements Unbinder {
  private LeaderInfoFragment target;

  /**
   * There is no activity-style overload, so the caller supplies source, the view tree that holds
   * lv_listView, ll_content and view_no_data. A missing id throws IllegalStateException.
   */
  @UiThread
  public LeaderInfoFragment_ViewBinding(LeaderInfoFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mListView'", CListView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mNoDataView'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of silently succeeding.
    this.target = null;

    target.mListView = null;
    target.mLlContent = null;
    target.mNoDataView = null;
  }
}

/*
 * Looks up the list view and the network-state view of a NewsImportantFragment in the given source
 * view and stores them in its fields. unbind clears both fields and the stored fragment, and a
 * second unbind throws IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class NewsImportantFragment_ViewBinding implements Unbinder {
  private NewsImportantFragment target;

  @UiThread
  public NewsImportantFragment_ViewBinding(NewsImportantFragment target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain listid and noInquiryContainer with
    // these exact view types.
    target.mCListView = Utils.findRequiredViewAsType(source, R.id.listid, "field 'mCListView'", CListView.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsImportantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCListView = null;
    target.mNoInquiryContainer = null;
  }
}

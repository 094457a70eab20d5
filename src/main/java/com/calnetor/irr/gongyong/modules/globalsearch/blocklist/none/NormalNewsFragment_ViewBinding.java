/*
 * Butterknife binding for NormalNewsFragment. The constructor looks up the three annotated views
 * in the inflated layout and assigns them to the fragment, and unbind clears them.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class NormalNewsFragment_ViewBinding implements Unbinder {
  private NormalNewsFragment target;

  @UiThread
  public NormalNewsFragment_ViewBinding(NormalNewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has the wrong type.
    target.mTvDatacount = Utils.findRequiredViewAsType(source, R.id.tv_datacount, "field 'mTvDatacount'", TextView.class);
    target.mLvDatalistview = Utils.findRequiredViewAsType(source, R.id.lv_datalistview, "field 'mLvDatalistview'", CListView.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalNewsFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDatacount = null;
    target.mLvDatalistview = null;
    target.mNoInquiryContainer = null;
  }
}

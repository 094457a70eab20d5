/*
 * Fills VequSpoScrollViewHolder's eleven TextView fields and its ListenerHorizontalScrollView from
 * an item view passed as the root. All twelve ids must be present under that root with the
 * expected types, or the constructor throws. unbind reverses the binding once by nulling every
 * field.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class VequSpoScrollViewHolder_ViewBinding implements Unbinder {
  private VequSpoScrollViewHolder target;

  @UiThread
  public VequSpoScrollViewHolder_ViewBinding(VequSpoScrollViewHolder target, View source) {
    this.target = target;

    // Each TextView lookup fails fast, so the first id missing from the row layout stops binding
    // with an exception naming its field.
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mTvUpdateTime'", TextView.class);
    target.mTvTickerName = Utils.findRequiredViewAsType(source, R.id.tv_tickerName, "field 'mTvTickerName'", TextView.class);
    target.mTvEventProcedure = Utils.findRequiredViewAsType(source, R.id.tv_eventProcedure, "field 'mTvEventProcedure'", TextView.class);
    target.mTvIssuePrice = Utils.findRequiredViewAsType(source, R.id.tv_issuePrice, "field 'mTvIssuePrice'", TextView.class);
    target.mTvChangePercent = Utils.findRequiredViewAsType(source, R.id.tv_changePercent, "field 'mTvChangePercent'", TextView.class);
    target.mTvSNIProceeds = Utils.findRequiredViewAsType(source, R.id.tv_sNIProceeds, "field 'mTvSNIProceeds'", TextView.class);
    target.mTvIssueVol = Utils.findRequiredViewAsType(source, R.id.tv_issueVol, "field 'mTvIssueVol'", TextView.class);
    target.mTvAdvanceDate = Utils.findRequiredViewAsType(source, R.id.tv_advanceDate, "field 'mTvAdvanceDate'", TextView.class);
    target.mTvSMDeciPublDate = Utils.findRequiredViewAsType(source, R.id.tv_sMDeciPublDate, "field 'mTvSMDeciPublDate'", TextView.class);
    target.mTvSASACApprovalDate = Utils.findRequiredViewAsType(source, R.id.tv_sASACApprovalDate, "field 'mTvSASACApprovalDate'", TextView.class);
    target.mTvCSRCApprovalDate = Utils.findRequiredViewAsType(source, R.id.tv_cSRCApprovalDate, "field 'mTvCSRCApprovalDate'", TextView.class);
    // Typed as ListenerHorizontalScrollView rather than a plain scroll view, so a layout using
    // another scroll view class fails here.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_scrollView, "field 'mHorizontalScrollView'", ListenerHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VequSpoScrollViewHolder target = this.target;
    // Guards against a second unbind. target is nulled next, so the guard catches every repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twelve fields that the constructor set.
    target.mTvUpdateTime = null;
    target.mTvTickerName = null;
    target.mTvEventProcedure = null;
    target.mTvIssuePrice = null;
    target.mTvChangePercent = null;
    target.mTvSNIProceeds = null;
    target.mTvIssueVol = null;
    target.mTvAdvanceDate = null;
    target.mTvSMDeciPublDate = null;
    target.mTvSASACApprovalDate = null;
    target.mTvCSRCApprovalDate = null;
    target.mHorizontalScrollView = null;
  }
}

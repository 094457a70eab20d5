/*
 * Binds the twelve views of VequSpoDetailActivity from its layout: one title bar and eleven
 * ExpandableTextView fields. No click handlers are attached, so the binding holds only the
 * activity reference. unbind checks that it has not already run, then nulls each field.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;

public class VequSpoDetailActivity_ViewBinding implements Unbinder {
  private VequSpoDetailActivity target;

  @UiThread
  public VequSpoDetailActivity_ViewBinding(VequSpoDetailActivity target) {
    // Searches the whole window through the decor view. Call it only after the content view is
    // set, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VequSpoDetailActivity_ViewBinding(VequSpoDetailActivity target, View source) {
    this.target = target;

    // The lookup throws if titleBar is missing or is not a DYTitleBar, and the quoted field name
    // appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // Each of these is cast to ExpandableTextView, so a layout that uses a plain TextView for any
    // of these ids makes binding throw.
    target.mTvTickerName = Utils.findRequiredViewAsType(source, R.id.tv_ticker_name, "field 'mTvTickerName'", ExpandableTextView.class);
    target.mTvAdvanceDate = Utils.findRequiredViewAsType(source, R.id.tv_advanceDate, "field 'mTvAdvanceDate'", ExpandableTextView.class);
    target.mTvEventProcedure = Utils.findRequiredViewAsType(source, R.id.tv_eventProcedure, "field 'mTvEventProcedure'", ExpandableTextView.class);
    target.mTvIssueObject = Utils.findRequiredViewAsType(source, R.id.tv_issueObject, "field 'mTvIssueObject'", ExpandableTextView.class);
    target.mTvIssuePrice = Utils.findRequiredViewAsType(source, R.id.tv_issuePrice, "field 'mTvIssuePrice'", ExpandableTextView.class);
    target.mTvIssueVol = Utils.findRequiredViewAsType(source, R.id.tv_issueVol, "field 'mTvIssueVol'", ExpandableTextView.class);
    target.mTvChangePercent = Utils.findRequiredViewAsType(source, R.id.tv_changePercent, "field 'mTvChangePercent'", ExpandableTextView.class);
    target.mTvSNIProceeds = Utils.findRequiredViewAsType(source, R.id.tv_sNIProceeds, "field 'mTvSNIProceeds'", ExpandableTextView.class);
    target.mTvSMDeciPublDate = Utils.findRequiredViewAsType(source, R.id.tv_sMDeciPublDate, "field 'mTvSMDeciPublDate'", ExpandableTextView.class);
    target.mTvSASACApprovalDate = Utils.findRequiredViewAsType(source, R.id.tv_sASACApprovalDate, "field 'mTvSASACApprovalDate'", ExpandableTextView.class);
    target.mTvCSRCApprovalDate = Utils.findRequiredViewAsType(source, R.id.tv_cSRCApprovalDate, "field 'mTvCSRCApprovalDate'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VequSpoDetailActivity target = this.target;
    // A null target means unbind already ran, and this check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so the activity no longer
    // points at these views.
    target.mTitleBar = null;
    target.mTvTickerName = null;
    target.mTvAdvanceDate = null;
    target.mTvEventProcedure = null;
    target.mTvIssueObject = null;
    target.mTvIssuePrice = null;
    target.mTvIssueVol = null;
    target.mTvChangePercent = null;
    target.mTvSNIProceeds = null;
    target.mTvSMDeciPublDate = null;
    target.mTvSASACApprovalDate = null;
    target.mTvCSRCApprovalDate = null;
  }
}

/*
 * Finds the six views that the report row's fields need and clears them again on unbind, which may
 * run only once.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ResearchReportViewHolder_ViewBinding implements Unbinder {
  private ResearchReportViewHolder target;

  @UiThread
  public ResearchReportViewHolder_ViewBinding(ResearchReportViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type.
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'mRate'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
    // Looked up as a plain View because only its layout params are used.
    target.mItemContainer = Utils.findRequiredView(source, R.id.itemContainer, "field 'mItemContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchReportViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReportTitle = null;
    target.mTvTime = null;
    target.mRate = null;
    target.mTvSource = null;
    target.mTvReadCount = null;
    target.mItemContainer = null;
  }
}

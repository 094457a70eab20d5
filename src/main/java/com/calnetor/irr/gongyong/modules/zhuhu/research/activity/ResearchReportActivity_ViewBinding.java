/*
 * Connects ResearchReportActivity's report view pager from its layout and releases it on unbind().
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.research.view.ResearchReportViewPage;

public class ResearchReportActivity_ViewBinding implements Unbinder {
  private ResearchReportActivity target;

  @UiThread
  public ResearchReportActivity_ViewBinding(ResearchReportActivity target) {
    // The decor view is the search root, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchReportActivity_ViewBinding(ResearchReportActivity target, View source) {
    this.target = target;

    // Throws unless view_page_report exists and is a ResearchReportViewPage.
    target.mViewPageReport = Utils.findRequiredViewAsType(source, R.id.view_page_report, "field 'mViewPageReport'", ResearchReportViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() call fail the check above.
    this.target = null;

    target.mViewPageReport = null;
  }
}

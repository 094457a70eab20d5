/*
 * Connects ResearchReportActivity's mViewPageReport field to the view with id view_page_report and
 * clears it on unbind. Without an explicit root view it searches the window decor view.
 */
package com.calnetor.irr.gongyong.modules.research.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.research.view.ResearchReportViewPage;

public class ResearchReportActivity_ViewBinding implements Unbinder {
  private ResearchReportActivity target;

  @UiThread
  public ResearchReportActivity_ViewBinding(ResearchReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchReportActivity_ViewBinding(ResearchReportActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a ResearchReportViewPage.
    target.mViewPageReport = Utils.findRequiredViewAsType(source, R.id.view_page_report, "field 'mViewPageReport'", ResearchReportViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchReportActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPageReport = null;
  }
}

/*
 * Connects InnerReportListActivity's mPermissionState field to the view with id permission_state
 * and clears the field again on unbind. The one-argument constructor searches the activity's
 * window decor view.
 */
package com.calnetor.irr.gongyong.modules.research.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.permission.SystemPermissionView;

public class InnerReportListActivity_ViewBinding implements Unbinder {
  private InnerReportListActivity target;

  @UiThread
  public InnerReportListActivity_ViewBinding(InnerReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerReportListActivity_ViewBinding(InnerReportListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a
    // SystemPermissionView, and names the field in the message.
    target.mPermissionState = Utils.findRequiredViewAsType(source, R.id.permission_state, "field 'mPermissionState'", SystemPermissionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerReportListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermissionState = null;
  }
}

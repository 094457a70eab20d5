/*
 * Stores the permission-state view of an InnerReportListActivity in mPermissionState; unbind()
 * clears that field and the stored target.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.zhuhu.permission.SystemPermissionView;

public class InnerReportListActivity_ViewBinding implements Unbinder {
  private InnerReportListActivity target;

  @UiThread
  public InnerReportListActivity_ViewBinding(InnerReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerReportListActivity_ViewBinding(InnerReportListActivity target, View source) {
    this.target = target;

    // Throws if permission_state is absent or is not a SystemPermissionView; the quoted text names
    // the field in that error.
    target.mPermissionState = Utils.findRequiredViewAsType(source, R.id.permission_state, "field 'mPermissionState'", SystemPermissionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerReportListActivity target = this.target;
    // target is nulled before the field is cleared, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermissionState = null;
  }
}

/*
 * Binds MorningMeetListActivity's permission banner view and nulls it again on unbind.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.permission.SystemPermissionView;

public class MorningMeetListActivity_ViewBinding implements Unbinder {
  private MorningMeetListActivity target;

  @UiThread
  public MorningMeetListActivity_ViewBinding(MorningMeetListActivity target) {
    // With no source given, the window's decor view is used, so the lookup searches the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningMeetListActivity_ViewBinding(MorningMeetListActivity target, View source) {
    this.target = target;

    target.mPermissionState = Utils.findRequiredViewAsType(source, R.id.permission_state, "field 'mPermissionState'", SystemPermissionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningMeetListActivity target = this.target;
    // A repeated unbind throws, because this.target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermissionState = null;
  }
}

/*
 * Binds MorningMeetListActivity's SystemPermissionView into its mPermissionState field. When only
 * the activity is given, the whole window is the search root.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.zhuhu.permission.SystemPermissionView;

public class MorningMeetListActivity_ViewBinding implements Unbinder {
  private MorningMeetListActivity target;

  @UiThread
  public MorningMeetListActivity_ViewBinding(MorningMeetListActivity target) {
    // The decor view holds the full window hierarchy, so this form works once the content view is
    // set.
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
    // Throws if unbind runs twice, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermissionState = null;
  }
}

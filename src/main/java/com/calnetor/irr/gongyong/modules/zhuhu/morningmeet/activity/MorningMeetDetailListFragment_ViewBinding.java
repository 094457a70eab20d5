/*
 * Binds MorningMeetDetailListFragment's meeting list and its network-state view, and clears both
 * on unbind. Neither view gets a click listener, so unbind only nulls the two fields.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class MorningMeetDetailListFragment_ViewBinding implements Unbinder {
  private MorningMeetDetailListFragment target;

  @UiThread
  public MorningMeetDetailListFragment_ViewBinding(MorningMeetDetailListFragment target,
      View source) {
    this.target = target;

    // Both views are required; if the second lookup fails, binding throws while the first field is
    // already set.
    target.mRvMeet = Utils.findRequiredViewAsType(source, R.id.rv_meet, "field 'mRvMeet'", CRecyclerView.class);
    target.mNetNoState = Utils.findRequiredViewAsType(source, R.id.net_no_state, "field 'mNetNoState'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningMeetDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMeet = null;
    target.mNetNoState = null;
  }
}

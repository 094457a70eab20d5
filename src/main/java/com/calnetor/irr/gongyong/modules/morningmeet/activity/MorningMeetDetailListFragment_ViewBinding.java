/*
 * Binds MorningMeetDetailListFragment's meeting recycler view and network-state view from the
 * source view, and nulls both fields again on unbind.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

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

    // Throws, naming the field, if rv_meet is absent from the source or is not a CRecyclerView;
    // the same holds for net_no_state below.
    target.mRvMeet = Utils.findRequiredViewAsType(source, R.id.rv_meet, "field 'mRvMeet'", CRecyclerView.class);
    target.mNetNoState = Utils.findRequiredViewAsType(source, R.id.net_no_state, "field 'mNetNoState'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningMeetDetailListFragment target = this.target;
    // A second unbind throws here, because the first one already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMeet = null;
    target.mNetNoState = null;
  }
}

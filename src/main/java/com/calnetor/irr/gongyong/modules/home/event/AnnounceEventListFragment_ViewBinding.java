/*
 * Sets the fragment's list and network state view fields from the given view and clears them again
 * on unbind. After the first unbind the binding holds no target, so a second unbind throws.
 */
package com.calnetor.irr.gongyong.modules.home.event;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

/**
 * Binds the event list and its network state view.
 */
public class AnnounceEventListFragment_ViewBinding implements Unbinder {
  private AnnounceEventListFragment target;

  @UiThread
  public AnnounceEventListFragment_ViewBinding(AnnounceEventListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout without either view fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CRecyclerView.class);
    target.mNetStateView = Utils.findRequiredViewAsType(source, R.id.net_state, "field 'mNetStateView'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceEventListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNetStateView = null;
  }
}

/*
 * Extends the base tab fragment binding so a ResReportFollowTempFragment gets both the base fields
 * and its own container and network-state view. Both lookups here are required, so a layout
 * lacking ll_container or net_state makes construction throw IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.report.follow.temp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabFragment_ViewBinding;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class ResReportFollowTempFragment_ViewBinding extends BaseMagicTabFragment_ViewBinding {
  private ResReportFollowTempFragment target;

  @UiThread
  public ResReportFollowTempFragment_ViewBinding(ResReportFollowTempFragment target, View source) {
    // The base binding runs first, so its fields are set before this subclass adds its own.
    super(target, source);

    this.target = target;

    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mNetState = Utils.findRequiredViewAsType(source, R.id.net_state, "field 'mNetState'", NetworkAbnormalStateView.class);
  }

  @Override
  public void unbind() {
    ResReportFollowTempFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mNetState = null;

    // Base fields are cleared last, after this class's own null check and fields.
    super.unbind();
  }
}

/*
 * Binds the fragment's content container and network-state view from an inflated layout by id;
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class GlobalSearchTypeCastFragment_ViewBinding implements Unbinder {
  private GlobalSearchTypeCastFragment target;

  @UiThread
  public GlobalSearchTypeCastFragment_ViewBinding(GlobalSearchTypeCastFragment target,
      View source) {
    this.target = target;

    target.mllContener = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mllContener'", LinearLayout.class);
    target.mNetworkAbnormalStateView = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNetworkAbnormalStateView'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchTypeCastFragment target = this.target;
    // The target is dropped on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllContener = null;
    target.mNetworkAbnormalStateView = null;
  }
}

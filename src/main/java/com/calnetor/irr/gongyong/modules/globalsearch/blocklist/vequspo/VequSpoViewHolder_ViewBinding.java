/*
 * Binds VequSpoViewHolder's three TextViews, a bottom line view and a LinearLayout container from
 * an item's root view. unbind nulls all five once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class VequSpoViewHolder_ViewBinding implements Unbinder {
  private VequSpoViewHolder target;

  @UiThread
  public VequSpoViewHolder_ViewBinding(VequSpoViewHolder target, View source) {
    this.target = target;

    target.mTvAdvanceDate = Utils.findRequiredViewAsType(source, R.id.tv_advanceDate, "field 'mTvAdvanceDate'", TextView.class);
    target.mTvEventProcedure = Utils.findRequiredViewAsType(source, R.id.tv_eventProcedure, "field 'mTvEventProcedure'", TextView.class);
    target.mTvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'mTvExtra'", TextView.class);
    // Plain View lookup: the id must exist, but its class is not checked.
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
    // Must be a LinearLayout, or the cast during binding throws.
    target.mLlVequSpoContainer = Utils.findRequiredViewAsType(source, R.id.ll_vequ_spo_container, "field 'mLlVequSpoContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VequSpoViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAdvanceDate = null;
    target.mTvEventProcedure = null;
    target.mTvExtra = null;
    target.mViewLineBottom = null;
    target.mLlVequSpoContainer = null;
  }
}

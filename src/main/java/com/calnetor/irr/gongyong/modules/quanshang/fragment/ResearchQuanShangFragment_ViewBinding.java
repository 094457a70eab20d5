/*
 * Binds the fragment's three filter containers from its root view by ID and clears them again on
 * unbind.
 */
package com.calnetor.irr.gongyong.modules.quanshang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ResearchQuanShangFragment_ViewBinding implements Unbinder {
  private ResearchQuanShangFragment target;

  @UiThread
  public ResearchQuanShangFragment_ViewBinding(ResearchQuanShangFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is missing or the view is not a RelativeLayout, and
    // the field name appears in the failure message.
    target.mLlFilter0 = Utils.findRequiredViewAsType(source, R.id.ll_filter_0, "field 'mLlFilter0'", RelativeLayout.class);
    target.mLlFilter1 = Utils.findRequiredViewAsType(source, R.id.ll_filter_1, "field 'mLlFilter1'", RelativeLayout.class);
    target.mLlFilter2 = Utils.findRequiredViewAsType(source, R.id.ll_filter_2, "field 'mLlFilter2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchQuanShangFragment target = this.target;
    // A second unbind throws because target is cleared first; the fields are then nulled so the
    // fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFilter0 = null;
    target.mLlFilter1 = null;
    target.mLlFilter2 = null;
  }
}

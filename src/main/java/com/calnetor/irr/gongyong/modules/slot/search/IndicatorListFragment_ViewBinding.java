/*
 * Binds three views of an IndicatorListFragment with Butter Knife: a divider, the header container
 * and the header hint text. unbind nulls them again and can run once.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class IndicatorListFragment_ViewBinding implements Unbinder {
  private IndicatorListFragment target;

  @UiThread
  public IndicatorListFragment_ViewBinding(IndicatorListFragment target, View source) {
    this.target = target;

    // findRequiredView gives back a plain View with no cast, so mDivider only needs to be some
    // View in the layout.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.rl_headerContainer, "field 'mHeaderContainer'", RelativeLayout.class);
    target.mTvHeaderHint = Utils.findRequiredViewAsType(source, R.id.tv_resultText, "field 'mTvHeaderHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorListFragment target = this.target;
    // Guards against a double unbind by throwing once the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mHeaderContainer = null;
    target.mTvHeaderHint = null;
  }
}

/*
 * Binds the title bar field of EnterpriseGuideActivity with a ButterKnife lookup under a root
 * view, or under the window's decor view when no root is given. unbind clears the field and may
 * run only once.
 */
package com.calnetor.irr.gongyong.modules.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class EnterpriseGuideActivity_ViewBinding implements Unbinder {
  private EnterpriseGuideActivity target;

  @UiThread
  public EnterpriseGuideActivity_ViewBinding(EnterpriseGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseGuideActivity_ViewBinding(EnterpriseGuideActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseGuideActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}

/*
 * Binds EnterpriseGuideActivity's title bar from its layout and clears it again in unbind().
 */
package com.calnetor.irr.gongyong.modules.zhuhu.permission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class EnterpriseGuideActivity_ViewBinding implements Unbinder {
  private EnterpriseGuideActivity target;

  @UiThread
  public EnterpriseGuideActivity_ViewBinding(EnterpriseGuideActivity target) {
    // Looks inside the window's decor view, so setContentView must already have run.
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
    // A second unbind() fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}

/*
 * Binds the scan screen's title bar and scanner view by id into the activity's fields and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after the content view is set.
 */
package com.calnetor.irr.gongyong.modules.scancode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.scancode.CustomScanCodeView;

public class ScanCodeNewActivity_ViewBinding implements Unbinder {
  private ScanCodeNewActivity target;

  @UiThread
  public ScanCodeNewActivity_ViewBinding(ScanCodeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeNewActivity_ViewBinding(ScanCodeNewActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mScanner = Utils.findRequiredViewAsType(source, R.id.scanner, "field 'mScanner'", CustomScanCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeNewActivity target = this.target;
    // The first unbind clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mScanner = null;
  }
}

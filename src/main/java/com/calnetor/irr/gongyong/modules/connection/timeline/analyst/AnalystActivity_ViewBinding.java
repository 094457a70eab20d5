/*
 * Binds and releases the header view of AnalystActivity. The constructor finds the required
 * v_header view under the given root, which is the window's decor view by default, and stores it
 * in mHeader. unbind clears the field and can run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.connection.common.HeaderView;

public class AnalystActivity_ViewBinding implements Unbinder {
  private AnalystActivity target;

  @UiThread
  public AnalystActivity_ViewBinding(AnalystActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalystActivity_ViewBinding(AnalystActivity target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.v_header, "field 'mHeader'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}

/*
 * Binds VSaidActivity's pull-to-refresh container, found by id prf_refresh under the window's
 * decor view, to mRefreshLayout. unbind nulls that field and throws if it is called a second time.
 */
package com.calnetor.irr.gongyong.modules.vsaid;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;

public class VSaidActivity_ViewBinding implements Unbinder {
  private VSaidActivity target;

  @UiThread
  public VSaidActivity_ViewBinding(VSaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VSaidActivity_ViewBinding(VSaidActivity target, View source) {
    this.target = target;

    // The lookup also checks that the view is a PullToRefreshFrameLayout and throws if it is not.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prf_refresh, "field 'mRefreshLayout'", PullToRefreshFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VSaidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}

/*
 * Binds the footer, list and refresh container views of a LabRecycleViewActivity layout into that
 * activity's fields, and later clears them. The one-argument constructor searches the activity
 * window's decor view. The two-argument constructor looks up each id in the given source view.
 * unbind may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.laboratory.recycleview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.laboratory.recycleview.component.CanRefreshLayout;
import com.calnetor.irr.gongyong.modules.laboratory.recycleview.component.DYRefreshFooter;

public class LabRecycleViewActivity_ViewBinding implements Unbinder {
  private LabRecycleViewActivity target;

  @UiThread
  public LabRecycleViewActivity_ViewBinding(LabRecycleViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabRecycleViewActivity_ViewBinding(LabRecycleViewActivity target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain footer, content_view and
    // refresh_container with exactly these view types.
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", DYRefreshFooter.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'mRefreshContainer'", CanRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabRecycleViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a second unbind finds null and
    // throws instead of clearing again.
    this.target = null;

    target.mFooter = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}

/*
 * Binds the history screen's custom tab layout and title bar into HistoryMainActivity. unbind
 * clears them again. unbind may be called only once, because it nulls target before clearing the
 * fields.
 */
package com.calnetor.iia.forecast.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.history.common.tab.CornersTabLayout;

public class HistoryMainActivity_ViewBinding implements Unbinder {
  private HistoryMainActivity target;

  @UiThread
  public HistoryMainActivity_ViewBinding(HistoryMainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryMainActivity_ViewBinding(HistoryMainActivity target, View source) {
    this.target = target;

    // The view at tab_custom must be a CornersTabLayout, or the lookup throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_custom, "field 'tabLayout'", CornersTabLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mTitleBar'", DYTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMainActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mTitleBar = null;
  }
}

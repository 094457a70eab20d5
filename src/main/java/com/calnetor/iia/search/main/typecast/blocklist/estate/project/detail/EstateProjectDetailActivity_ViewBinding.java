/*
 * Binds the title bar of a project detail activity, found under the window's decor view or a given
 * root, and clears it on unbind.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.project.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.search.R;

public class EstateProjectDetailActivity_ViewBinding implements Unbinder {
  private EstateProjectDetailActivity target;

  @UiThread
  public EstateProjectDetailActivity_ViewBinding(EstateProjectDetailActivity target) {
    // Using the decor view means the content layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstateProjectDetailActivity_ViewBinding(EstateProjectDetailActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception unless common_title_bar exists and is a DYTitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mTitleBar'", DYTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstateProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.mTitleBar = null;
  }
}

/*
 * Finds the title bar and list view in the activity's view tree and stores them in its fields.
 * unbind sets those fields back to null.
 */
package com.calnetor.irr.gongyong.modules.news.news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CTitle;

public class InformationClusterActivity_ViewBinding implements Unbinder {
  private InformationClusterActivity target;

  @UiThread
  public InformationClusterActivity_ViewBinding(InformationClusterActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationClusterActivity_ViewBinding(InformationClusterActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.menu_my_setting_head, "field 'mTitle'", CTitle.class);
    target.lvCluster = Utils.findRequiredViewAsType(source, R.id.lv_cluster, "field 'lvCluster'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationClusterActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.lvCluster = null;
  }
}

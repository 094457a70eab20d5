/*
 * Connects the data-monitoring edit screen to its layout by finding the title bar, drag list,
 * check-all and delete text views and the delete layout from a root view and storing them in the
 * activity's fields. Clicks on the delete layout and the select-all layout both go to the
 * activity's onViewClick. The constructor must run before unbind, and unbind works only once: it
 * clears the activity's fields and both listeners.
 */
package com.calnetor.irr.gongyong.modules.slot.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class DataMonitoringEditActivity_ViewBinding implements Unbinder {
  private DataMonitoringEditActivity target;

  private View flDeleteLayoutView;
  private View flSelectAllLayoutView;

  @UiThread
  public DataMonitoringEditActivity_ViewBinding(DataMonitoringEditActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataMonitoringEditActivity_ViewBinding(final DataMonitoringEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mDragListView = Utils.findRequiredViewAsType(source, R.id.itemList, "field 'mDragListView'", CDragListView.class);
    target.mTvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_checkAll, "field 'mTvCheckAll'", TextView.class);
    target.mTvDeleteBtn = Utils.findRequiredViewAsType(source, R.id.tv_deleteBtn, "field 'mTvDeleteBtn'", TextView.class);
    // findRequiredView throws if the id is absent; the quoted description only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.fl_deleteLayout, "field 'mFlDeleteLayout' and method 'onViewClick'");
    target.mFlDeleteLayout = Utils.castView(view, R.id.fl_deleteLayout, "field 'mFlDeleteLayout'", FrameLayout.class);
    flDeleteLayoutView = view;
    // ButterKnife's debouncing listener turns a burst of rapid taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Select-all has no field of its own, so only this view reference is kept so that its listener
    // can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.fl_selectAllLayout, "method 'onViewClick'");
    flSelectAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMonitoringEditActivity target = this.target;
    // Nulling target before the rest means a second unbind call throws here instead of clearing
    // fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDragListView = null;
    target.mTvCheckAll = null;
    target.mTvDeleteBtn = null;
    target.mFlDeleteLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    flDeleteLayoutView.setOnClickListener(null);
    flDeleteLayoutView = null;
    flSelectAllLayoutView.setOnClickListener(null);
    flSelectAllLayoutView = null;
  }
}

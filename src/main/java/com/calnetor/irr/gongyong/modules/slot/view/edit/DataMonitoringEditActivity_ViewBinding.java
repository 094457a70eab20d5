/*
 * Connects DataMonitoringEditActivity to its layout. The constructor finds each required view
 * under the given root and assigns it to the matching activity field. It also sends clicks on the
 * delete and select-all layouts to onViewClick through debouncing listeners. Both clickable views
 * are kept in fields so unbind can detach their listeners; unbind nulls every field it set and may
 * run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.slot.view.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class DataMonitoringEditActivity_ViewBinding implements Unbinder {
  private DataMonitoringEditActivity target;

  /**
   * Select-all layout view, kept only so unbind can clear its click listener.
   */
  private View view2131755750;

  /**
   * Delete layout view, kept only so unbind can clear its click listener.
   */
  private View view2131755752;

  @UiThread
  public DataMonitoringEditActivity_ViewBinding(DataMonitoringEditActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataMonitoringEditActivity_ViewBinding(final DataMonitoringEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and names the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mDragListView = Utils.findRequiredViewAsType(source, R.id.itemList, "field 'mDragListView'", CDragListView.class);
    target.mTvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_checkAll, "field 'mTvCheckAll'", TextView.class);
    target.mTvDeleteBtn = Utils.findRequiredViewAsType(source, R.id.tv_deleteBtn, "field 'mTvDeleteBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_deleteLayout, "field 'mFlDeleteLayout' and method 'onViewClick'");
    target.mFlDeleteLayout = Utils.castView(view, R.id.fl_deleteLayout, "field 'mFlDeleteLayout'", FrameLayout.class);
    view2131755752 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_selectAllLayout, "field 'mFlSelectAllLayout' and method 'onViewClick'");
    target.mFlSelectAllLayout = Utils.castView(view, R.id.fl_selectAllLayout, "field 'mFlSelectAllLayout'", FrameLayout.class);
    view2131755750 = view;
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
    // A second call fails at once because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDragListView = null;
    target.mTvCheckAll = null;
    target.mTvDeleteBtn = null;
    target.mFlDeleteLayout = null;
    target.mFlSelectAllLayout = null;

    // Detaching the listeners drops their references to the activity.
    view2131755752.setOnClickListener(null);
    view2131755752 = null;
    view2131755750.setOnClickListener(null);
    view2131755750 = null;
  }
}

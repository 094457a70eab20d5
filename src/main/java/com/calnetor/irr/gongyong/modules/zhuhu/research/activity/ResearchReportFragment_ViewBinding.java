/*
 * Binds six views of a ResearchReportFragment from a root view that the caller passes in, and
 * sends clicks on the time and import text views to the fragment's onViewClick. Both listeners
 * pass the clicked view along, so onViewClick has to tell the two apart by itself. unbind() nulls
 * every field, detaches both listeners and may be called only once.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class ResearchReportFragment_ViewBinding implements Unbinder {
  private ResearchReportFragment target;

  /**
   * The time view, kept so unbind() can remove its listener.
   */
  private View view7f0b044a;

  /**
   * The import view, kept for the same reason.
   */
  private View view7f0b04b7;

  /**
   * This is the only constructor and it needs a source, so the caller supplies the fragment's root
   * view.
   */
  @UiThread
  public ResearchReportFragment_ViewBinding(final ResearchReportFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both as the field and as the click source; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view7f0b044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, for example tv_time here, so onViewClick can branch on
        // its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'mTvImport' and method 'onViewClick'");
    target.mTvImport = Utils.castView(view, R.id.tv_import, "field 'mTvImport'", TextView.class);
    view7f0b04b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", LinearLayout.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", CListView.class);
    target.mTvTimeRoute = Utils.findRequiredViewAsType(source, R.id.tv_time_route, "field 'mTvTimeRoute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvImport = null;
    target.mHeader = null;
    target.mNoInquiryContainer = null;
    target.mLvListView = null;
    target.mTvTimeRoute = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view7f0b044a.setOnClickListener(null);
    view7f0b044a = null;
    view7f0b04b7.setOnClickListener(null);
    view7f0b04b7 = null;
  }
}

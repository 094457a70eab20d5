/*
 * Binds the fragment's sort bar and report list. There are three FrameLayout containers, for sort
 * by time, sort by page and filter, a TextView for each, and the ReportListView. No click
 * listeners are attached here, so unbind only has seven fragment fields to null.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.researchreport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.report.relative.ReportListView;

public class AnalystReportFragment_ViewBinding implements Unbinder {
  private AnalystReportFragment target;

  @UiThread
  public AnalystReportFragment_ViewBinding(AnalystReportFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type. A layout change therefore shows up at bind time instead of as a null field
    // later.
    target.mFlSortByTime = Utils.findRequiredViewAsType(source, R.id.fl_sortByTime, "field 'mFlSortByTime'", FrameLayout.class);
    target.mFlSortByPage = Utils.findRequiredViewAsType(source, R.id.fl_sortByPage, "field 'mFlSortByPage'", FrameLayout.class);
    target.mFlFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'mFlFilter'", FrameLayout.class);
    target.mTvSortByTime = Utils.findRequiredViewAsType(source, R.id.tv_sortByTime, "field 'mTvSortByTime'", TextView.class);
    target.mTvSortByPage = Utils.findRequiredViewAsType(source, R.id.tv_sortByPage, "field 'mTvSortByPage'", TextView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ReportListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target right after the check makes any later unbind fail instead of clearing the
    // fields twice.
    this.target = null;

    target.mFlSortByTime = null;
    target.mFlSortByPage = null;
    target.mFlFilter = null;
    target.mTvSortByTime = null;
    target.mTvSortByPage = null;
    target.mTvFilter = null;
    target.mListView = null;
  }
}

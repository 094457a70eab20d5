/*
 * Connects the list screen's six view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package com.calnetor.irr.gongyong.modules.report.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.report.relative.ReportListView;

public class ResReportListActivity_ViewBinding implements Unbinder {
  private ResReportListActivity target;

  @UiThread
  public ResReportListActivity_ViewBinding(ResReportListActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResReportListActivity_ViewBinding(ResReportListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout without these ids stops binding here.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ReportListView.class);
    target.mLlFilter0 = Utils.findRequiredViewAsType(source, R.id.fl_filter_0, "field 'mLlFilter0'", FrameLayout.class);
    target.mLlFilter1 = Utils.findRequiredViewAsType(source, R.id.fl_filter_1, "field 'mLlFilter1'", FrameLayout.class);
    target.mLlFilter2 = Utils.findRequiredViewAsType(source, R.id.fl_filter_2, "field 'mLlFilter2'", FrameLayout.class);
    target.mTxtHeader0 = Utils.findRequiredViewAsType(source, R.id.txt_header0, "field 'mTxtHeader0'", TextView.class);
    target.mTxtHeader1 = Utils.findRequiredViewAsType(source, R.id.txt_header1, "field 'mTxtHeader1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    ResReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLlFilter0 = null;
    target.mLlFilter1 = null;
    target.mLlFilter2 = null;
    target.mTxtHeader0 = null;
    target.mTxtHeader1 = null;
  }
}

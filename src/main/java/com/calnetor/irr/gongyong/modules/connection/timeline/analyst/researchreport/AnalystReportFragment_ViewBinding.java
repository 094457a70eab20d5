/*
 * Connects an AnalystReportFragment to its layout: the constructor finds the list view under the
 * given root and stores it in the fragment's mListView, and unbind clears it again.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.researchreport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.report.relative.ReportListView;

/**
 * Binds the analyst's report list.
 */
public class AnalystReportFragment_ViewBinding implements Unbinder {
  private AnalystReportFragment target;

  @UiThread
  public AnalystReportFragment_ViewBinding(AnalystReportFragment target, View source) {
    this.target = target;

    // Throws, naming mListView, if the root has no view with this id or that view is not a
    // ReportListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ReportListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystReportFragment target = this.target;
    // A second unbind fails here because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}

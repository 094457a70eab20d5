/*
 * Connects an IntelligenceReportSearchActivity to its search bar and result list. It looks each
 * one up by id under a root view and stores it in the activity's fields. Unbind later releases
 * those references and can succeed only once per binding.
 */
package com.calnetor.irr.gongyong.modules.smartreport.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.DYSearchBar;

public class IntelligenceReportSearchActivity_ViewBinding implements Unbinder {
  private IntelligenceReportSearchActivity target;

  @UiThread
  public IntelligenceReportSearchActivity_ViewBinding(IntelligenceReportSearchActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's layout must
    // already be in the window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligenceReportSearchActivity_ViewBinding(IntelligenceReportSearchActivity target,
      View source) {
    this.target = target;

    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'mSearchBar'", DYSearchBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SearchResultListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligenceReportSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mListView = null;
  }
}

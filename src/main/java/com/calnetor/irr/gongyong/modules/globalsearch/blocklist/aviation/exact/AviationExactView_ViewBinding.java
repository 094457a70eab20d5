/*
 * Butter Knife binding for AviationExactView. The constructor fills the filter text, chart and
 * filter button fields from source and sends filter button clicks to target.onViewClicked.
 * unbind() clears those fields and removes the listener; calling it a second time throws.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.exact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.BlockIndicChartView;

public class AviationExactView_ViewBinding implements Unbinder {
  private AviationExactView target;

  /**
   * Holds the filter button separately so unbind() can remove its listener after mFilterLayout is
   * nulled.
   */
  private View view7f0901b6;

  @UiThread
  public AviationExactView_ViewBinding(final AviationExactView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class.
    target.mFilterContent = Utils.findRequiredViewAsType(source, R.id.filterContent, "field 'mFilterContent'", TextView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.chartLayout, "field 'mChartLayout'", BlockIndicChartView.class);
    // The filter button is bound as a plain View, and its click passes the clicked view to
    // onViewClicked().
    view = Utils.findRequiredView(source, R.id.filterBtnLayout, "field 'mFilterLayout' and method 'onViewClicked'");
    target.mFilterLayout = view;
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AviationExactView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterContent = null;
    target.mChartLayout = null;
    target.mFilterLayout = null;

    // Removing the listener releases the captured target reference held by the filter button.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}

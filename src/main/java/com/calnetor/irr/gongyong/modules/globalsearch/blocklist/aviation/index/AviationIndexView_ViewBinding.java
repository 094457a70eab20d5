/*
 * Butter Knife binding for AviationIndexView, matching the exact-view binding field for field. The
 * constructor binds the filter text, chart and filter button from source and forwards button
 * clicks to target.onViewClicked. unbind() nulls them and detaches the listener, and it throws if
 * called again.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.BlockIndicChartView;

public class AviationIndexView_ViewBinding implements Unbinder {
  private AviationIndexView target;

  /**
   * Kept so unbind() can detach the filter button's listener even though the target's own field is
   * cleared first.
   */
  private View view7f0901b6;

  @UiThread
  public AviationIndexView_ViewBinding(final AviationIndexView target, View source) {
    this.target = target;

    View view;
    // A missing id or an unexpected view class makes this lookup throw, naming the quoted field.
    target.mFilterContent = Utils.findRequiredViewAsType(source, R.id.filterContent, "field 'mFilterContent'", TextView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.chartLayout, "field 'mChartLayout'", BlockIndicChartView.class);
    // The filter button is kept as a plain View, and its click passes the clicked view to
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
    AviationIndexView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterContent = null;
    target.mChartLayout = null;
    target.mFilterLayout = null;

    // Clearing the listener lets the view stop referencing the AviationIndexView once bindings are
    // released.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}

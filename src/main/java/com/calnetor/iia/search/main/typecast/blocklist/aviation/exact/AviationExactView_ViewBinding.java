/*
 * Binds an AviationExactView's filter text, chart wrapper and filter layout by id, and routes
 * clicks on the filter layout to onViewClicked. The clickable view is also kept in this binding's
 * own field so unbind can detach its listener. unbind must run at most once.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.exact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;

public class AviationExactView_ViewBinding implements Unbinder {
  private AviationExactView target;

  private View filterLayoutView;

  @UiThread
  public AviationExactView_ViewBinding(final AviationExactView target, View source) {
    this.target = target;

    View view;
    target.mFilterContent = Utils.findRequiredViewAsType(source, R.id.tv_filter_content, "field 'mFilterContent'", TextView.class);
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", IndicChartWrapper.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout' and method 'onViewClicked'");
    target.mFilterLayout = view;
    // Kept here because unbind nulls the target's field but still needs this view to remove the
    // listener.
    filterLayoutView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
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
    target.mChartWrapper = null;
    target.mFilterLayout = null;

    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
  }
}

/*
 * Binds a SuperMarketView to its layout. A filter TextView and a chart wrapper are looked up into
 * its fields, and the filter row is stored and given a click listener that calls the view's
 * onViewClicked. unbind clears the fields, removes that listener, and may run only once.
 */
package com.calnetor.iia.search.main.typecast.blocklist.supermarket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;

public class SuperMarketView_ViewBinding implements Unbinder {
  private SuperMarketView target;

  /**
   * Kept on the binding so unbind can still reach the row after the target's mFilterLayout field
   * is cleared.
   */
  private View filterLayoutView;

  @UiThread
  public SuperMarketView_ViewBinding(final SuperMarketView target, View source) {
    this.target = target;

    target.mFilterContent = Utils.findRequiredViewAsType(source, R.id.tv_filter_content, "field 'mFilterContent'", TextView.class);
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", IndicChartWrapper.class);
    filterLayoutView = Utils.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout' and method 'onViewClicked'");
    target.mFilterLayout = filterLayoutView;
    // A debounced listener drops a click that arrives before the previous click's re-enable step
    // has run on the main thread, so a fast double tap calls onViewClicked once.
    filterLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMarketView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterContent = null;
    target.mChartWrapper = null;
    target.mFilterLayout = null;

    // Removing the listener drops the view's reference to the anonymous class that holds the
    // target.
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
  }
}

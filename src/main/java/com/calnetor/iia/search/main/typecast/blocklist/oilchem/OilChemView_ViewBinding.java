/*
 * Binds three display views and a filter layout of an OilChemView from a given root, and routes
 * taps on the filter layout to the view's onClick. The layout is also kept in filterLayoutView so
 * that unbind can detach the listener after the target's fields are nulled.
 */
package com.calnetor.iia.search.main.typecast.blocklist.oilchem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;

public class OilChemView_ViewBinding implements Unbinder {
  private OilChemView target;

  /**
   * Held separately because unbind clears target.mFilterLayout before it removes the listener.
   */
  private View filterLayoutView;

  @UiThread
  public OilChemView_ViewBinding(final OilChemView target, View source) {
    this.target = target;

    View view;
    target.mFilterKey = Utils.findRequiredViewAsType(source, R.id.tv_filter_key, "field 'mFilterKey'", TextView.class);
    target.mFilterContent = Utils.findRequiredViewAsType(source, R.id.tv_filter_content, "field 'mFilterContent'", TextView.class);
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", IndicChartWrapper.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout' and method 'onClick'");
    target.mFilterLayout = view;
    filterLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilChemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterKey = null;
    target.mFilterContent = null;
    target.mChartWrapper = null;
    target.mFilterLayout = null;

    // Clearing the listener drops the anonymous class's reference to the target.
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
  }
}

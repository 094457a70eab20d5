/*
 * Wires an AviationIndexView to its filter text, IndicChartWrapper and filter layout by id, and
 * sends each click on the filter layout to the view's onViewClicked. unbind nulls the fields, then
 * detaches the listener through a reference this binding holds itself.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;

public class AviationIndexView_ViewBinding implements Unbinder {
  private AviationIndexView target;

  private View filterLayoutView;

  @UiThread
  public AviationIndexView_ViewBinding(final AviationIndexView target, View source) {
    this.target = target;

    View view;
    target.mFilterContent = Utils.findRequiredViewAsType(source, R.id.tv_filter_content, "field 'mFilterContent'", TextView.class);
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_wrapper, "field 'mChartWrapper'", IndicChartWrapper.class);
    // Looked up without a type check because the field is a plain View. The error text names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout' and method 'onViewClicked'");
    target.mFilterLayout = view;
    filterLayoutView = view;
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
    AviationIndexView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterContent = null;
    target.mChartWrapper = null;
    target.mFilterLayout = null;

    // Removing the listener drops the layout's path back to the target through the anonymous
    // listener, which captures it.
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
  }
}

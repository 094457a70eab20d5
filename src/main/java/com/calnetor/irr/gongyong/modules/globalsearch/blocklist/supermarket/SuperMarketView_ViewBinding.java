/*
 * Wires SuperMarketView's fields to child views found under the given root and sends taps on the
 * filter button layout and the change-land button to its onViewClicked. Each lookup requires the
 * id to exist and, for typed fields, the view to have the expected class. A layout change that
 * drops or retypes one of these views therefore fails at bind time. There is only a constructor
 * taking an explicit root view, so the caller decides where to search. unbind clears fields and
 * listeners and throws if it is repeated.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.BlockIndicChart;

public class SuperMarketView_ViewBinding implements Unbinder {
  private SuperMarketView target;

  private View filterBtnLayoutView;

  private View changeLandBtnView;

  @UiThread
  public SuperMarketView_ViewBinding(final SuperMarketView target, View source) {
    this.target = target;

    View view;
    target.mFilterContent = Utils.findRequiredViewAsType(source, R.id.filterContent, "field 'mFilterContent'", TextView.class);
    // The same view backs the mFilterBtnLayout field and the click handler, so it is looked up
    // once and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.filterBtnLayout, "field 'mFilterBtnLayout' and method 'onViewClicked'");
    target.mFilterBtnLayout = Utils.castView(view, R.id.filterBtnLayout, "field 'mFilterBtnLayout'", LinearLayout.class);
    filterBtnLayoutView = view;
    // Taps are debounced before reaching onViewClicked, which gets the tapped view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChartRightLabel = Utils.findRequiredViewAsType(source, R.id.chartRightLabel, "field 'mChartRightLabel'", TextView.class);
    target.mChartLeftLabel = Utils.findRequiredViewAsType(source, R.id.chartLeftLabel, "field 'mChartLeftLabel'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'mChart'", BlockIndicChart.class);
    view = Utils.findRequiredView(source, R.id.changeLandBtn, "field 'mChangeLandBtn' and method 'onViewClicked'");
    target.mChangeLandBtn = Utils.castView(view, R.id.changeLandBtn, "field 'mChangeLandBtn'", ImageView.class);
    changeLandBtnView = view;
    // Calls the same onViewClicked as the filter layout. The view passed in tells which control
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSourceValue = Utils.findRequiredViewAsType(source, R.id.sourceValue, "field 'mSourceValue'", TextView.class);
    target.mFreqValue = Utils.findRequiredViewAsType(source, R.id.freqValue, "field 'mFreqValue'", TextView.class);
    target.mDateValue = Utils.findRequiredViewAsType(source, R.id.dateValue, "field 'mDateValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMarketView target = this.target;
    // target is nulled right after this check, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterContent = null;
    target.mFilterBtnLayout = null;
    target.mChartRightLabel = null;
    target.mChartLeftLabel = null;
    target.mChart = null;
    target.mChangeLandBtn = null;
    target.mSourceValue = null;
    target.mFreqValue = null;
    target.mDateValue = null;

    // Listeners are detached through the binding's own references, because the target's fields
    // have just been nulled.
    filterBtnLayoutView.setOnClickListener(null);
    filterBtnLayoutView = null;
    changeLandBtnView.setOnClickListener(null);
    changeLandBtnView = null;
  }
}

/*
 * Connects SuperMarketLandActivity's view fields to the views in its layout and sends taps on the
 * close button and the filter button layout to the activity's onViewClicked. The constructor looks
 * up each required view by id, casting it where the field has a specific type. It also keeps the
 * two clickable views so unbind can detach their listeners later. unbind may run only once: it
 * drops the activity reference, nulls every bound field and removes both click listeners.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.BlockIndicChart;

public class SuperMarketLandActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SuperMarketLandActivity target;

  private View closeBtnView;

  /**
   * Kept so unbind can remove the click listener. The filter layout has no field on the activity,
   * so this is the only reference to it.
   */
  private View filterBtnLayoutView;

  @UiThread
  public SuperMarketLandActivity_ViewBinding(SuperMarketLandActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperMarketLandActivity_ViewBinding(final SuperMarketLandActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'mLayoutContainer'");
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'mTitleName'", TextView.class);
    // One lookup serves both the field and the click handler. The description string goes into the
    // exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.closeBtn, "field 'mCloseBtn'", ImageView.class);
    closeBtnView = view;
    // Both clickable views call the same onViewClicked, which receives the tapped view so the
    // activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftChartLabel = Utils.findRequiredViewAsType(source, R.id.leftChartLabel, "field 'mLeftChartLabel'", TextView.class);
    target.mRightChartLabel = Utils.findRequiredViewAsType(source, R.id.rightChartLabel, "field 'mRightChartLabel'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mChart'", BlockIndicChart.class);
    target.mSourceValue = Utils.findRequiredViewAsType(source, R.id.sourceValue, "field 'mSourceValue'", TextView.class);
    target.mFreqValue = Utils.findRequiredViewAsType(source, R.id.freqValue, "field 'mFreqValue'", TextView.class);
    target.mDateValue = Utils.findRequiredViewAsType(source, R.id.dateValue, "field 'mDateValue'", TextView.class);
    target.mFilterBtnValue = Utils.findRequiredViewAsType(source, R.id.filterBtnValue, "field 'mFilterBtnValue'", TextView.class);
    // This view is bound only for its click handler, so it is not stored on the activity and is
    // not cast.
    view = Utils.findRequiredView(source, R.id.filterBtnLayout, "method 'onViewClicked'");
    filterBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMarketLandActivity target = this.target;
    // Because target is cleared on the next line, calling unbind a second time lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mTitleName = null;
    target.mCloseBtn = null;
    target.mLeftChartLabel = null;
    target.mRightChartLabel = null;
    target.mChart = null;
    target.mSourceValue = null;
    target.mFreqValue = null;
    target.mDateValue = null;
    target.mFilterBtnValue = null;

    // Removing the listeners releases the anonymous handlers, which hold the activity through the
    // captured target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    filterBtnLayoutView.setOnClickListener(null);
    filterBtnLayoutView = null;
  }
}

/*
 * Looks up the chart screen's views by id from a given root and stores each one in a field of the
 * activity. It also attaches debounced click listeners to two button containers, and both
 * listeners call the activity's onClick. The constructor must run after the activity's layout is
 * in place, because every lookup is required and fails when an id is missing or has another type.
 * unbind undoes this once: it clears the activity's fields and detaches the two listeners, and a
 * second call throws.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.AutoLineFeedLayout;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class CarTypeCastChartActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null here marks the bindings as already cleared.
   */
  private CarTypeCastChartActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach this view to remove its
   * listener after that field has been nulled.
   */
  private View mButtonContainer1View;

  private View mButtonContainer2View;

  @UiThread
  public CarTypeCastChartActivity_ViewBinding(CarTypeCastChartActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeCastChartActivity_ViewBinding(final CarTypeCastChartActivity target, View source) {
    this.target = target;

    // Reused for each clickable container, because the raw view is needed both for the cast into
    // the field and for setting the listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mProductsChartContainer = Utils.findRequiredViewAsType(source, R.id.products_chart, "field 'mProductsChartContainer'", SearchChartContainer.class);
    target.mSalesChartContainer = Utils.findRequiredViewAsType(source, R.id.sales_chart, "field 'mSalesChartContainer'", SearchChartContainer.class);
    target.mTvMarketDate = Utils.findRequiredViewAsType(source, R.id.tv_value_time, "field 'mTvMarketDate'", ExpandableTextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_value_type, "field 'mTvCarType'", ExpandableTextView.class);
    target.mTvTotalSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_value_count, "field 'mTvTotalSaleNum'", ExpandableTextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_value_price, "field 'mTvCarPrice'", ExpandableTextView.class);
    target.mTvChart2CarType = Utils.findRequiredViewAsType(source, R.id.tv_chart2_car_type, "field 'mTvChart2CarType'", AutoFontSizeTextView.class);
    target.mTvFatie = Utils.findRequiredViewAsType(source, R.id.tv_fatie, "field 'mTvFatie'", AutoFontSizeTextView.class);
    target.mTvBaidu = Utils.findRequiredViewAsType(source, R.id.tv_baidu, "field 'mTvBaidu'", AutoFontSizeTextView.class);
    target.mIvButton1 = Utils.findRequiredViewAsType(source, R.id.iv_button1_, "field 'mIvButton1'", ImageView.class);
    target.mIvButton2 = Utils.findRequiredViewAsType(source, R.id.iv_button2_, "field 'mIvButton2'", ImageView.class);
    // The message names both the field and onClick, so a missing id reports every binding that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.ll_button1_container, "field 'mButtonContainer1' and method 'onClick'");
    target.mButtonContainer1 = Utils.castView(view, R.id.ll_button1_container, "field 'mButtonContainer1'", LinearLayout.class);
    mButtonContainer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both containers call the same onClick, so the view passed in is the only thing that
        // tells the two buttons apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_button2_container, "field 'mButtonContainer2' and method 'onClick'");
    target.mButtonContainer2 = Utils.castView(view, R.id.ll_button2_container, "field 'mButtonContainer2'", LinearLayout.class);
    mButtonContainer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLegendContainer = Utils.findRequiredViewAsType(source, R.id.products_legend, "field 'mLegendContainer'", AutoLineFeedLayout.class);
    target.mContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mContainer1'", LinearLayout.class);
    target.mContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mContainer2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeCastChartActivity target = this.target;
    // Guards against a second unbind; target is read into a local before it is cleared, so the
    // activity's fields below can still be reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProductsChartContainer = null;
    target.mSalesChartContainer = null;
    target.mTvMarketDate = null;
    target.mTvCarType = null;
    target.mTvTotalSaleNum = null;
    target.mTvCarPrice = null;
    target.mTvChart2CarType = null;
    target.mTvFatie = null;
    target.mTvBaidu = null;
    target.mIvButton1 = null;
    target.mIvButton2 = null;
    target.mButtonContainer1 = null;
    target.mButtonContainer2 = null;
    target.mLegendContainer = null;
    target.mContainer1 = null;
    target.mContainer2 = null;

    // Detaching the listeners drops their references to the activity, which they capture through
    // target.
    mButtonContainer1View.setOnClickListener(null);
    mButtonContainer1View = null;
    mButtonContainer2View.setOnClickListener(null);
    mButtonContainer2View = null;
  }
}

/*
 * Connects ChineseMedicalMainPriceLandActivity to its layout. The constructor stores fifteen views
 * in the activity's fields and sends taps on four of them to the activity's onClick(View). Those
 * four views are also kept in this object's own fields, because unbind needs them to detach
 * listeners after it has nulled the activity's fields. unbind works once; any later call throws
 * IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.mainpriceland;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class ChineseMedicalMainPriceLandActivity_ViewBinding implements Unbinder {
  private ChineseMedicalMainPriceLandActivity target;

  /**
   * Each of the four ClickView fields mirrors one clickable view; it is set in the constructor and
   * cleared in unbind.
   */
  private View rlChooseLayoutClickView;

  private View ivScaleLandClickView;

  private View llChartTypeClickView;

  private View llPeriodTypeClickView;

  @UiThread
  public ChineseMedicalMainPriceLandActivity_ViewBinding(
      ChineseMedicalMainPriceLandActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseMedicalMainPriceLandActivity_ViewBinding(
      final ChineseMedicalMainPriceLandActivity target, View source) {
    this.target = target;

    // Shared temporary for the four clickable lookups; it is reassigned before each use.
    View view;
    // Each required lookup throws IllegalStateException if its id is missing under source or the
    // view's type does not match, so a layout change that drops or retypes one of these ids fails
    // at bind time.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvChartType = Utils.findRequiredViewAsType(source, R.id.tv_chart_type, "field 'mTvChartType'", TextView.class);
    target.mTvPeriodType = Utils.findRequiredViewAsType(source, R.id.tv_period_type, "field 'mTvPeriodType'", TextView.class);
    target.mTvNewValue = Utils.findRequiredViewAsType(source, R.id.tv_new_value, "field 'mTvNewValue'", TextView.class);
    target.mTvHaveChoose = Utils.findRequiredViewAsType(source, R.id.tv_haveChoose, "field 'mTvHaveChoose'", TextView.class);
    // The quoted text names both the field and onClick, and it appears in the exception if
    // rl_chooseLayout is absent.
    view = Utils.findRequiredView(source, R.id.rl_chooseLayout, "field 'mRlChooseLayout' and method 'onClick'");
    target.mRlChooseLayout = Utils.castView(view, R.id.rl_chooseLayout, "field 'mRlChooseLayout'", RelativeLayout.class);
    rlChooseLayoutClickView = view;
    // All four listeners call the same onClick with the tapped view, so the activity must choose
    // the action from that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", SearchChartContainer.class);
    // Found untyped as a plain View, so no cast check applies to it.
    target.mViewTransBg = Utils.findRequiredView(source, R.id.view_trans_bg, "field 'mViewTransBg'");
    view = Utils.findRequiredView(source, R.id.iv_scale_land, "field 'mIvScaleLand' and method 'onClick'");
    target.mIvScaleLand = Utils.castView(view, R.id.iv_scale_land, "field 'mIvScaleLand'", ImageView.class);
    ivScaleLandClickView = view;
    // Like the other three listeners, this one is debounced, so a rapid second tap is ignored
    // until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart_type, "field 'mLlChartType' and method 'onClick'");
    target.mLlChartType = Utils.castView(view, R.id.ll_chart_type, "field 'mLlChartType'", LinearLayout.class);
    llChartTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_period_type, "field 'mLlPeriodType' and method 'onClick'");
    target.mLlPeriodType = Utils.castView(view, R.id.ll_period_type, "field 'mLlPeriodType'", LinearLayout.class);
    llPeriodTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
    target.mTvSourceLand = Utils.findRequiredViewAsType(source, R.id.tv_source_land, "field 'mTvSourceLand'", TextView.class);
    target.mTvFrequencyLand = Utils.findRequiredViewAsType(source, R.id.tv_frequency_land, "field 'mTvFrequencyLand'", TextView.class);
    target.mTvUpdateTimeLand = Utils.findRequiredViewAsType(source, R.id.tv_update_time_land, "field 'mTvUpdateTimeLand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored reference is cleared before any field is touched, so a second call sees null and
    // throws rather than running the teardown again.
    ChineseMedicalMainPriceLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvChartType = null;
    target.mTvPeriodType = null;
    target.mTvNewValue = null;
    target.mTvHaveChoose = null;
    target.mRlChooseLayout = null;
    target.mViewChart = null;
    target.mViewTransBg = null;
    target.mIvScaleLand = null;
    target.mLlChartType = null;
    target.mLlPeriodType = null;
    target.mImgGo = null;
    target.mTvSourceLand = null;
    target.mTvFrequencyLand = null;
    target.mTvUpdateTimeLand = null;

    // Listeners are removed after the activity's fields were nulled; this works because these
    // separate references still point at the views, and it releases the listeners that captured
    // the activity.
    rlChooseLayoutClickView.setOnClickListener(null);
    rlChooseLayoutClickView = null;
    ivScaleLandClickView.setOnClickListener(null);
    ivScaleLandClickView = null;
    llChartTypeClickView.setOnClickListener(null);
    llChartTypeClickView = null;
    llPeriodTypeClickView.setOnClickListener(null);
    llPeriodTypeClickView = null;
  }
}

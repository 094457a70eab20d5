/*
 * Binds an activity's chart screen: eleven fields are filled from the root view, and four views
 * send clicks to the activity's onClick. The one-argument constructor uses the window's decor view
 * as the root. unbind nulls the eleven fields, removes the four listeners and may run only once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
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

public class MonthOperateLandActivity_ViewBinding implements Unbinder {
  private MonthOperateLandActivity target;

  /**
   * Each clickable view is held here because iv_scale_land has no field on the activity, and
   * unbind needs every one of them to remove its listener.
   */
  private View mLlChartTypeClickView;
  private View mLlPeriodTypeClickView;
  private View mRlChooseLayoutClickView;
  private View mIvScaleLandClickView;

  @UiThread
  public MonthOperateLandActivity_ViewBinding(MonthOperateLandActivity target) {
    // The lookups search the decor view, so the activity's layout must already be set; otherwise
    // each required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthOperateLandActivity_ViewBinding(final MonthOperateLandActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvChartType = Utils.findRequiredViewAsType(source, R.id.tv_chart_type, "field 'mTvChartType'", TextView.class);
    // The same view object becomes the field and receives the listener, so both refer to one
    // widget.
    view = Utils.findRequiredView(source, R.id.ll_chart_type, "field 'mLlChartType' and method 'onClick'");
    target.mLlChartType = Utils.castView(view, R.id.ll_chart_type, "field 'mLlChartType'", LinearLayout.class);
    mLlChartTypeClickView = view;
    // All four listeners call the same onClick, so the activity distinguishes the source by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPeriodType = Utils.findRequiredViewAsType(source, R.id.tv_period_type, "field 'mTvPeriodType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_period_type, "field 'mLlPeriodType' and method 'onClick'");
    target.mLlPeriodType = Utils.castView(view, R.id.ll_period_type, "field 'mLlPeriodType'", LinearLayout.class);
    mLlPeriodTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNewValue = Utils.findRequiredViewAsType(source, R.id.tv_new_value, "field 'mTvNewValue'", TextView.class);
    target.mTvHaveChoose = Utils.findRequiredViewAsType(source, R.id.tv_haveChoose, "field 'mTvHaveChoose'", TextView.class);
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", SearchChartContainer.class);
    // mViewTransBg is taken as a plain View without a type check.
    target.mViewTransBg = Utils.findRequiredView(source, R.id.view_trans_bg, "field 'mViewTransBg'");
    view = Utils.findRequiredView(source, R.id.rl_chooseLayout, "field 'mRlChooseLayout' and method 'onClick'");
    target.mRlChooseLayout = Utils.castView(view, R.id.rl_chooseLayout, "field 'mRlChooseLayout'", RelativeLayout.class);
    mRlChooseLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSourceContainer = Utils.findRequiredViewAsType(source, R.id.rl_source_container, "field 'mRlSourceContainer'", RelativeLayout.class);
    // iv_scale_land only gets a listener and no activity field, which is why its description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_scale_land, "method 'onClick'");
    mIvScaleLandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOperateLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvChartType = null;
    target.mLlChartType = null;
    target.mTvPeriodType = null;
    target.mLlPeriodType = null;
    target.mTvNewValue = null;
    target.mTvHaveChoose = null;
    target.mViewChart = null;
    target.mViewTransBg = null;
    target.mRlChooseLayout = null;
    target.mRlSourceContainer = null;

    // Removing each listener drops the anonymous listener holding the activity, then the stored
    // view reference is released.
    mLlChartTypeClickView.setOnClickListener(null);
    mLlChartTypeClickView = null;
    mLlPeriodTypeClickView.setOnClickListener(null);
    mLlPeriodTypeClickView = null;
    mRlChooseLayoutClickView.setOnClickListener(null);
    mRlChooseLayoutClickView = null;
    mIvScaleLandClickView.setOnClickListener(null);
    mIvScaleLandClickView = null;
  }
}

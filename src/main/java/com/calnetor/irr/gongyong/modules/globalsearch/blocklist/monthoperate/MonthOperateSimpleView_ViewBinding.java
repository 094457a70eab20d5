/*
 * Binds eight views of a chart block into a target's fields, including a SearchChartContainer and
 * an ImageView, and nulls them on unbind. Unlike the activity binding, no click listeners are
 * attached, so unbind only clears fields. All lookups are required and happen once, in the
 * constructor.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class MonthOperateSimpleView_ViewBinding implements Unbinder {
  private MonthOperateSimpleView target;

  @UiThread
  public MonthOperateSimpleView_ViewBinding(MonthOperateSimpleView target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing or wrongly typed view throws
    // IllegalStateException, leaving the fields after it unset.
    target.mChooseValue = Utils.findRequiredViewAsType(source, R.id.choose_value, "field 'mChooseValue'", TextView.class);
    target.mLlChooseLine = Utils.findRequiredViewAsType(source, R.id.ll_choose_line, "field 'mLlChooseLine'", LinearLayout.class);
    target.mTvNewValue = Utils.findRequiredViewAsType(source, R.id.tv_new_value, "field 'mTvNewValue'", TextView.class);
    // castView requires the view under products_chart to be a SearchChartContainer, or it throws.
    target.mProductsChart = Utils.findRequiredViewAsType(source, R.id.products_chart, "field 'mProductsChart'", SearchChartContainer.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'mTvFrequency'", TextView.class);
    target.mRlSourceContainer = Utils.findRequiredViewAsType(source, R.id.rl_source_container, "field 'mRlSourceContainer'", RelativeLayout.class);
    // mIvJumpLand is bound as a field only; this class attaches no listener to it.
    target.mIvJumpLand = Utils.findRequiredViewAsType(source, R.id.iv_jump_land, "field 'mIvJumpLand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOperateSimpleView target = this.target;
    // The target is nulled on the first call, so each instance can unbind just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseValue = null;
    target.mLlChooseLine = null;
    target.mTvNewValue = null;
    target.mProductsChart = null;
    target.mTvSource = null;
    target.mTvFrequency = null;
    target.mRlSourceContainer = null;
    target.mIvJumpLand = null;
  }
}

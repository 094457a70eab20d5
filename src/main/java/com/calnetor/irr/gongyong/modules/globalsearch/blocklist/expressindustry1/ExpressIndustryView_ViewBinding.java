/*
 * Binds an ExpressIndustryView's child views to its fields and sends taps on two of them to its
 * onClick, then undoes both in unbind. There is no one-argument constructor, so the caller must
 * pass as source the view that contains these IDs. The two clickable views are also kept here, so
 * unbind can detach their listeners after clearing the target's fields.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.expressindustry1;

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

public class ExpressIndustryView_ViewBinding implements Unbinder {
  private ExpressIndustryView target;

  /**
   * Kept only so unbind can clear this view's listener; the field below serves the same purpose
   * for the other clickable view.
   */
  private View view2131296903;

  private View view2131297070;

  /**
   * Every lookup is required: a missing ID, or a view of another class, throws with the quoted
   * field name, so source must already hold the full layout.
   */
  @UiThread
  public ExpressIndustryView_ViewBinding(ExpressIndustryView target, View source) {
    this.target = target;

    View view;
    target.mChooseKey = Utils.findRequiredViewAsType(source, R.id.choose_key, "field 'mChooseKey'", TextView.class);
    target.mChooseValue = Utils.findRequiredViewAsType(source, R.id.choose_value, "field 'mChooseValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_line, "field 'mLlChooseLine' and method 'onClick'");
    target.mLlChooseLine = Utils.castView(view, R.id.ll_choose_line, "field 'mLlChooseLine'", LinearLayout.class);
    view2131296903 = view;
    // Both listeners forward to one onClick, which must tell the views apart by ID; the debouncing
    // base swallows a repeat tap that arrives before its main-thread reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNewName = Utils.findRequiredViewAsType(source, R.id.new_name, "field 'mNewName'", TextView.class);
    target.mTvNewValue = Utils.findRequiredViewAsType(source, R.id.tv_new_value, "field 'mTvNewValue'", TextView.class);
    target.mProductsChart = Utils.findRequiredViewAsType(source, R.id.products_chart, "field 'mProductsChart'", SearchChartContainer.class);
    view = Utils.findRequiredView(source, R.id.iv_jump_land, "field 'mIvJumpLand' and method 'onClick'");
    target.mIvJumpLand = Utils.castView(view, R.id.iv_jump_land, "field 'mIvJumpLand'", ImageView.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSourceKey = Utils.findRequiredViewAsType(source, R.id.tv_source_key, "field 'mTvSourceKey'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'mTvFrequency'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mRlSourceContainer = Utils.findRequiredViewAsType(source, R.id.rl_source_container, "field 'mRlSourceContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressIndustryView target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseKey = null;
    target.mChooseValue = null;
    target.mLlChooseLine = null;
    target.mNewName = null;
    target.mTvNewValue = null;
    target.mProductsChart = null;
    target.mIvJumpLand = null;
    target.mTvSourceKey = null;
    target.mTvSource = null;
    target.mTvFrequency = null;
    target.mTvUpdateTime = null;
    target.mRlSourceContainer = null;

    // Detaching the listeners lets the views drop the anonymous classes that hold target.
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
  }
}

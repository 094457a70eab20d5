/*
 * Binds the four child views of a CommodityChartTopView into its fields and clears them again on
 * unbind. The views are found by id under a source view, and the one-argument constructor searches
 * the view itself. unbind may run only once per binding.
 */
package com.calnetor.iia.search.main.common.chart.commodity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class CommodityChartTopView_ViewBinding implements Unbinder {
  private CommodityChartTopView target;

  @UiThread
  public CommodityChartTopView_ViewBinding(CommodityChartTopView target) {
    // Uses the target as its own search root, so every id below must sit inside the target's own
    // layout.
    this(target, target);
  }

  @UiThread
  public CommodityChartTopView_ViewBinding(CommodityChartTopView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityChartTopView target = this.target;
    // A second unbind throws here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLlContent = null;
  }
}

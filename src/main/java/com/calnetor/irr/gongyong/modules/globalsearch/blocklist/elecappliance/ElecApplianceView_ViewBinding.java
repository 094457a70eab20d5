/*
 * Stores the chart card's labels and chart container in the ElecApplianceView's fields. It sends
 * taps on the jump-to-landscape icon and on the choose-line row to that view's onClick. Both
 * listeners pass the tapped view, so onClick must tell the two apart by view. Only the icon is
 * also a field on the target. The row is reachable only through chooseLineView, which is kept so
 * unbind can detach its listener.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.elecappliance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class ElecApplianceView_ViewBinding implements Unbinder {
  private ElecApplianceView target;

  private View jumpLandView;

  private View chooseLineView;

  @UiThread
  public ElecApplianceView_ViewBinding(final ElecApplianceView target, View source) {
    this.target = target;

    View view;
    target.mChooseValue = Utils.findRequiredViewAsType(source, R.id.choose_value, "field 'mChooseValue'", TextView.class);
    target.mProductsChart = Utils.findRequiredViewAsType(source, R.id.products_chart, "field 'mProductsChart'", SearchChartContainer.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'mTvFrequency'", TextView.class);
    target.mChooseKey = Utils.findRequiredViewAsType(source, R.id.choose_key, "field 'mChooseKey'", TextView.class);
    target.mLeftAxisStr = Utils.findRequiredViewAsType(source, R.id.left_axis_str, "field 'mLeftAxisStr'", TextView.class);
    target.mRightAxisStr = Utils.findRequiredViewAsType(source, R.id.right_axis_str, "field 'mRightAxisStr'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    // One lookup serves two uses: the untyped view carries the listener, and after castView
    // confirms it is an ImageView it becomes mIvJumpLand.
    view = Utils.findRequiredView(source, R.id.iv_jump_land, "field 'mIvJumpLand' and method 'onClick'");
    target.mIvJumpLand = Utils.castView(view, R.id.iv_jump_land, "field 'mIvJumpLand'", ImageView.class);
    jumpLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error text names only the method because this row is never stored on the target; a
    // missing id still throws here.
    view = Utils.findRequiredView(source, R.id.ll_choose_line, "method 'onClick'");
    chooseLineView = view;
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
    ElecApplianceView target = this.target;
    // A null target means unbind already ran; without this check the listener views, already
    // nulled, would be dereferenced below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseValue = null;
    target.mProductsChart = null;
    target.mTvSource = null;
    target.mTvFrequency = null;
    target.mChooseKey = null;
    target.mLeftAxisStr = null;
    target.mRightAxisStr = null;
    target.mTvUpdateTime = null;
    target.mIvJumpLand = null;

    // Each listener is cleared before its reference is dropped, because afterwards this binding
    // would have no way to reach the view.
    jumpLandView.setOnClickListener(null);
    jumpLandView = null;
    chooseLineView.setOnClickListener(null);
    chooseLineView = null;
  }
}

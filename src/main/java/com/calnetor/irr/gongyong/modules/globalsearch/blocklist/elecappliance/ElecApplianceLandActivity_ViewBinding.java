/*
 * Stores the landscape chart screen's views in the activity's fields: name and selection labels,
 * the choose layout, the chart container, and the source, frequency, update-time and left-axis
 * labels. The choose layout and the scale icon each get a debounced listener, and both call the
 * activity's onClick with the tapped view, so onClick has to branch on which view it received.
 * Those two views are also held here, so unbind can remove their listeners after it has nulled the
 * activity's fields.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.elecappliance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class ElecApplianceLandActivity_ViewBinding implements Unbinder {
  private ElecApplianceLandActivity target;

  private View rlChooseLayoutView;

  private View scaleLandView;

  @UiThread
  public ElecApplianceLandActivity_ViewBinding(ElecApplianceLandActivity target) {
    // Searches the window's decor view, so every id must be in the activity's content. Call this
    // only after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElecApplianceLandActivity_ViewBinding(final ElecApplianceLandActivity target, View source
      ) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvHaveChoose = Utils.findRequiredViewAsType(source, R.id.tv_haveChoose, "field 'mTvHaveChoose'", TextView.class);
    // The view is fetched untyped first so it can both carry the listener and, once castView
    // checks it is a RelativeLayout, fill mRlChooseLayout.
    view = Utils.findRequiredView(source, R.id.rl_chooseLayout, "field 'mRlChooseLayout' and method 'onClick'");
    target.mRlChooseLayout = Utils.castView(view, R.id.rl_chooseLayout, "field 'mRlChooseLayout'", RelativeLayout.class);
    rlChooseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", SearchChartContainer.class);
    target.mTvSourceLand = Utils.findRequiredViewAsType(source, R.id.tv_source_land, "field 'mTvSourceLand'", TextView.class);
    target.mTvFrequencyLand = Utils.findRequiredViewAsType(source, R.id.tv_frequency_land, "field 'mTvFrequencyLand'", TextView.class);
    target.mTvUpdateTimeLand = Utils.findRequiredViewAsType(source, R.id.tv_update_time_land, "field 'mTvUpdateTimeLand'", TextView.class);
    target.mTvLeftAxis = Utils.findRequiredViewAsType(source, R.id.tv_left_axis, "field 'mTvLeftAxis'", TextView.class);
    // The scale icon has no field on the activity; only its listener is bound, so scaleLandView is
    // the only reference unbind has for removing it.
    view = Utils.findRequiredView(source, R.id.iv_scale_land, "method 'onClick'");
    scaleLandView = view;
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
    ElecApplianceLandActivity target = this.target;
    // Repeating unbind would otherwise hit the null listener views below; the check turns that
    // into a clear IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvHaveChoose = null;
    target.mRlChooseLayout = null;
    target.mViewChart = null;
    target.mTvSourceLand = null;
    target.mTvFrequencyLand = null;
    target.mTvUpdateTimeLand = null;
    target.mTvLeftAxis = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, which capture
    // the activity.
    rlChooseLayoutView.setOnClickListener(null);
    rlChooseLayoutView = null;
    scaleLandView.setOnClickListener(null);
    scaleLandView = null;
  }
}

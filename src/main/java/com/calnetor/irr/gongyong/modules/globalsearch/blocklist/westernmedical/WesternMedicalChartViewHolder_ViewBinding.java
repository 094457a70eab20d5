/*
 * Binds the chart holder's four view fields to children of a given root view and clears them on
 * unbind. The constructor and unbind touch the same fields, so the two lists must change together.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class WesternMedicalChartViewHolder_ViewBinding implements Unbinder {
  private WesternMedicalChartViewHolder target;

  @UiThread
  public WesternMedicalChartViewHolder_ViewBinding(WesternMedicalChartViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source. The typed
    // lookups also throw when the view is not of the named class. The quoted field name goes into
    // that message.
    target.mChartContainer = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChartContainer'", SearchChartContainer.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
    target.mTvQuota1 = Utils.findRequiredViewAsType(source, R.id.tv_quota_1, "field 'mTvQuota1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicalChartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartContainer = null;
    target.mRadioGroup = null;
    target.mBottomLine = null;
    target.mTvQuota1 = null;
  }
}

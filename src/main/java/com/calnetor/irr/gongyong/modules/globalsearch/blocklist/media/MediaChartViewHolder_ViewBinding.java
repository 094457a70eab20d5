/*
 * Binds the view fields of MediaChartViewHolder by id from an inflated layout and releases them
 * again. The constructor looks up each required view and stores it on the target, while unbind
 * drops the target, sets every field back to null and may run only once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class MediaChartViewHolder_ViewBinding implements Unbinder {
  private MediaChartViewHolder target;

  @UiThread
  public MediaChartViewHolder_ViewBinding(MediaChartViewHolder target, View source) {
    this.target = target;

    target.mChartContainer = Utils.findRequiredViewAsType(source, R.id.products_chart, "field 'mChartContainer'", SearchChartContainer.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mQuota0 = Utils.findRequiredViewAsType(source, R.id.tv_quota_0, "field 'mQuota0'", TextView.class);
    target.mQuota1 = Utils.findRequiredViewAsType(source, R.id.tv_quota_1, "field 'mQuota1'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaChartViewHolder target = this.target;
    // A second call throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartContainer = null;
    target.mTitle = null;
    target.mQuota0 = null;
    target.mQuota1 = null;
    target.mRadioGroup = null;
    target.mBottomLine = null;
  }
}

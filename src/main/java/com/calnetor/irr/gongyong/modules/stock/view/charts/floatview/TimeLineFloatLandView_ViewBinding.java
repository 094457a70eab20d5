/*
 * Binds a TimeLineFloatLandView to five text views, mTvCurTime, mTvPrice, mTvChangePac, mTvChange
 * and mTvChengjiao. Each is looked up by id within the view itself and cast to TextView. Unbind
 * nulls them and may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.stock.view.charts.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class TimeLineFloatLandView_ViewBinding implements Unbinder {
  private TimeLineFloatLandView target;

  @UiThread
  public TimeLineFloatLandView_ViewBinding(TimeLineFloatLandView target) {
    this(target, target);
  }

  @UiThread
  public TimeLineFloatLandView_ViewBinding(TimeLineFloatLandView target, View source) {
    this.target = target;

    // Fields and ids match TimeLineFloatView's binding one for one, so both layouts must supply
    // the same five ids.
    target.mTvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_curr_time, "field 'mTvCurTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_line_price, "field 'mTvPrice'", TextView.class);
    target.mTvChangePac = Utils.findRequiredViewAsType(source, R.id.tv_time_line_changePac, "field 'mTvChangePac'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_time_line_change, "field 'mTvChange'", TextView.class);
    target.mTvChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_time_line_chengjiao, "field 'mTvChengjiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineFloatLandView target = this.target;
    // The check turns a double unbind into an immediate IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurTime = null;
    target.mTvPrice = null;
    target.mTvChangePac = null;
    target.mTvChange = null;
    target.mTvChengjiao = null;
  }
}

/*
 * Binds a TimeLineFloatView to its five text views by id, looking them up under the view itself.
 * It clears those fields on unbind, which fails if called a second time.
 */
package com.calnetor.irr.gongyong.modules.stock.view.charts.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class TimeLineFloatView_ViewBinding implements Unbinder {
  private TimeLineFloatView target;

  @UiThread
  public TimeLineFloatView_ViewBinding(TimeLineFloatView target) {
    // Passing the view as both target and root means it must already contain its inflated
    // children.
    this(target, target);
  }

  @UiThread
  public TimeLineFloatView_ViewBinding(TimeLineFloatView target, View source) {
    this.target = target;

    // Each id must resolve to a TextView; a missing or mistyped view throws with the quoted field
    // name in the message.
    target.mTvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_curr_time, "field 'mTvCurTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_line_price, "field 'mTvPrice'", TextView.class);
    target.mTvChangePac = Utils.findRequiredViewAsType(source, R.id.tv_time_line_changePac, "field 'mTvChangePac'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_time_line_change, "field 'mTvChange'", TextView.class);
    target.mTvChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_time_line_chengjiao, "field 'mTvChengjiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineFloatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the guard above detect later calls.
    this.target = null;

    target.mTvCurTime = null;
    target.mTvPrice = null;
    target.mTvChangePac = null;
    target.mTvChange = null;
    target.mTvChengjiao = null;
  }
}

/*
 * Connects a LastMonthUpdateViewHolder to the views of one list row. The constructor looks up
 * twelve views by id inside the given source view and stores them in the holder's fields, and
 * unbind later sets those fields back to null. The two calls must come in that order. unbind may
 * run only once, because a second call finds target already null and throws.
 */
package com.calnetor.irr.gongyong.modules.slot.view.remind.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class LastMonthUpdateFragment$LastMonthUpdateViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private LastMonthUpdateFragment.LastMonthUpdateViewHolder target;

  @UiThread
  public LastMonthUpdateFragment$LastMonthUpdateViewHolder_ViewBinding(LastMonthUpdateFragment.LastMonthUpdateViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when the id is missing from source or
    // the view has another type, and the quoted text names the field in that failure.
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvMonitorName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'mTvMonitorName'", TextView.class);
    target.mTvDataName = Utils.findRequiredViewAsType(source, R.id.tv_data_name, "field 'mTvDataName'", TextView.class);
    target.mTvNewestValue = Utils.findRequiredViewAsType(source, R.id.tv_newest_value, "field 'mTvNewestValue'", TextView.class);
    target.mTvLastValue = Utils.findRequiredViewAsType(source, R.id.tv_last_value, "field 'mTvLastValue'", TextView.class);
    target.mTvMom = Utils.findRequiredViewAsType(source, R.id.tv_mom, "field 'mTvMom'", TextView.class);
    target.mTvYoy = Utils.findRequiredViewAsType(source, R.id.tv_yoy, "field 'mTvYoy'", TextView.class);
    target.mTvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'mTvFrequency'", TextView.class);
    target.mTvNewestStage = Utils.findRequiredViewAsType(source, R.id.tv_newest_stage, "field 'mTvNewestStage'", TextView.class);
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_scrollView, "field 'mHorizontalScrollView'", ListenerHorizontalScrollView.class);
    // The divider is fetched as a plain View, so no type check is made for it.
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider, "field 'mDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LastMonthUpdateFragment.LastMonthUpdateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind reach the exception above.
    this.target = null;

    // After these assignments the holder no longer refers to any of the row's views.
    target.mTvUpdateTime = null;
    target.mTvMonitorName = null;
    target.mTvDataName = null;
    target.mTvNewestValue = null;
    target.mTvLastValue = null;
    target.mTvMom = null;
    target.mTvYoy = null;
    target.mTvFrequency = null;
    target.mTvNewestStage = null;
    target.mTvGroup = null;
    target.mHorizontalScrollView = null;
    target.mDividerLine = null;
  }
}

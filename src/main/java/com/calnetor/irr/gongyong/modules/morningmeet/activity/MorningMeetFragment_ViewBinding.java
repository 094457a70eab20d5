/*
 * Binds MorningMeetFragment's two pager fields, select-day and detail-list, from the source view
 * and nulls them on unbind.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.morningmeet.view.MorningMeetDetailListViewPage;
import com.calnetor.irr.gongyong.modules.morningmeet.view.MorningMeetSelectDayViewPage;

public class MorningMeetFragment_ViewBinding implements Unbinder {
  private MorningMeetFragment target;

  @UiThread
  public MorningMeetFragment_ViewBinding(MorningMeetFragment target, View source) {
    this.target = target;

    // Throws if vp_select_day is missing or not a MorningMeetSelectDayViewPage; the detail-list
    // lookup below follows the same rule.
    target.mVpSelectDay = Utils.findRequiredViewAsType(source, R.id.vp_select_day, "field 'mVpSelectDay'", MorningMeetSelectDayViewPage.class);
    target.mVpDetailList = Utils.findRequiredViewAsType(source, R.id.vp_detail_list, "field 'mVpDetailList'", MorningMeetDetailListViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningMeetFragment target = this.target;
    // Calling unbind twice throws here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpSelectDay = null;
    target.mVpDetailList = null;
  }
}

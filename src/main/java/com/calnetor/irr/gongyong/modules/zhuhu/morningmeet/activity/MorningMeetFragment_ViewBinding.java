/*
 * Binds MorningMeetFragment's two pagers, one for choosing the day and one for the detail lists,
 * and nulls them on unbind. The pager classes come from two different packages, so each lookup
 * checks against its own imported type.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.view.MorningMeetDetailListViewPage;
import com.calnetor.irr.gongyong.modules.morningmeet.view.MorningMeetSelectDayViewPage;

public class MorningMeetFragment_ViewBinding implements Unbinder {
  private MorningMeetFragment target;

  @UiThread
  public MorningMeetFragment_ViewBinding(MorningMeetFragment target, View source) {
    this.target = target;

    // A view with this id but a different class makes binding throw, with the field name in the
    // message.
    target.mVpSelectDay = Utils.findRequiredViewAsType(source, R.id.vp_select_day, "field 'mVpSelectDay'", MorningMeetSelectDayViewPage.class);
    target.mVpDetailList = Utils.findRequiredViewAsType(source, R.id.vp_detail_list, "field 'mVpDetailList'", MorningMeetDetailListViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningMeetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpSelectDay = null;
    target.mVpDetailList = null;
  }
}

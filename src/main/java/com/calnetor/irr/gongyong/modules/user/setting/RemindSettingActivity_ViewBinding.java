/*
 * Connects a RemindSettingActivity to its settings screen. Six switch rows and two time rows are
 * found by id and stored in the activity. The two time rows and the calendar-reminder switch pass
 * their clicks to onViewClicked. References to those three clicked views are kept so unbind can
 * strip their listeners; unbind then nulls all eight activity fields and refuses a second call.
 */
package com.calnetor.irr.gongyong.modules.user.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.user.view.MineItemView;
import com.calnetor.irr.gongyong.modules.user.view.SettingSwitchItemView;

public class RemindSettingActivity_ViewBinding implements Unbinder {
  private RemindSettingActivity target;

  /**
   * Kept only for unbind; remindChooseTimeView and calendarRemindView play the same role.
   */
  private View systemChooseTimeView;

  private View remindChooseTimeView;

  private View calendarRemindView;

  @UiThread
  public RemindSettingActivity_ViewBinding(RemindSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindSettingActivity_ViewBinding(final RemindSettingActivity target, View source) {
    this.target = target;

    // The lookups run one after another, so a missing id or wrong type throws and leaves the
    // activity only partly bound.
    target.systemItem = Utils.findRequiredViewAsType(source, R.id.system_item, "field 'systemItem'", SettingSwitchItemView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.system_choose_time, "field 'systemChooseTime' and method 'onViewClicked'");
    target.systemChooseTime = Utils.castView(view, R.id.system_choose_time, "field 'systemChooseTime'", MineItemView.class);
    systemChooseTimeView = view;
    // Each listener passes the clicked view itself, so onViewClicked tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stockAnnouncementItem = Utils.findRequiredViewAsType(source, R.id.stock_annouce_item, "field 'stockAnnouncementItem'", SettingSwitchItemView.class);
    target.stockPriceRemindItem = Utils.findRequiredViewAsType(source, R.id.stock_price_remind_item, "field 'stockPriceRemindItem'", SettingSwitchItemView.class);
    target.dataRemindItem = Utils.findRequiredViewAsType(source, R.id.data_remind_item, "field 'dataRemindItem'", SettingSwitchItemView.class);
    target.remindItem = Utils.findRequiredViewAsType(source, R.id.remind_item, "field 'remindItem'", SettingSwitchItemView.class);
    view = Utils.findRequiredView(source, R.id.remind_choose_time, "field 'remindChooseTime' and method 'onViewClicked'");
    target.remindChooseTime = Utils.castView(view, R.id.remind_choose_time, "field 'remindChooseTime'", MineItemView.class);
    remindChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar row is a switch item that also receives clicks, unlike the other switch rows,
    // which are bound without listeners.
    view = Utils.findRequiredView(source, R.id.item_calendarRemind, "field 'mCalendarRemind' and method 'onViewClicked'");
    target.mCalendarRemind = Utils.castView(view, R.id.item_calendarRemind, "field 'mCalendarRemind'", SettingSwitchItemView.class);
    calendarRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSettingActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemItem = null;
    target.systemChooseTime = null;
    target.stockAnnouncementItem = null;
    target.stockPriceRemindItem = null;
    target.dataRemindItem = null;
    target.remindItem = null;
    target.remindChooseTime = null;
    target.mCalendarRemind = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    systemChooseTimeView.setOnClickListener(null);
    systemChooseTimeView = null;
    remindChooseTimeView.setOnClickListener(null);
    remindChooseTimeView = null;
    calendarRemindView.setOnClickListener(null);
    calendarRemindView = null;
  }
}

/*
 * Binds the notice-center screen's views onto fields of a NoticeCenterActivity and routes clicks
 * on eight of those views to its onViewClick. The constructor looks up each view by id in the
 * given source view and assigns it to the matching field. It wraps every clickable view in a
 * DebouncingOnClickListener and keeps a private reference to it. unbind reverses this: it nulls
 * the activity's fields, detaches each stored listener and drops the target, so it can run only
 * once per binding.
 */
package com.calnetor.irr.gongyong.modules.user.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.MultiTouchView;
import com.calnetor.irr.gongyong.R;

/**
 * One binding instance serves one activity instance, from construction until unbind.
 */
public class NoticeCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the guard against a second
   * call.
   */
  private NoticeCenterActivity target;

  /**
   * Each clickable view is held here only so unbind can remove the listener that captured the
   * activity.
   */
  private View announceItemView;

  private View stockPriceLayoutView;

  private View dataRemindLayoutView;

  private View atRemindLayoutView;

  private View calendarRemindLayoutView;

  /**
   * This view and the system-item and monitor-remind views have no field on the activity, so these
   * references are the only handles that let unbind reach them.
   */
  private View leftButtonView;

  private View systemItemView;

  private View monitorRemindLayoutView;

  @UiThread
  public NoticeCenterActivity_ViewBinding(NoticeCenterActivity target) {
    // The window's decor view is the root, so the lookups search the whole window; the activity's
    // content must already be inflated, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCenterActivity_ViewBinding(final NoticeCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted
    // description only feeds that error message.
    target.mTvAnnounceCount = Utils.findRequiredViewAsType(source, R.id.tv_announce_count, "field 'mTvAnnounceCount'", TextView.class);
    target.mTvAnnounceMsg = Utils.findRequiredViewAsType(source, R.id.tv_announce_msg, "field 'mTvAnnounceMsg'", TextView.class);
    target.mTvAnnounceTime = Utils.findRequiredViewAsType(source, R.id.tv_announce_time, "field 'mTvAnnounceTime'", TextView.class);
    // Finding and casting are split because the same view object is needed untyped for the click
    // listener and typed for the field.
    view = Utils.findRequiredView(source, R.id.rl_announce_item, "field 'mAnnounceItem' and method 'onViewClick'");
    target.mAnnounceItem = Utils.castView(view, R.id.rl_announce_item, "field 'mAnnounceItem'", RelativeLayout.class);
    announceItemView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so onViewClick does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'mTvSystemCount'", TextView.class);
    target.mTvSystemMsg = Utils.findRequiredViewAsType(source, R.id.tv_system_msg, "field 'mTvSystemMsg'", TextView.class);
    target.mTvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'mTvSystemTime'", TextView.class);
    target.mTvStockNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_stockNoticeCount, "field 'mTvStockNoticeCount'", TextView.class);
    target.mTvLastStockMsg = Utils.findRequiredViewAsType(source, R.id.tv_lastStockMsg, "field 'mTvLastStockMsg'", TextView.class);
    target.mTvStockLastTime = Utils.findRequiredViewAsType(source, R.id.tv_stockLastTime, "field 'mTvStockLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stockPriceLayout, "field 'mRlStockPriceLayout' and method 'onViewClick'");
    target.mRlStockPriceLayout = Utils.castView(view, R.id.rl_stockPriceLayout, "field 'mRlStockPriceLayout'", RelativeLayout.class);
    stockPriceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvDataRemindCount = Utils.findRequiredViewAsType(source, R.id.tv_dataRemindCount, "field 'mTvDataRemindCount'", TextView.class);
    target.mTvDataRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_dataRemindMsg, "field 'mTvDataRemindMsg'", TextView.class);
    target.mTvDataRemindLastTime = Utils.findRequiredViewAsType(source, R.id.tv_dataRemindLastTime, "field 'mTvDataRemindLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dataRemindLayout, "field 'mRlDataRemindLayout' and method 'onViewClick'");
    target.mRlDataRemindLayout = Utils.castView(view, R.id.rl_dataRemindLayout, "field 'mRlDataRemindLayout'", RelativeLayout.class);
    dataRemindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvAtRemindCount = Utils.findRequiredViewAsType(source, R.id.tv_atRemindCount, "field 'mTvAtRemindCount'", TextView.class);
    target.mTvAtRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_atRemindMsg, "field 'mTvAtRemindMsg'", TextView.class);
    target.mTvAtRemindLastTime = Utils.findRequiredViewAsType(source, R.id.tv_atRemindLastTime, "field 'mTvAtRemindLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_atRemindLayout, "field 'mRlAtRemindLayout' and method 'onViewClick'");
    target.mRlAtRemindLayout = Utils.castView(view, R.id.rl_atRemindLayout, "field 'mRlAtRemindLayout'", RelativeLayout.class);
    atRemindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view is bound for field access only and gets no click handling.
    target.mBlankView = Utils.findRequiredViewAsType(source, R.id.view_pointer, "field 'mBlankView'", MultiTouchView.class);
    target.mTvCalendarRemindCount = Utils.findRequiredViewAsType(source, R.id.tv_calendarRemindCount, "field 'mTvCalendarRemindCount'", TextView.class);
    target.mTvCalendarRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_calendarRemindMsg, "field 'mTvCalendarRemindMsg'", TextView.class);
    target.mTvCalendarRemindLastTime = Utils.findRequiredViewAsType(source, R.id.tv_calendarRemindLastTime, "field 'mTvCalendarRemindLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_calendarRemindLayout, "field 'mRlCalendarRemindLayout' and method 'onViewClick'");
    target.mRlCalendarRemindLayout = Utils.castView(view, R.id.rl_calendarRemindLayout, "field 'mRlCalendarRemindLayout'", RelativeLayout.class);
    calendarRemindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The activity tells these views apart in onViewClick by their id.
    view = Utils.findRequiredView(source, R.id.leftButton, "method 'onViewClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_item, "method 'onViewClick'");
    systemItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_monitorRemindLayout, "method 'onViewClick'");
    monitorRemindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be cleared before the activity's fields are nulled;
    // a second call finds null and throws.
    NoticeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer refers to views of a layout that has been
    // unbound.
    target.mTvAnnounceCount = null;
    target.mTvAnnounceMsg = null;
    target.mTvAnnounceTime = null;
    target.mAnnounceItem = null;
    target.mTvSystemCount = null;
    target.mTvSystemMsg = null;
    target.mTvSystemTime = null;
    target.mTvStockNoticeCount = null;
    target.mTvLastStockMsg = null;
    target.mTvStockLastTime = null;
    target.mRlStockPriceLayout = null;
    target.mTvDataRemindCount = null;
    target.mTvDataRemindMsg = null;
    target.mTvDataRemindLastTime = null;
    target.mRlDataRemindLayout = null;
    target.mTvAtRemindCount = null;
    target.mTvAtRemindMsg = null;
    target.mTvAtRemindLastTime = null;
    target.mRlAtRemindLayout = null;
    target.mBlankView = null;
    target.mTvCalendarRemindCount = null;
    target.mTvCalendarRemindMsg = null;
    target.mTvCalendarRemindLastTime = null;
    target.mRlCalendarRemindLayout = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    announceItemView.setOnClickListener(null);
    announceItemView = null;
    stockPriceLayoutView.setOnClickListener(null);
    stockPriceLayoutView = null;
    dataRemindLayoutView.setOnClickListener(null);
    dataRemindLayoutView = null;
    atRemindLayoutView.setOnClickListener(null);
    atRemindLayoutView = null;
    calendarRemindLayoutView.setOnClickListener(null);
    calendarRemindLayoutView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    systemItemView.setOnClickListener(null);
    systemItemView = null;
    monitorRemindLayoutView.setOnClickListener(null);
    monitorRemindLayoutView = null;
  }
}

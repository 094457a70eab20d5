/*
 * Wires DataDetailDialogActivity's fields to views in its layout and sends clicks on four views to
 * the activity's onClick. The constructor looks up each view by resource id and assigns it to the
 * matching field. It also keeps the clickable views in its own fields so unbind can later detach
 * their listeners and null every binding. Bindings must be created on the UI thread after the
 * activity's views exist, and unbind may run only once.
 */
package com.calnetor.irr.gongyong.modules.slot.view.data;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;

public class DataDetailDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DataDetailDialogActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131755340;

  private View view2131755334;

  private View view2131755338;

  private View view2131755341;

  @UiThread
  public DataDetailDialogActivity_ViewBinding(DataDetailDialogActivity target) {
    // Uses the window's decor view as the root, so every bound id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailDialogActivity_ViewBinding(final DataDetailDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in the message.
    target.mTvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'mTvDataTitle'", TextView.class);
    target.mTvHighest = Utils.findRequiredViewAsType(source, R.id.tv_highest_value, "field 'mTvHighest'", TextView.class);
    target.mTvLowest = Utils.findRequiredViewAsType(source, R.id.tv_lowest_value, "field 'mTvLowest'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source_value, "field 'mTvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    view2131755340 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the next main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.data_chart, "field 'mChart'", DataSlotChart.class);
    target.mTvHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_value, "field 'mTvHuanbi'", TextView.class);
    target.mTvTongbi = Utils.findRequiredViewAsType(source, R.id.tv_tongbi_value, "field 'mTvTongbi'", TextView.class);
    target.mTvLatest = Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'mTvLatest'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jump_land, "field 'mIvJumpLand' and method 'onClick'");
    target.mIvJumpLand = Utils.castView(view, R.id.iv_jump_land, "field 'mIvJumpLand'", ImageView.class);
    view2131755334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_data_share, "method 'onClick'");
    view2131755338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_, "method 'onClick'");
    view2131755341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    // Loaded through the source view's context rather than looked up as a view, and unbind leaves
    // it in place.
    target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailDialogActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDataTitle = null;
    target.mTvHighest = null;
    target.mTvLowest = null;
    target.mTvSource = null;
    target.mTvOperate = null;
    target.mChart = null;
    target.mTvHuanbi = null;
    target.mTvTongbi = null;
    target.mTvLatest = null;
    target.mTvDate = null;
    target.mIvJumpLand = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    view2131755340.setOnClickListener(null);
    view2131755340 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;
    view2131755341.setOnClickListener(null);
    view2131755341 = null;
  }
}

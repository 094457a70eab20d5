/*
 * Connects a dialog-style activity to its layout. The single-argument constructor uses the
 * activity's window decor view as the search root and delegates to the two-argument one. That
 * constructor assigns eleven view fields, attaches a debounced click handler to four views that
 * all forward to the activity's onClick, and loads a lock icon drawable. Two of the clickable
 * views are also fields on the activity, while the share and close views are stored only here.
 * unbind nulls the activity's fields, then detaches and drops all four listener views, and throws
 * if called twice.
 */
package com.calnetor.irr.gongyong.modules.slot.data;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;

public class DataDetailDialogActivity_ViewBinding implements Unbinder {
  private DataDetailDialogActivity target;

  /**
   * Each of the four clickable views is kept here so unbind can remove its listener, including the
   * two that the activity has no field for.
   */
  private View tvOperateView;
  private View ivJumpLandView;
  private View tvDataShareView;
  private View ivCloseView;

  @UiThread
  public DataDetailDialogActivity_ViewBinding(DataDetailDialogActivity target) {
    // The decor view spans the whole window, so every id below is searched across the activity's
    // full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailDialogActivity_ViewBinding(final DataDetailDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'mTvDataTitle'", TextView.class);
    target.mTvHighest = Utils.findRequiredViewAsType(source, R.id.tv_highest_value, "field 'mTvHighest'", TextView.class);
    target.mTvLowest = Utils.findRequiredViewAsType(source, R.id.tv_lowest_value, "field 'mTvLowest'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source_value, "field 'mTvSource'", TextView.class);
    // One lookup serves both the field and the listener, and the message names both uses so a
    // missing view is reported with its full role.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    tvOperateView = view;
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
    ivJumpLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is bound for the share view, so the activity receives its taps through
    // onClick but holds no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_data_share, "method 'onClick'");
    tvDataShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    // The drawable is loaded once at bind time from the source view's context, and unbind does not
    // clear it.
    target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailDialogActivity target = this.target;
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

    // Detaching the listeners before nulling the references leaves these views without a handler
    // that keeps the activity reachable.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    ivJumpLandView.setOnClickListener(null);
    ivJumpLandView = null;
    tvDataShareView.setOnClickListener(null);
    tvDataShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

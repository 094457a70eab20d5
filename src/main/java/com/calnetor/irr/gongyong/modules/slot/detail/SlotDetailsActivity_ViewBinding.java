/*
 * Wires SlotDetailsActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, routes clicks on seven views to the activity's onViewClick, and resolves
 * colours and drawables from the source view's context. unbind reverses the view part, nulling the
 * view fields and removing every listener it set. The view fields are valid only between these two
 * calls, and each binding object can be unbound once.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;

public class SlotDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its null value also marks that unbinding has already happened.
   */
  private SlotDetailsActivity target;

  /**
   * Each ...Bound field keeps a view that got a click listener, including views with no field on
   * the activity, so unbind can detach exactly those listeners.
   */
  private View btnTimeLeftBound;
  private View btnTimeRightBound;
  private View tvDeleteMonitorBound;
  private View tvBtnRemindBound;
  private View ivChangeLandBound;
  private View tvBtnShareBound;
  private View tvBtnMoreBound;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  @UiThread
  public SlotDetailsActivity_ViewBinding(SlotDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlotDetailsActivity_ViewBinding(final SlotDetailsActivity target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field when the id is absent or the
    // view has the wrong type, so a layout change fails at bind time rather than later as a null
    // or cast error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTvUpdateTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_updateTimeValue, "field 'mTvUpdateTimeValue'", TextView.class);
    target.mTvHuanbiValue = Utils.findRequiredViewAsType(source, R.id.tv_huanbiValue, "field 'mTvHuanbiValue'", TextView.class);
    target.mTvMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_maxValue, "field 'mTvMaxValue'", AutoFontSizeTextView.class);
    target.mLlDataDetailOne = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_one, "field 'mLlDataDetailOne'", LinearLayout.class);
    target.mTvLastDataValue = Utils.findRequiredViewAsType(source, R.id.tv_lastDataValue, "field 'mTvLastDataValue'", AutoFontSizeTextView.class);
    target.mTvTongbiValue = Utils.findRequiredViewAsType(source, R.id.tv_tongbiValue, "field 'mTvTongbiValue'", TextView.class);
    target.mTvMinValue = Utils.findRequiredViewAsType(source, R.id.tv_minValue, "field 'mTvMinValue'", AutoFontSizeTextView.class);
    target.mLlDataDetailTwo = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_two, "field 'mLlDataDetailTwo'", LinearLayout.class);
    target.mMultiDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mMultiDataRecyclerView'", RecyclerView.class);
    target.mSlotChart = Utils.findRequiredViewAsType(source, R.id.data_slot_chart, "field 'mSlotChart'", DataSlotChart.class);
    View view;
    // Fetched untyped first so the same view serves both as the mBtnTimeLeft field, after castView
    // checks that it is a Button, and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_time_left, "field 'mBtnTimeLeft' and method 'onViewClick'");
    target.mBtnTimeLeft = Utils.castView(view, R.id.btn_time_left, "field 'mBtnTimeLeft'", Button.class);
    btnTimeLeftBound = view;
    // The listener captures the final target, so while it is attached the view keeps the activity
    // reachable; unbind detaches it for that reason. DebouncingOnClickListener drops a click that
    // comes right after another one before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All bound views share one handler, and onViewClick receives the clicked view so it can
        // tell them apart.
        target.onViewClick(clicked);
      }
    });
    target.mTvTimeQujian = Utils.findRequiredViewAsType(source, R.id.tv_time_qujian, "field 'mTvTimeQujian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_time_right, "field 'mBtnTimeRight' and method 'onViewClick'");
    target.mBtnTimeRight = Utils.castView(view, R.id.btn_time_right, "field 'mBtnTimeRight'", Button.class);
    btnTimeRightBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mRlMultiYearControlBar = Utils.findRequiredViewAsType(source, R.id.rl_multi_year_control_bar, "field 'mRlMultiYearControlBar'", RelativeLayout.class);
    target.mTvSourceValue = Utils.findRequiredViewAsType(source, R.id.tv_sourceValue, "field 'mTvSourceValue'", TextView.class);
    target.mTvFreqValue = Utils.findRequiredViewAsType(source, R.id.tv_freqValue, "field 'mTvFreqValue'", TextView.class);
    target.mRlSourceLayout = Utils.findRequiredViewAsType(source, R.id.rl_sourceLayout, "field 'mRlSourceLayout'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_, "field 'mLlBottom'", LinearLayout.class);
    // mDataLine keeps the plain View type, so only its presence is checked, not its class.
    target.mDataLine = Utils.findRequiredView(source, R.id.view_dataLine, "field 'mDataLine'");
    target.mRvIndicListView = Utils.findRequiredViewAsType(source, R.id.rv_indicList, "field 'mRvIndicListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_deleteMonitor, "field 'mTvMonitorBtn' and method 'onViewClick'");
    target.mTvMonitorBtn = Utils.castView(view, R.id.tv_deleteMonitor, "field 'mTvMonitorBtn'", TextView.class);
    tvDeleteMonitorBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The remind, change-land, share and more views only get listeners; no activity field is set
    // for them, so the ...Bound fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.tv_btn_remind, "method 'onViewClick'");
    tvBtnRemindBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_changeLand, "method 'onViewClick'");
    ivChangeLandBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClick'");
    tvBtnShareBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_more, "method 'onViewClick'");
    tvBtnMoreBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });

    // Colours and drawables are resolved once here, so theme or configuration changes after
    // binding are not reflected in them; unbind leaves these fields set.
    Context context = source.getContext();
    target.mB1Color = ContextCompat.getColor(context, R.color.color_B14);
    target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
    target.mRiseIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_up_red);
    target.mDropIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_down_green);
    target.mNosIcon = ContextCompat.getDrawable(context, R.drawable.ic_nos);
    target.mNoneIcon = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_transparent_size);
    target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
    target.shape_rectangle_b1 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_b14_size_8);
    target.shape_rectangle_y3 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_y3_size);
    target.shape_rectangle_g1 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_g1_size);
    target.mAddDraw = ContextCompat.getDrawable(context, R.drawable.ic_add_attention);
    target.mDeleteDraw = ContextCompat.getDrawable(context, R.drawable.ic_delete_monitor);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotDetailsActivity target = this.target;
    // A second call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvUpdateTimeValue = null;
    target.mTvHuanbiValue = null;
    target.mTvMaxValue = null;
    target.mLlDataDetailOne = null;
    target.mTvLastDataValue = null;
    target.mTvTongbiValue = null;
    target.mTvMinValue = null;
    target.mLlDataDetailTwo = null;
    target.mMultiDataRecyclerView = null;
    target.mSlotChart = null;
    target.mBtnTimeLeft = null;
    target.mTvTimeQujian = null;
    target.mBtnTimeRight = null;
    target.mRlMultiYearControlBar = null;
    target.mTvSourceValue = null;
    target.mTvFreqValue = null;
    target.mRlSourceLayout = null;
    target.mLlBottom = null;
    target.mDataLine = null;
    target.mRvIndicListView = null;
    target.mTvMonitorBtn = null;

    // Listeners are removed through the saved views rather than the activity fields, which were
    // just nulled and which do not exist for four of the seven clickable views.
    btnTimeLeftBound.setOnClickListener(null);
    btnTimeLeftBound = null;
    btnTimeRightBound.setOnClickListener(null);
    btnTimeRightBound = null;
    tvDeleteMonitorBound.setOnClickListener(null);
    tvDeleteMonitorBound = null;
    tvBtnRemindBound.setOnClickListener(null);
    tvBtnRemindBound = null;
    ivChangeLandBound.setOnClickListener(null);
    ivChangeLandBound = null;
    tvBtnShareBound.setOnClickListener(null);
    tvBtnShareBound = null;
    tvBtnMoreBound.setOnClickListener(null);
    tvBtnMoreBound = null;
  }
}

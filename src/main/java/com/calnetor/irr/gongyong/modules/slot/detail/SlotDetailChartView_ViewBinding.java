/*
 * Fills the twenty-one view fields of the slot detail chart view from its inflated layout and
 * clears them again on unbind. The one-argument constructor uses the view itself as the search
 * root. The two-argument form looks up each child by id and requires it to exist and to have the
 * declared class. No click listeners are set here, so unbind only has to null the fields and mark
 * itself as used.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;

public class SlotDetailChartView_ViewBinding implements Unbinder {
  private SlotDetailChartView target;

  @UiThread
  public SlotDetailChartView_ViewBinding(SlotDetailChartView target) {
    // The custom view is both target and search root because its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public SlotDetailChartView_ViewBinding(SlotDetailChartView target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has another type. A layout edit that drops or retypes one of these views therefore
    // fails at bind time rather than at first use.
    target.mTvUpdateTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_updateTimeValue, "field 'mTvUpdateTimeValue'", TextView.class);
    target.mTvHuanbiValue = Utils.findRequiredViewAsType(source, R.id.tv_huanbiValue, "field 'mTvHuanbiValue'", TextView.class);
    // Three value fields use the app's auto-sizing text view type, so the layout must place that
    // class under these ids; a plain text view there would fail the typed lookup.
    target.mTvMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_maxValue, "field 'mTvMaxValue'", AutoFontSizeTextView.class);
    target.mLlDataDetailOne = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_one, "field 'mLlDataDetailOne'", LinearLayout.class);
    target.mTvLastDataValue = Utils.findRequiredViewAsType(source, R.id.tv_lastDataValue, "field 'mTvLastDataValue'", AutoFontSizeTextView.class);
    target.mTvTongbiValue = Utils.findRequiredViewAsType(source, R.id.tv_tongbiValue, "field 'mTvTongbiValue'", TextView.class);
    target.mTvMinValue = Utils.findRequiredViewAsType(source, R.id.tv_minValue, "field 'mTvMinValue'", AutoFontSizeTextView.class);
    target.mLlDataDetailTwo = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_two, "field 'mLlDataDetailTwo'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDataSlotChart = Utils.findRequiredViewAsType(source, R.id.data_slot_chart, "field 'mDataSlotChart'", DataSlotChart.class);
    target.mIvChangeLand = Utils.findRequiredViewAsType(source, R.id.iv_changeLand, "field 'mIvChangeLand'", ImageView.class);
    // This field is declared as a plain View, so the untyped lookup is enough and no cast is done.
    target.mViewDataLine = Utils.findRequiredView(source, R.id.view_dataLine, "field 'mViewDataLine'");
    target.mBtnTimeLeft = Utils.findRequiredViewAsType(source, R.id.btn_time_left, "field 'mBtnTimeLeft'", Button.class);
    target.mTvTimeQujian = Utils.findRequiredViewAsType(source, R.id.tv_time_qujian, "field 'mTvTimeQujian'", TextView.class);
    target.mBtnTimeRight = Utils.findRequiredViewAsType(source, R.id.btn_time_right, "field 'mBtnTimeRight'", Button.class);
    target.mRlMultiYearControlBar = Utils.findRequiredViewAsType(source, R.id.rl_multi_year_control_bar, "field 'mRlMultiYearControlBar'", RelativeLayout.class);
    target.mTvSourceLabel = Utils.findRequiredViewAsType(source, R.id.tv_sourceLabel, "field 'mTvSourceLabel'", TextView.class);
    target.mTvSourceValue = Utils.findRequiredViewAsType(source, R.id.tv_sourceValue, "field 'mTvSourceValue'", TextView.class);
    target.mTvFrequencyLabel = Utils.findRequiredViewAsType(source, R.id.tv_frequencyLabel, "field 'mTvFrequencyLabel'", TextView.class);
    target.mTvFreqValue = Utils.findRequiredViewAsType(source, R.id.tv_freqValue, "field 'mTvFreqValue'", TextView.class);
    target.mRlSourceLayout = Utils.findRequiredViewAsType(source, R.id.rl_sourceLayout, "field 'mRlSourceLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotDetailChartView target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the chart view's child fields are null, so code in the view must not touch them
    // until it is bound again.
    target.mTvUpdateTimeValue = null;
    target.mTvHuanbiValue = null;
    target.mTvMaxValue = null;
    target.mLlDataDetailOne = null;
    target.mTvLastDataValue = null;
    target.mTvTongbiValue = null;
    target.mTvMinValue = null;
    target.mLlDataDetailTwo = null;
    target.mRecyclerView = null;
    target.mDataSlotChart = null;
    target.mIvChangeLand = null;
    target.mViewDataLine = null;
    target.mBtnTimeLeft = null;
    target.mTvTimeQujian = null;
    target.mBtnTimeRight = null;
    target.mRlMultiYearControlBar = null;
    target.mTvSourceLabel = null;
    target.mTvSourceValue = null;
    target.mTvFrequencyLabel = null;
    target.mTvFreqValue = null;
    target.mRlSourceLayout = null;
  }
}

/*
 * Wires SlotDetailsLandActivity to its layout in the same way. Each view id is looked up once and
 * stored in the activity's fields, and five views send clicks to onViewClicked; colours and
 * drawables are read from the source view's context. unbind clears the view fields and detaches
 * the five listeners, after which those fields are null. Binding must happen after the content
 * view exists, and unbind may be called only once.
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
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SlotChartContainer;

public class SlotDetailsLandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how a repeated unbind is detected.
   */
  private SlotDetailsLandActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them; ivCloseBound is the only
   * reference to iv_close, which has no activity field.
   */
  private View btnTimeLeftBound;
  private View btnTimeRightBound;
  private View llLeftFilterBound;
  private View llRightFilterBound;
  private View ivCloseBound;

  @UiThread
  public SlotDetailsLandActivity_ViewBinding(SlotDetailsLandActivity target) {
    // Searches from the window's decor view, so setContentView must have run first or the required
    // lookups below throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlotDetailsLandActivity_ViewBinding(final SlotDetailsLandActivity target, View source) {
    this.target = target;

    // Each required lookup fails fast with IllegalStateException naming the field when the id is
    // missing or the view is not of the stated type, for example a tv_huanbi_land that is not an
    // AutoFontSizeTextView.
    target.mTvSlotName = Utils.findRequiredViewAsType(source, R.id.tv_slotName, "field 'mTvSlotName'", TextView.class);
    target.mTvLastValue = Utils.findRequiredViewAsType(source, R.id.tv_value_latest_land, "field 'mTvLastValue'", AutoFontSizeTextView.class);
    target.mTvHuanbiValue = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_land, "field 'mTvHuanbiValue'", AutoFontSizeTextView.class);
    target.mTvTongbiValue = Utils.findRequiredViewAsType(source, R.id.tv_tongbi_land, "field 'mTvTongbiValue'", AutoFontSizeTextView.class);
    target.mTvHighValue = Utils.findRequiredViewAsType(source, R.id.tv_hightest_land, "field 'mTvHighValue'", AutoFontSizeTextView.class);
    target.mTvLowerValue = Utils.findRequiredViewAsType(source, R.id.tv_lowest_land, "field 'mTvLowerValue'", AutoFontSizeTextView.class);
    target.mLlSingleDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_single_data_container, "field 'mLlSingleDataContainer'", LinearLayout.class);
    target.mMultiDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mMultiDataRecyclerView'", RecyclerView.class);
    // The chart field here is typed SlotChartContainer under R.id.slotChart, unlike the portrait
    // screen's DataSlotChart under data_slot_chart, so the two layouts are not interchangeable.
    target.mSlotChart = Utils.findRequiredViewAsType(source, R.id.slotChart, "field 'mSlotChart'", SlotChartContainer.class);
    View view;
    // One lookup feeds both the typed field, checked as a Button by castView, and the listener, so
    // the field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.btn_time_left, "field 'mBtnTimeLeft' and method 'onViewClicked'");
    target.mBtnTimeLeft = Utils.castView(view, R.id.btn_time_left, "field 'mBtnTimeLeft'", Button.class);
    btnTimeLeftBound = view;
    // The anonymous listener holds the final target; while it stays attached, the activity remains
    // reachable from the view, which is why unbind detaches it. DebouncingOnClickListener discards
    // a click arriving just after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view here calls onViewClicked and passes the clicked view, so the
        // activity can tell the arrow buttons, filters and close icon apart.
        target.onViewClicked(clicked);
      }
    });
    target.mTvTimeQujian = Utils.findRequiredViewAsType(source, R.id.tv_time_qujian, "field 'mTvTimeQujian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_time_right, "field 'mBtnTimeRight' and method 'onViewClicked'");
    target.mBtnTimeRight = Utils.castView(view, R.id.btn_time_right, "field 'mBtnTimeRight'", Button.class);
    btnTimeRightBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlChangeYearLayout = Utils.findRequiredViewAsType(source, R.id.rl_ChangeYearLayout, "field 'mRlChangeYearLayout'", RelativeLayout.class);
    target.mTvSourceValue = Utils.findRequiredViewAsType(source, R.id.tv_sourceValue, "field 'mTvSourceValue'", TextView.class);
    target.mTvFreqValue = Utils.findRequiredViewAsType(source, R.id.tv_freqValue, "field 'mTvFreqValue'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_lastDate, "field 'mTvUpdateTime'", TextView.class);
    target.mRlDataInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_dataInfoLayout, "field 'mRlDataInfoLayout'", RelativeLayout.class);
    // mTransBg is stored as a plain View, so only its presence is checked, not its type.
    target.mTransBg = Utils.findRequiredView(source, R.id.view_trans_bg, "field 'mTransBg'");
    target.mTvChartType = Utils.findRequiredViewAsType(source, R.id.tv_chart_type, "field 'mTvChartType'", TextView.class);
    // The left and right filters are LinearLayouts that serve as both fields and click targets.
    view = Utils.findRequiredView(source, R.id.ll_leftFilter, "field 'mLeftFilter' and method 'onViewClicked'");
    target.mLeftFilter = Utils.castView(view, R.id.ll_leftFilter, "field 'mLeftFilter'", LinearLayout.class);
    llLeftFilterBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPeriodType = Utils.findRequiredViewAsType(source, R.id.tv_period_type, "field 'mTvPeriodType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rightFilter, "field 'mRightFilter' and method 'onViewClicked'");
    target.mRightFilter = Utils.castView(view, R.id.ll_rightFilter, "field 'mRightFilter'", LinearLayout.class);
    llRightFilterBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Read once at bind time; later configuration changes do not update these values, and unbind
    // does not clear them.
    Context context = source.getContext();
    target.mH10Color = ContextCompat.getColor(context, R.color.color_H10);
    target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
    target.mR1Color = ContextCompat.getColor(context, R.color.color_R1);
    target.mG2Color = ContextCompat.getColor(context, R.color.color_G2);
    target.mBlackColor = ContextCompat.getColor(context, R.color.color_Black);
    // mB1Color reads color_B14, the same resource the portrait binding assigns to its mB1Color.
    target.mB1Color = ContextCompat.getColor(context, R.color.color_B14);
    target.mRiseIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_up_red);
    target.mDropIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_down_green);
    target.mNosIcon = ContextCompat.getDrawable(context, R.drawable.ic_nos);
    target.mNoneIcon = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_transparent_size);
    target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
    target.shape_rectangle_b1 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_b14_size_8);
    target.shape_rectangle_y3 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_y3_size);
    target.shape_rectangle_g1 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_g1_size);
    target.mDropDraw = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray);
    target.mDropHoverDraw = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotDetailsLandActivity target = this.target;
    // Throws on the second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSlotName = null;
    target.mTvLastValue = null;
    target.mTvHuanbiValue = null;
    target.mTvTongbiValue = null;
    target.mTvHighValue = null;
    target.mTvLowerValue = null;
    target.mLlSingleDataContainer = null;
    target.mMultiDataRecyclerView = null;
    target.mSlotChart = null;
    target.mBtnTimeLeft = null;
    target.mTvTimeQujian = null;
    target.mBtnTimeRight = null;
    target.mRlChangeYearLayout = null;
    target.mTvSourceValue = null;
    target.mTvFreqValue = null;
    target.mTvUpdateTime = null;
    target.mRlDataInfoLayout = null;
    target.mTransBg = null;
    target.mTvChartType = null;
    target.mLeftFilter = null;
    target.mTvPeriodType = null;
    target.mRightFilter = null;

    // Detached through the saved views, not the nulled activity fields; iv_close has no field, so
    // ivCloseBound is the only way to reach its listener.
    btnTimeLeftBound.setOnClickListener(null);
    btnTimeLeftBound = null;
    btnTimeRightBound.setOnClickListener(null);
    btnTimeRightBound = null;
    llLeftFilterBound.setOnClickListener(null);
    llLeftFilterBound = null;
    llRightFilterBound.setOnClickListener(null);
    llRightFilterBound = null;
    ivCloseBound.setOnClickListener(null);
    ivCloseBound = null;
  }
}

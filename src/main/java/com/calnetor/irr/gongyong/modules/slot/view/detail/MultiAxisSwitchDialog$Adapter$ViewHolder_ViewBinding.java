/*
 * Binds a ViewHolder's eight widget fields to views in its item layout, loads its four drawables
 * through that layout's context, and clears the widget fields again on unbind. The constructor
 * fills every field at once. unbind may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MultiAxisSwitchDialog$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiAxisSwitchDialog.Adapter.ViewHolder target;

  @UiThread
  public MultiAxisSwitchDialog$Adapter$ViewHolder_ViewBinding(
      MultiAxisSwitchDialog.Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name appears in that error.
    target.mTvIndicName = Utils.findRequiredViewAsType(source, R.id.tv_indicName, "field 'mTvIndicName'", TextView.class);
    target.mLeftAxis = Utils.findRequiredViewAsType(source, R.id.cb_leftAxis, "field 'mLeftAxis'", AppCompatRadioButton.class);
    target.mRightAxis = Utils.findRequiredViewAsType(source, R.id.cb_rightAxis, "field 'mRightAxis'", AppCompatRadioButton.class);
    target.mChangeChartType = Utils.findRequiredViewAsType(source, R.id.cb_changeChartType, "field 'mChangeChartType'", AppCompatCheckBox.class);
    target.mChartType0 = Utils.findRequiredViewAsType(source, R.id.cb_chartType0, "field 'mChartType0'", AppCompatRadioButton.class);
    target.mChartType1 = Utils.findRequiredViewAsType(source, R.id.cb_chartType1, "field 'mChartType1'", AppCompatRadioButton.class);
    target.mChartType2 = Utils.findRequiredViewAsType(source, R.id.cb_chartType2, "field 'mChartType2'", AppCompatRadioButton.class);
    target.mRgChartTypeLayout = Utils.findRequiredViewAsType(source, R.id.rg_chartTypeLayout, "field 'mRgChartTypeLayout'", RadioGroup.class);

    // The drawables are resolved with the item view's own context, the same one the layout was
    // inflated with.
    Context context = source.getContext();
    target.mLineDraw = ContextCompat.getDrawable(context, R.drawable.selector_drawable_press_line_chart1_left);
    target.mBarDraw = ContextCompat.getDrawable(context, R.drawable.selector_drawable_press_bar_chart_left);
    target.mAreaDraw = ContextCompat.getDrawable(context, R.drawable.selector_drawable_press_area_chart_left);
    target.mArrowDraw = ContextCompat.getDrawable(context, R.drawable.selector_btn_press_bg3);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAxisSwitchDialog.Adapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder even if a later step fails.
    this.target = null;

    // Only the eight views are nulled; the four drawables stay on the holder.
    target.mTvIndicName = null;
    target.mLeftAxis = null;
    target.mRightAxis = null;
    target.mChangeChartType = null;
    target.mChartType0 = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mRgChartTypeLayout = null;
  }
}

/*
 * Connects a SlotDataDetailAdapter.ViewHolder to the views of one detail card. The constructor
 * finds thirteen required views in the source view, then reads two colours and the lock drawable
 * through the source's Context. unbind clears the view fields afterwards. Construction must
 * precede unbind, which can succeed only once.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.R;

public class SlotDataDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlotDataDetailAdapter.ViewHolder target;

  @UiThread
  public SlotDataDetailAdapter$ViewHolder_ViewBinding(SlotDataDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at once with the quoted field name if the id is absent or the
    // view has another class, so a layout mismatch shows up when the holder is built rather than
    // on first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'mTvTitle'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_data_source, "field 'mTvSource'", TextView.class);
    // The latest-value view must be an AutoFontSizeTextView, since the adapter calls
    // setAutoFitTextSize on it.
    target.mTvLatest = Utils.findRequiredViewAsType(source, R.id.tv_latest_value, "field 'mTvLatest'", AutoFontSizeTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'mTvTime'", TextView.class);
    target.mTvHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_value, "field 'mTvHuanbi'", TextView.class);
    target.mTvTongbi = Utils.findRequiredViewAsType(source, R.id.tv_tongbi_value, "field 'mTvTongbi'", TextView.class);
    target.mTvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high_value, "field 'mTvHigh'", TextView.class);
    target.mTvLow = Utils.findRequiredViewAsType(source, R.id.tv_low_value, "field 'mTvLow'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_header_container, "field 'mHeaderContainer'", LinearLayout.class);
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line_1, "field 'mLine1'", LinearLayout.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line_2, "field 'mLine2'", LinearLayout.class);
    target.mLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line_3, "field 'mLine3'", LinearLayout.class);
    Context context = source.getContext();
    // Colours and the drawable are resources rather than views, so they come from the Context and
    // are left in place by unbind.
    target.COLOR_H1 = ContextCompat.getColor(context, R.color.color_H1);
    target.COLOR_W1 = ContextCompat.getColor(context, R.color.color_W1);
    target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotDataDetailAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSource = null;
    target.mTvLatest = null;
    target.mTvTime = null;
    target.mTvHuanbi = null;
    target.mTvTongbi = null;
    target.mTvHigh = null;
    target.mTvLow = null;
    target.mLlContainer = null;
    target.mHeaderContainer = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;
  }
}

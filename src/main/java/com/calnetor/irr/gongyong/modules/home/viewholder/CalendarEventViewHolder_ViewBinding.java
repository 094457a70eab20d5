/*
 * Looks up, in the inflated layout, each view that the calendar row's fields need, loads its six
 * drawables, and later clears the view references again. The constructor writes the target's
 * fields directly, so those fields cannot be private, and unbind may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class CalendarEventViewHolder_ViewBinding implements Unbinder {
  private CalendarEventViewHolder target;

  @UiThread
  public CalendarEventViewHolder_ViewBinding(CalendarEventViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or belongs to another view type, so a layout change fails here at bind time rather
    // than later in setContent.
    target.mIvRemindOn = Utils.findRequiredViewAsType(source, R.id.iv_remindOn, "field 'mIvRemindOn'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'mTvZone'", TextView.class);
    target.mIvCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'mIvCountry'", ImageView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBottomContent0 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content_0, "field 'mTvBottomContent0'", TextView.class);
    target.mTvBottomContent1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content_1, "field 'mTvBottomContent1'", TextView.class);
    target.mTvBottomContent2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content_2, "field 'mTvBottomContent2'", TextView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");

    // Drawables are loaded through the layout view's own context.
    Context context = source.getContext();
    target.mUsaImg = ContextCompat.getDrawable(context, R.drawable.ic_america);
    target.mJpnImg = ContextCompat.getDrawable(context, R.drawable.ic_japan);
    target.mChnImg = ContextCompat.getDrawable(context, R.drawable.ic_china);
    target.mEurImg = ContextCompat.getDrawable(context, R.drawable.ic_european_union);
    target.mDrawCloseRemind = ContextCompat.getDrawable(context, R.drawable.ic_remind_close);
    target.mDrawOpenRemind = ContextCompat.getDrawable(context, R.drawable.ic_remind_open);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarEventViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the six drawable fields stay set on the holder.
    target.mIvRemindOn = null;
    target.mTvTime = null;
    target.mTvZone = null;
    target.mIvCountry = null;
    target.mTvSource = null;
    target.mTvTitle = null;
    target.mTvBottomContent0 = null;
    target.mTvBottomContent1 = null;
    target.mTvBottomContent2 = null;
    target.mBottomLine = null;
  }
}

/*
 * Connects an AnnouncementEventViewHolder to its inflated layout by looking up nine views by id
 * and resolving two colours from the layout's context. unbind then releases those view references
 * so the holder no longer keeps the layout alive.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class AnnouncementEventViewHolder_ViewBinding implements Unbinder {
  private AnnouncementEventViewHolder target;

  @UiThread
  public AnnouncementEventViewHolder_ViewBinding(AnnouncementEventViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails straight away, naming
    // the field in the message. Fields are not left null.
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_outer_container, "field 'mItemContainer'", RelativeLayout.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
    target.mHeaderContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'mHeaderContainer'");
    target.mBottomContainer = Utils.findRequiredView(source, R.id.ll_bottomContainer, "field 'mBottomContainer'");
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stockName, "field 'mTvStockName'", TextView.class);
    target.mTvTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_titleValue, "field 'mTvTitleValue'", TextView.class);
    target.mTvDateValue = Utils.findRequiredViewAsType(source, R.id.tv_dateValue, "field 'mTvDateValue'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvWatchBtn = Utils.findRequiredViewAsType(source, R.id.tv_watchBtn, "field 'mTvWatchBtn'", TextView.class);

    // Colours are resolved through the source view's context, so they follow that context's theme
    // and resources.
    Context context = source.getContext();
    target.mW1Color = ContextCompat.getColor(context, R.color.color_W1);
    target.mH14Color = ContextCompat.getColor(context, R.color.color_H14);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementEventViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled. The two colour ints are plain values and stay set.
    target.mItemContainer = null;
    target.mBottomLine = null;
    target.mHeaderContainer = null;
    target.mBottomContainer = null;
    target.mTvStockName = null;
    target.mTvTitleValue = null;
    target.mTvDateValue = null;
    target.mTvContent = null;
    target.mTvWatchBtn = null;
  }
}

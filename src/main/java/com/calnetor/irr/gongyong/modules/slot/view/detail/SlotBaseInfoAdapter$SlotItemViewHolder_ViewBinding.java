/*
 * Connects a SlotBaseInfoAdapter.SlotItemViewHolder to its row views. The constructor looks up the
 * name, value and container views in the source view and loads the lock drawable from the source's
 * Context. unbind later clears the view fields so the holder stops referencing them. Construction
 * must come before unbind, and unbind can succeed only once.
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

import com.calnetor.irr.gongyong.R;

public class SlotBaseInfoAdapter$SlotItemViewHolder_ViewBinding implements Unbinder {
  private SlotBaseInfoAdapter.SlotItemViewHolder target;

  @UiThread
  public SlotBaseInfoAdapter$SlotItemViewHolder_ViewBinding(
      SlotBaseInfoAdapter.SlotItemViewHolder target, View source) {
    this.target = target;

    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_itemName, "field 'mTvItemName'", TextView.class);
    target.mTvItemValue = Utils.findRequiredViewAsType(source, R.id.tv_itemValue, "field 'mTvItemValue'", TextView.class);
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'mItemContainer'", LinearLayout.class);
    Context context = source.getContext();
    target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotBaseInfoAdapter.SlotItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemName = null;
    target.mTvItemValue = null;
    target.mItemContainer = null;
  }
}

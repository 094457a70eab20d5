/*
 * Binds a SlotDetailIndicatorHolder's view fields to children of its item view, and unbind later
 * sets those fields back to null; the holder can use the fields only between the constructor and
 * unbind.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SlotDetailIndicatorHolder_ViewBinding implements Unbinder {
  private SlotDetailIndicatorHolder target;

  @UiThread
  public SlotDetailIndicatorHolder_ViewBinding(SlotDetailIndicatorHolder target, View source) {
    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_checkBox, "field 'mCheckBox'", CheckBox.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.txt_content0, "field 'mTvContent'", TextView.class);
    // Optional lookup: if the item layout has no iv_deleteItem, mIvDeleteBtn stays null instead of
    // throwing, so holder code must check it before use; the same holds for mCheckBoxLayout below.
    target.mIvDeleteBtn = Utils.findOptionalViewAsType(source, R.id.iv_deleteItem, "field 'mIvDeleteBtn'", ImageView.class);
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.rl_item_container, "field 'mItemContainer'", RelativeLayout.class);
    target.mCheckBoxLayout = Utils.findOptionalViewAsType(source, R.id.fl_checkBoxLayout, "field 'mCheckBoxLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotDetailIndicatorHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mTvContent = null;
    target.mIvDeleteBtn = null;
    target.mItemContainer = null;
    target.mCheckBoxLayout = null;
  }
}

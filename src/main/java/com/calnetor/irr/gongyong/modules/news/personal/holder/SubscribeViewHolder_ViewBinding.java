/*
 * Finds a subscription item's three views inside source and assigns them to the holder's fields;
 * unbind sets those fields back to null.
 */
package com.calnetor.irr.gongyong.modules.news.personal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

/** Binds a subscription chip's container, text and delete button by id. */
public class SubscribeViewHolder_ViewBinding implements Unbinder {
  private SubscribeViewHolder target;

  @UiThread
  public SubscribeViewHolder_ViewBinding(SubscribeViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when no view with the id exists, and the message names the field.
    // findRequiredViewAsType also fails when the view is not of the given class.
    target.mItemContainer = Utils.findRequiredView(source, R.id.itemContainer, "field 'mItemContainer'");
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.iv_deleteBtn, "field 'mDeleteBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeViewHolder target = this.target;
    // A second unbind throws. Clearing target first means the holder's view references are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContainer = null;
    target.mTextView = null;
    target.mDeleteBtn = null;
  }
}

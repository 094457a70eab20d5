/*
 * Binds and releases the text view of one row holder in the common list dialog. The constructor
 * finds item_content in the row view and stores it on the holder, and unbind clears that reference
 * and the holder pointer.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class CommonListDialog$CommonListAdapter$CommonItemViewHolder_ViewBinding implements Unbinder {
  private CommonListDialog.CommonListAdapter.CommonItemViewHolder target;

  @UiThread
  public CommonListDialog$CommonListAdapter$CommonItemViewHolder_ViewBinding(CommonListDialog.CommonListAdapter.CommonItemViewHolder target,
      View source) {
    this.target = target;

    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListDialog.CommonListAdapter.CommonItemViewHolder target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContent = null;
  }
}

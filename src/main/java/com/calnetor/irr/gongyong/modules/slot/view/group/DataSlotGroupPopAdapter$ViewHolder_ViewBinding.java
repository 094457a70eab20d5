/*
 * Links the fields of DataSlotGroupPopAdapter.ViewHolder to the views in one list item by id. Each
 * lookup is required, so a missing view fails with the field's name in the error. unbind clears
 * the fields again.
 */
package com.calnetor.irr.gongyong.modules.slot.view.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class DataSlotGroupPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataSlotGroupPopAdapter.ViewHolder target;

  @UiThread
  public DataSlotGroupPopAdapter$ViewHolder_ViewBinding(DataSlotGroupPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_stockgroup_pop_title, "field 'mGroupName'", TextView.class);
    target.tvAlreadyInGroup = Utils.findRequiredViewAsType(source, R.id.tv_already_in_group, "field 'tvAlreadyInGroup'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line_item, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSlotGroupPopAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupName = null;
    target.tvAlreadyInGroup = null;
    target.mLine = null;
  }
}

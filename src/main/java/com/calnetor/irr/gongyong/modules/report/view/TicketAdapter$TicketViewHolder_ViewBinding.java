/*
 * Binds a TicketViewHolder's name text and delete icon fields to the views with ids tv_text and
 * iv_delete inside the given item view. unbind nulls both fields and drops the target. A second
 * unbind call throws IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.report.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class TicketAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  private TicketAdapter.TicketViewHolder target;

  @UiThread
  public TicketAdapter$TicketViewHolder_ViewBinding(TicketAdapter.TicketViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type. The quoted field name appears in that
    // error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvName'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAdapter.TicketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above instead of
    // touching the holder again.
    this.target = null;

    target.mTvName = null;
    target.mIvDelete = null;
  }
}

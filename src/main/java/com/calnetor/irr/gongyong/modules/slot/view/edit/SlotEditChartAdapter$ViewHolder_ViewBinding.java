/*
 * Binds a SlotEditChartAdapter.ViewHolder to an inflated row. The title text view and the delete
 * icon are looked up by id and cast, and the lock drawable is loaded from the row's context.
 * unbind releases the view references, and it can run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.slot.view.edit;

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

public class SlotEditChartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlotEditChartAdapter.ViewHolder target;

  @UiThread
  public SlotEditChartAdapter$ViewHolder_ViewBinding(SlotEditChartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'mTvDataTitle'", TextView.class);
    target.mIvDeleteData = Utils.findRequiredViewAsType(source, R.id.iv_delete_data, "field 'mIvDeleteData'", ImageView.class);
    Context context = source.getContext();
    target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
  }

  @CallSuper
  @Override
  public void unbind() {
    SlotEditChartAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDataTitle = null;
    target.mIvDeleteData = null;
  }
}

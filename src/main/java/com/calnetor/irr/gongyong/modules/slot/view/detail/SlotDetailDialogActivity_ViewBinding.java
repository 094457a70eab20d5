/*
 * Binds a dialog activity's list view and routes taps on its close view to the activity's onClick.
 * Given only the activity, it uses the window decor view as the search root. unbind clears the
 * list field, detaches the close listener and throws if called twice.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SlotDetailDialogActivity_ViewBinding implements Unbinder {
  private SlotDetailDialogActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for this view.
   */
  private View tvCloseDialogView;

  @UiThread
  public SlotDetailDialogActivity_ViewBinding(SlotDetailDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlotDetailDialogActivity_ViewBinding(final SlotDetailDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLvSlotDetail = Utils.findRequiredViewAsType(source, R.id.lv_slot_detail, "field 'mLvSlotDetail'", ListView.class);
    // Binding just the method still requires the view to exist, but it is never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onClick'");
    tvCloseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotDetailDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSlotDetail = null;

    tvCloseDialogView.setOnClickListener(null);
    tvCloseDialogView = null;
  }
}

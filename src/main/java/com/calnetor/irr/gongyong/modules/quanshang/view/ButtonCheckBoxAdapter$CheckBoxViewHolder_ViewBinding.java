/*
 * Binds ButtonCheckBoxAdapter.CheckBoxViewHolder's mCheckBox to the view with id cb_checkBox,
 * failing at once if that view is missing or is not an AppCompatCheckBox. unbind clears the field
 * and may be called only once.
 */
package com.calnetor.irr.gongyong.modules.quanshang.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ButtonCheckBoxAdapter$CheckBoxViewHolder_ViewBinding implements Unbinder {
  private ButtonCheckBoxAdapter.CheckBoxViewHolder target;

  @UiThread
  public ButtonCheckBoxAdapter$CheckBoxViewHolder_ViewBinding(ButtonCheckBoxAdapter.CheckBoxViewHolder target,
      View source) {
    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_checkBox, "field 'mCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonCheckBoxAdapter.CheckBoxViewHolder target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
  }
}

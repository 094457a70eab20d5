/*
 * Binds the info holder's single bottom-space view from a root view and nulls it again on unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class WesternMedicalInfoViewHolder_ViewBinding implements Unbinder {
  private WesternMedicalInfoViewHolder target;

  @UiThread
  public WesternMedicalInfoViewHolder_ViewBinding(WesternMedicalInfoViewHolder target,
      View source) {
    this.target = target;

    target.mBottomSpace = Utils.findRequiredView(source, R.id.bottom_space, "field 'mBottomSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicalInfoViewHolder target = this.target;
    // Unbind works once: target is nulled before the field is cleared, so a repeat call fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSpace = null;
  }
}

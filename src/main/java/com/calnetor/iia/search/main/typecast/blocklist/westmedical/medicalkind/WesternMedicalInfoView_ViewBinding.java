/*
 * Binds two TextViews of a WesternMedicalInfoView, found by id under the given source, into its
 * fields and clears them again in unbind.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.medicalkind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class WesternMedicalInfoView_ViewBinding implements Unbinder {
  private WesternMedicalInfoView target;

  @UiThread
  public WesternMedicalInfoView_ViewBinding(WesternMedicalInfoView target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_content2 is missing under source or is not a TextView.
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicalInfoView target = this.target;
    // The target is nulled before the fields, so calling unbind twice throws IllegalStateException
    // instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent2 = null;
    target.tvContent3 = null;
  }
}

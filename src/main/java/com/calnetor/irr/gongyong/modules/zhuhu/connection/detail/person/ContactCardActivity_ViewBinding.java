/*
 * Binds the photo view of a ContactCardActivity from a root view and clears it again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.detail.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ContactCardActivity_ViewBinding implements Unbinder {
  private ContactCardActivity target;

  @UiThread
  public ContactCardActivity_ViewBinding(ContactCardActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the layout must
    // already be set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCardActivity_ViewBinding(ContactCardActivity target, View source) {
    this.target = target;

    target.mPvPhoto = Utils.findRequiredViewAsType(source, R.id.pv_photo, "field 'mPvPhoto'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCardActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvPhoto = null;
  }
}

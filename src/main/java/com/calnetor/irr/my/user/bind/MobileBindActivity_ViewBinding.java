/*
 * Looks up the activity's two TextViews by id, assigns them into its fields, and clears them again
 * on unbind; a null target marks bindings that were already cleared.
 */
package com.calnetor.irr.my.user.bind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.my.R;

public class MobileBindActivity_ViewBinding implements Unbinder {
  private MobileBindActivity target;

  @UiThread
  public MobileBindActivity_ViewBinding(MobileBindActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileBindActivity_ViewBinding(MobileBindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name only feeds that error message.
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field \'mTvMobile\'", TextView.class);
    target.mTvChangeMobile = Utils.findRequiredViewAsType(source, R.id.tv_change_mobile, "field \'mTvChangeMobile\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileBindActivity target = this.target;
    // A second unbind fails fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mTvChangeMobile = null;
  }
}

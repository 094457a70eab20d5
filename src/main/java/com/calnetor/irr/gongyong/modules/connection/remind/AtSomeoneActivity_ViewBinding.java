/*
 * ButterKnife binding for AtSomeoneActivity: the constructor finds the required et_comment
 * EditText and stores it in the activity's mText, and unbind clears that field again.
 */
package com.calnetor.irr.gongyong.modules.connection.remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class AtSomeoneActivity_ViewBinding implements Unbinder {
  private AtSomeoneActivity target;

  @UiThread
  public AtSomeoneActivity_ViewBinding(AtSomeoneActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtSomeoneActivity_ViewBinding(AtSomeoneActivity target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtSomeoneActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}

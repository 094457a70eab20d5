/*
 * Looks up the comment edit text (id et_comment) as AtSomeoneActivity's mText field and releases
 * it on unbind; a missing view or a second unbind throws.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.remind;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class AtSomeoneActivity_ViewBinding implements Unbinder {
  private AtSomeoneActivity target;

  @UiThread
  public AtSomeoneActivity_ViewBinding(AtSomeoneActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content must be set
    // before this runs.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}

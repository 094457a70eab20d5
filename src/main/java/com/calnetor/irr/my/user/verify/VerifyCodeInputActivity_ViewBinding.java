/*
 * Binds VerifyCodeInputActivity's header, send label and code input to its fields, then sets those
 * fields back to null in unbind; no click listeners are attached.
 */
package com.calnetor.irr.my.user.verify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.my.R;
import com.calnetor.rrp.cloud.user.common.view.UserRelativeTopView;
import com.calnetor.rrp.cloud.user.common.view.VerifyCodeEditText;

public class VerifyCodeInputActivity_ViewBinding implements Unbinder {
  private VerifyCodeInputActivity target;

  @UiThread
  public VerifyCodeInputActivity_ViewBinding(VerifyCodeInputActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeInputActivity_ViewBinding(VerifyCodeInputActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is missing or the view has another
    // type.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mTopView'", UserRelativeTopView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", VerifyCodeEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeInputActivity target = this.target;
    // A second unbind throws IllegalStateException, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mTvSend = null;
    target.mEtVerifyCode = null;
  }
}

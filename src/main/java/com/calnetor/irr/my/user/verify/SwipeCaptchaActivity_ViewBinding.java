/*
 * Binds SwipeCaptchaActivity's back arrow and captcha view from the window's decor view, or from a
 * given root, and clears them again in unbind. The back arrow gets a DebouncingOnClickListener
 * that calls onViewClicked. That view is kept in ivBackView so unbind can remove the listener.
 */
package com.calnetor.irr.my.user.verify;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.my.R;
import com.calnetor.irr.my.user.common.view.SwipeCaptchaView;

public class SwipeCaptchaActivity_ViewBinding implements Unbinder {
  private SwipeCaptchaActivity target;

  private View ivBackView;

  @UiThread
  public SwipeCaptchaActivity_ViewBinding(SwipeCaptchaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwipeCaptchaActivity_ViewBinding(final SwipeCaptchaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if iv_back is absent, so the layout must
    // contain both ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.captcha_view, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeCaptchaActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mSwipeCaptchaView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

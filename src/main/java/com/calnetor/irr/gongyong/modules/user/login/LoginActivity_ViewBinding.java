/*
 * Wires LoginActivity's fields and callbacks when constructed and detaches them in unbind. The
 * one-argument constructor binds against the window's decor view, so setContentView must already
 * have run; each required lookup throws if an id is missing or the view has the wrong type. The
 * six click views are kept in clickViews so unbind can clear their listeners. unbind works only
 * once, and a second call throws. The colour and drawables come from the source view's context and
 * are left in place by unbind.
 */
package com.calnetor.irr.gongyong.modules.user.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

/**
 * Binds LoginActivity's views, resources and listeners as its annotations name them: the clicks of
 * the captcha, login, forgotten password and third-party icons; the touches and text watchers of the
 * fields.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Sized for exactly the six ids in clickIds; adding an id without enlarging this array makes the
   * loop throw ArrayIndexOutOfBoundsException.
   */
  private final View[] clickViews = new View[6];

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view holds the content view only once setContentView has run, so every lookup
    // below depends on that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTlAccountLayout = Utils.findRequiredViewAsType(source, R.id.tl_accountLayout, "field 'mTlAccountLayout'", TextInputLayout.class);
    target.mTlPasswordLayout = Utils.findRequiredViewAsType(source, R.id.tl_passwordLayout, "field 'mTlPasswordLayout'", TextInputLayout.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", TextInputEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", TextInputEditText.class);
    target.mEtValidCode = Utils.findRequiredViewAsType(source, R.id.et_validCode, "field 'mEtValidCode'", TextInputEditText.class);
    target.mFlValidCodeLayout = Utils.findRequiredViewAsType(source, R.id.fl_validCodeLayout, "field 'mFlValidCodeLayout'", FrameLayout.class);
    target.mIvValidCodeView = Utils.findRequiredViewAsType(source, R.id.iv_validCodeView, "field 'mIvValidCodeView'", ImageView.class);
    target.mTvRefreshValidCode = Utils.findRequiredViewAsType(source, R.id.tv_refreshValidCode, "field 'mTvRefreshValidCode'", TextView.class);
    target.mLlLoginIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_loginIconContainer, "field 'mLlLoginIconContainer'", LinearLayout.class);

    // Position here only sets the index into clickViews; all six ids report to the same
    // onViewClicked, which receives the clicked view as its argument.
    int[] clickIds = {R.id.iv_validCodeView, R.id.tv_refreshValidCode, R.id.btn_login, R.id.tv_forgetPwd,
        R.id.iv_sinaLogin, R.id.iv_wechatLogin};
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // The debouncing listener ignores further clicks until its re-enable has been posted to the
      // main thread, so a quick double tap, for example on login, reaches onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // One touch listener serves both text fields. The boolean from target.onTouch is returned as
    // it is, so returning true consumes the touch and the field's own touch handling does not run.
    View.OnTouchListener touch = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    };
    target.mEtAccount.setOnTouchListener(touch);
    target.mEtPassword.setOnTouchListener(touch);
    // Only the account watcher passes the Editable on; the password and code watchers call
    // handlers that take no arguments.
    target.mEtAccount.addTextChangedListener(new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onAccountTextChanged(s);
      }
    });
    target.mEtPassword.addTextChangedListener(new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onPasswordTextChanged();
      }
    });
    target.mEtValidCode.addTextChangedListener(new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onValidCodeTextChanged();
      }
    });

    // For the activity constructor this is the activity's own context, so the colour and drawables
    // follow its theme and configuration.
    Context context = source.getContext();
    target.mB1Color = ContextCompat.getColor(context, R.color.color_B1);
    target.mHidePwdDraw = ContextCompat.getDrawable(context, R.drawable.ic_pwd_hide);
    target.mShowPwdDraw = ContextCompat.getDrawable(context, R.drawable.ic_pwd_display);
    target.mClearDraw = ContextCompat.getDrawable(context, R.drawable.ic_clear_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before any field is touched, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Touch listeners are removed while the fields still hold the views; once the fields are
    // nulled below, those views could no longer be reached here.
    target.mEtAccount.setOnTouchListener(null);
    target.mEtPassword.setOnTouchListener(null);
    target.mTitleBar = null;
    target.mTlAccountLayout = null;
    target.mTlPasswordLayout = null;
    target.mBtnLogin = null;
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mEtValidCode = null;
    target.mFlValidCodeLayout = null;
    target.mIvValidCodeView = null;
    target.mTvRefreshValidCode = null;
    target.mLlLoginIconContainer = null;
    // Clicks are cleared through the saved views because some clicked ids, such as tv_forgetPwd
    // and the two login icons, have no field on the target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }

  /** A watcher that acts after each change only. */
  private abstract static class AfterTextChanged implements TextWatcher {
    /**
     * Both callbacks are left empty, so each subclass only has to implement afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  }
}

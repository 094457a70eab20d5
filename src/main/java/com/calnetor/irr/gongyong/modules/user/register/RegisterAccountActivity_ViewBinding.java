/*
 * Looks up the register screen's views in a root view, stores them in the activity's fields, and
 * attaches text, touch and click listeners that call the activity's handler methods. The
 * constructor must run after the layout is set, because each required lookup fails if its view is
 * absent or of the wrong type. Each view that gets a listener, and each text watcher, is kept in a
 * field. That lets unbind detach exactly what was attached and then drop every reference the
 * activity received. A second unbind throws.
 */
package com.calnetor.irr.gongyong.modules.user.register;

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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class RegisterAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegisterAccountActivity target;

  /**
   * Phone number edit view, kept so unbind can remove its text watcher and its touch listener.
   */
  private android.view.View view2131755624;

  /**
   * Watcher added to the phone field. removeTextChangedListener needs this same instance, so it is
   * stored rather than recreated.
   */
  private android.text.TextWatcher view2131755624TextWatcher;

  private android.view.View view2131755288;

  private android.text.TextWatcher view2131755288TextWatcher;

  private android.view.View view2131755626;

  private android.text.TextWatcher view2131755626TextWatcher;

  private android.view.View view2131755506;

  private android.text.TextWatcher view2131755506TextWatcher;

  /**
   * This view and the three after it only get click listeners, so no watcher is stored for them
   * and unbind only clears their click listener.
   */
  private android.view.View view2131755629;

  private android.view.View view2131755627;

  private android.view.View view2131755289;

  private android.view.View view2131755290;

  @UiThread
  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the title bar is missing or is not a DYTitleBar, with the field named in the
    // message. Every required lookup below fails the same way.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // The description lists the field and both handler methods, so a failed lookup says what
    // depended on this view.
    view = Utils.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber', method 'onAfterPhoneTextChanged', and method 'onTouch'");
    target.mEtPhoneNumber = Utils.castView(view, R.id.et_phoneNumber, "field 'mEtPhoneNumber'", TextInputEditText.class);
    view2131755624 = view;
    view2131755624TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, including text set from code, so the activity sees each change to
        // the phone number.
        target.onAfterPhoneTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131755624TextWatcher);
    // The phone and password fields share one onTouch handler. If it returns true, the touch is
    // consumed and the edit text's own touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mPhoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.til_phoneNumberLayout, "field 'mPhoneNumberLayout'", TextInputLayout.class);
    // This field gets only a text watcher and no touch listener, so unbind only removes its
    // watcher.
    view = Utils.findRequiredView(source, R.id.et_picValidCode, "field 'mEtPicValidCode' and method 'onAfterPicValidCodeChanged'");
    target.mEtPicValidCode = Utils.castView(view, R.id.et_picValidCode, "field 'mEtPicValidCode'", TextInputEditText.class);
    view2131755288 = view;
    view2131755288TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterPicValidCodeChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131755288TextWatcher);
    // Unlike the other input containers, this one is bound as a plain FrameLayout, not a
    // TextInputLayout.
    target.mPicValidCodeLayout = Utils.findRequiredViewAsType(source, R.id.fl_picValidCodeLayout, "field 'mPicValidCodeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.et_smsValidCode, "field 'mEtSmsValidCode' and method 'onAfterSmsValidCodeChanged'");
    target.mEtSmsValidCode = Utils.castView(view, R.id.et_smsValidCode, "field 'mEtSmsValidCode'", TextInputEditText.class);
    view2131755626 = view;
    view2131755626TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterSmsValidCodeChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131755626TextWatcher);
    target.mSmsValidCodeLayout = Utils.findRequiredViewAsType(source, R.id.til_smsValidCodeLayout, "field 'mSmsValidCodeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'mEtPassword', method 'onAfterPasswordChanged', and method 'onTouch'");
    target.mEtPassword = Utils.castView(view, R.id.et_password, "field 'mEtPassword'", TextInputEditText.class);
    view2131755506 = view;
    view2131755506TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterPasswordChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131755506TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.til_passwordLayout, "field 'mPasswordLayout'", TextInputLayout.class);
    // The register button is stored in the field named mBtnLogin.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_register, "field 'mBtnLogin'", AppCompatButton.class);
    view2131755629 = view;
    // All four clickable views call the same onViewClicked, which must tell them apart by the view
    // it receives. The debouncing listener drops further clicks on any debounced view until the
    // re-enable it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendSmsValidCode, "field 'mBtnSendSms' and method 'onViewClicked'");
    target.mBtnSendSms = Utils.castView(view, R.id.tv_sendSmsValidCode, "field 'mBtnSendSms'", TextView.class);
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refreshPicValidCode, "field 'mTvRefreshValidCode' and method 'onViewClicked'");
    target.mTvRefreshValidCode = Utils.castView(view, R.id.tv_refreshPicValidCode, "field 'mTvRefreshValidCode'", TextView.class);
    view2131755289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the code image calls the same handler as the refresh text.
    view = Utils.findRequiredView(source, R.id.iv_validCodeView, "field 'mIvValidCodeView' and method 'onViewClicked'");
    target.mIvValidCodeView = Utils.castView(view, R.id.iv_validCodeView, "field 'mIvValidCodeView'", ImageView.class);
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Resources are resolved from the root view's context once all views are bound. ContextCompat
    // picks the right call for older platform versions.
    Context context = source.getContext();
    target.mH13Color = ContextCompat.getColor(context, R.color.color_H13);
    // The drawables are loaded once here, so the activity can reuse these instances instead of
    // reloading them.
    target.mHidePwdDraw = ContextCompat.getDrawable(context, R.drawable.ic_pwd_hide);
    target.mShowPwdDraw = ContextCompat.getDrawable(context, R.drawable.ic_pwd_display);
    target.mClearDraw = ContextCompat.getDrawable(context, R.drawable.ic_clear_gray);
    target.mOkDraw = ContextCompat.getDrawable(context, R.drawable.ic_check_ok_green);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAccountActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer holds the activity.
    this.target = null;

    // After this, activity code that reads these view fields gets null.
    target.mTitleBar = null;
    target.mEtPhoneNumber = null;
    target.mPhoneNumberLayout = null;
    target.mEtPicValidCode = null;
    target.mPicValidCodeLayout = null;
    target.mEtSmsValidCode = null;
    target.mSmsValidCodeLayout = null;
    target.mEtPassword = null;
    target.mPasswordLayout = null;
    target.mBtnLogin = null;
    target.mBtnSendSms = null;
    target.mTvRefreshValidCode = null;
    target.mIvValidCodeView = null;

    ((TextView) view2131755624).removeTextChangedListener(view2131755624TextWatcher);
    // The watcher is removed before it is nulled. Nulling it first would leave it attached with no
    // way to remove it.
    view2131755624TextWatcher = null;
    // Clears the touch listener that forwards to the activity, so the view no longer reaches it.
    view2131755624.setOnTouchListener(null);
    view2131755624 = null;
    ((TextView) view2131755288).removeTextChangedListener(view2131755288TextWatcher);
    view2131755288TextWatcher = null;
    view2131755288 = null;
    ((TextView) view2131755626).removeTextChangedListener(view2131755626TextWatcher);
    view2131755626TextWatcher = null;
    view2131755626 = null;
    ((TextView) view2131755506).removeTextChangedListener(view2131755506TextWatcher);
    view2131755506TextWatcher = null;
    view2131755506.setOnTouchListener(null);
    view2131755506 = null;
    // Click listeners live on View itself, so no cast is needed here.
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755627.setOnClickListener(null);
    view2131755627 = null;
    view2131755289.setOnClickListener(null);
    view2131755289 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
  }
}

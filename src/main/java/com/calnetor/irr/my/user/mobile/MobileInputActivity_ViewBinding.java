/*
 * Binds the views of the mobile login screen into fields of a MobileInputActivity and wires its
 * input callbacks. The constructor looks up each view by id and assigns it to the activity. It
 * adds text watchers to the phone, account and password fields that forward edits to the
 * activity's onPhoneInputChanged, onAccountInputChanged and onPasswordInputChanged handlers. It
 * sets debounced click listeners on the three clear icons that all forward to onViewClicked. The
 * binder keeps its own reference to every view it attached a listener to, so unbind can detach
 * exactly those listeners. unbind must be called at most once, after the constructor.
 */
package com.calnetor.irr.my.user.mobile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.my.R;

public class MobileInputActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, which uses it as the guard against a
   * second unbind.
   */
  private MobileInputActivity target;

  /**
   * Each listener-bearing view is stored with its watcher because removeTextChangedListener only
   * removes the exact instance that was added, and the activity's own fields are cleared before
   * the listeners are detached.
   */
  private View phoneNumberView;
  private TextWatcher phoneNumberTextWatcher;
  private View accountInputView;
  private TextWatcher accountInputTextWatcher;
  private View passwordInputView;
  private TextWatcher passwordInputTextWatcher;
  private View clearMobileView;
  private View clearAccountView;
  private View clearPasswordView;

  @UiThread
  public MobileInputActivity_ViewBinding(MobileInputActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this binder is created, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileInputActivity_ViewBinding(final MobileInputActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTvInputPrompt = Utils.findRequiredViewAsType(source, R.id.tv_input_prompt, "field 'mTvInputPrompt'", TextView.class);
    View view;
    // The view is fetched once and then cast, because the same instance is needed both for the
    // field and for attaching the watcher.
    view = Utils.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber' and method 'onPhoneInputChanged'");
    target.mEtPhoneNumber = Utils.castView(view, R.id.et_phoneNumber, "field 'mEtPhoneNumber'", EditText.class);
    phoneNumberView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty, so the activity
    // sees each edit once, after the text is updated.
    phoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The live Editable of the phone field is passed through, so the handler reads the full
        // current text rather than the changed range.
        target.onPhoneInputChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    target.mTvAccountTopLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_top_label, "field 'mTvAccountTopLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_account, "field 'mEtAccount' and method 'onAccountInputChanged'");
    target.mEtAccount = Utils.castView(view, R.id.et_account, "field 'mEtAccount'", EditText.class);
    accountInputView = view;
    accountInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onAccountInputChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(accountInputTextWatcher);
    target.mTvPasswordLabel = Utils.findRequiredViewAsType(source, R.id.tv_password_label, "field 'mTvPasswordLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'mEtPassword' and method 'onPasswordInputChanged'");
    target.mEtPassword = Utils.castView(view, R.id.et_password, "field 'mEtPassword'", EditText.class);
    passwordInputView = view;
    passwordInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onPasswordInputChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(passwordInputTextWatcher);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvChangeLoginMethod = Utils.findRequiredViewAsType(source, R.id.tv_change_login_method, "field 'mTvChangeLoginMethod'", TextView.class);
    target.mIvWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'mIvWechatLogin'", ImageView.class);
    // These container fields are bound as plain View with no cast, so any view type in the layout
    // is accepted.
    target.mValidCodeLoginContent = Utils.findRequiredView(source, R.id.cl_valid_code_login_content, "field 'mValidCodeLoginContent'");
    target.mPasswordLoginContent = Utils.findRequiredView(source, R.id.cl_password_login_content, "field 'mPasswordLoginContent'");
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mTvAccountError = Utils.findRequiredViewAsType(source, R.id.tv_account_error, "field 'mTvAccountError'", TextView.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPwd'", TextView.class);
    target.mWeChatContent = Utils.findRequiredView(source, R.id.cl_wechat_content, "field 'mWeChatContent'");
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mTvProtocol2 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_2, "field 'mTvProtocol2'", TextView.class);
    target.mTvProtocol3 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_3, "field 'mTvProtocol3'", TextView.class);
    target.mTvProtocol4 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_4, "field 'mTvProtocol4'", TextView.class);
    // The three clear icons below are wired the same way and all call the single onViewClicked, so
    // the activity has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_clear_mobile, "field 'mIvClearMobile' and method 'onViewClicked'");
    target.mIvClearMobile = Utils.castView(view, R.id.iv_clear_mobile, "field 'mIvClearMobile'", ImageView.class);
    clearMobileView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'mIvClearAccount' and method 'onViewClicked'");
    target.mIvClearAccount = Utils.castView(view, R.id.iv_clear_account, "field 'mIvClearAccount'", ImageView.class);
    clearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'onViewClicked'");
    target.mIvClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileInputActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binder no longer holds the activity, even though the
    // local copy is used for the rest of this method.
    this.target = null;

    // Setting every bound field to null drops the activity's references to the views.
    target.mTvInputPrompt = null;
    target.mEtPhoneNumber = null;
    target.mTvAccountTopLabel = null;
    target.mEtAccount = null;
    target.mTvPasswordLabel = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.mTvChangeLoginMethod = null;
    target.mIvWechatLogin = null;
    target.mValidCodeLoginContent = null;
    target.mPasswordLoginContent = null;
    target.mTvError = null;
    target.mTvAccountError = null;
    target.mTvForgetPwd = null;
    target.mWeChatContent = null;
    target.mTvProtocol = null;
    target.mTvProtocol2 = null;
    target.mTvProtocol3 = null;
    target.mTvProtocol4 = null;
    target.mIvClearMobile = null;
    target.mIvClearAccount = null;
    target.mIvClearPwd = null;

    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
    // After the watcher is removed, later edits to this field no longer call back into the
    // activity; only then are the stored references dropped.
    phoneNumberTextWatcher = null;
    phoneNumberView = null;
    ((TextView) accountInputView).removeTextChangedListener(accountInputTextWatcher);
    accountInputTextWatcher = null;
    accountInputView = null;
    ((TextView) passwordInputView).removeTextChangedListener(passwordInputTextWatcher);
    passwordInputTextWatcher = null;
    passwordInputView = null;
    // Passing null removes the debounced listener, which would otherwise keep a reference to the
    // activity through target.
    clearMobileView.setOnClickListener(null);
    clearMobileView = null;
    clearAccountView.setOnClickListener(null);
    clearAccountView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
  }
}

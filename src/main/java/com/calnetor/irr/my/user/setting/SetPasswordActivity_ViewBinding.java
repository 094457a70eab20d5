/*
 * Connects SetPasswordActivity's annotated fields, colours and text callbacks to the views of its
 * layout, and undoes the listener wiring on unbind. The constructor looks up each required view,
 * forwards afterTextChanged from both password fields to the activity's change handlers, and
 * resolves the two colours from the source view's context. unbind clears the target's references
 * and removes both watchers, and it may run only once.
 */
package com.calnetor.irr.my.user.setting;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.my.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SetPasswordActivity target;

  /**
   * The field views and their watchers are kept so that unbind can remove exactly the listeners
   * added here.
   */
  private View passwordView01;
  private TextWatcher passwordView01TextWatcher;
  private View passwordView02;
  private TextWatcher passwordView02TextWatcher;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message; the
    // view is then cast to EditText and also kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.et_password_01, "field 'mEtPassword01' and method 'onPassword01Changed'");
    target.mEtPassword01 = Utils.castView(view, R.id.et_password_01, "field 'mEtPassword01'", EditText.class);
    passwordView01 = view;
    passwordView01TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards, so the activity receives the final Editable after each
      // change.
      @Override
      public void afterTextChanged(Editable editable) {
        target.onPassword01Changed(editable);
      }
    };
    ((TextView) view).addTextChangedListener(passwordView01TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_password_02, "field 'mEtPassword02' and method 'onPassword02Changed'");
    target.mEtPassword02 = Utils.castView(view, R.id.et_password_02, "field 'mEtPassword02'", EditText.class);
    passwordView02 = view;
    passwordView02TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onPassword02Changed(editable);
      }
    };
    ((TextView) view).addTextChangedListener(passwordView02TextWatcher);
    target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_hint_1, "field 'mTvHint1'", TextView.class);
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_hint_2, "field 'mTvHint2'", TextView.class);
    target.mTvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_hint_3, "field 'mTvHint3'", TextView.class);
    target.mIvClear01 = Utils.findRequiredViewAsType(source, R.id.ivClear01, "field 'mIvClear01'", ImageView.class);
    target.mIvClear02 = Utils.findRequiredViewAsType(source, R.id.ivClear02, "field 'mIvClear02'", ImageView.class);

    // Colours are resolved through the source view's context.
    Context context = source.getContext();
    target.mH5Color = ContextCompat.getColor(context, R.color.color_H5);
    target.mB14Color = ContextCompat.getColor(context, R.color.color_B14);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind call throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view references are nulled, then both watchers are detached, so text edits after unbind
    // no longer reach the activity's handlers.
    target.mEtPassword01 = null;
    target.mEtPassword02 = null;
    target.mTvHint1 = null;
    target.mTvHint2 = null;
    target.mTvHint3 = null;
    target.mIvClear01 = null;
    target.mIvClear02 = null;

    ((TextView) passwordView01).removeTextChangedListener(passwordView01TextWatcher);
    passwordView01TextWatcher = null;
    passwordView01 = null;
    ((TextView) passwordView02).removeTextChangedListener(passwordView02TextWatcher);
    passwordView02TextWatcher = null;
    passwordView02 = null;
  }
}

/*
 * Connects UpdateUserInfoActivity to its layout. It finds the title bar, edit text and description
 * views, resolves the B1 color, and forwards each after-text-changed event on the edit text to
 * onAfterTextChanged. unbind reverses this by clearing the view fields and detaching the watcher.
 */
package com.calnetor.irr.gongyong.modules.user.personal;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  private View etEditTextView;
  private TextWatcher etEditTextWatcher;

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // This form searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_editText, "field 'mEtEditText' and method 'onAfterTextChanged'");
    target.mEtEditText = Utils.castView(view, R.id.et_editText, "field 'mEtEditText'", AppCompatEditText.class);
    etEditTextView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    etEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etEditTextWatcher);
    target.mTvDescText = Utils.findRequiredViewAsType(source, R.id.tv_descText, "field 'mTvDescText'", TextView.class);
    Context context = source.getContext();
    // The color is read once at bind time, and unbind leaves this int in place.
    target.mB1Color = ContextCompat.getColor(context, R.color.color_B1);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtEditText = null;
    target.mTvDescText = null;

    ((TextView) etEditTextView).removeTextChangedListener(etEditTextWatcher);
    etEditTextWatcher = null;
    etEditTextView = null;
  }
}

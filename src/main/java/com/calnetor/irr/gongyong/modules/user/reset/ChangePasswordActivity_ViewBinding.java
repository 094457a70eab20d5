/*
 * Fills ChangePasswordActivity's view fields and two drawables on construction and routes its
 * events. One debouncing listener sends clicks on the refresh text, the code image and the confirm
 * button to onViewClicked. One touch listener sends the three fields' touches to onTouch, and each
 * field gets its own after-change handler. Every clicked view has a field here, so unbind clears
 * the click listeners through those fields before nulling them. A second unbind throws, and the
 * one-argument constructor needs setContentView to have run.
 */
package com.calnetor.irr.gongyong.modules.user.reset;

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

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

/**
 * Binds ChangePasswordActivity's views, drawables and listeners as its annotations name them: the
 * captcha and confirm clicks, the touches and text watchers of the three fields.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings have
   * already been released.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'mEtOldPwd'", TextInputEditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'mEtNewPwd'", TextInputEditText.class);
    target.mNewPwdLayout = Utils.findRequiredViewAsType(source, R.id.til_newPwdLayout, "field 'mNewPwdLayout'", TextInputLayout.class);
    target.mEtPicValidCode = Utils.findRequiredViewAsType(source, R.id.et_picValidCode, "field 'mEtPicValidCode'", TextInputEditText.class);
    target.mPicValidCodeLayout = Utils.findRequiredViewAsType(source, R.id.fl_picValidCodeLayout, "field 'mPicValidCodeLayout'", FrameLayout.class);
    target.mIvValidCodeView = Utils.findRequiredViewAsType(source, R.id.iv_validCodeView, "field 'mIvValidCodeView'", ImageView.class);
    target.mTvRefreshCodeView = Utils.findRequiredViewAsType(source, R.id.tv_refreshPicValidCode, "field 'mTvRefreshCodeView'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", AppCompatButton.class);

    // One listener instance is shared by the three clickable views, and onViewClicked receives
    // whichever view was clicked.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mTvRefreshCodeView.setOnClickListener(click);
    target.mIvValidCodeView.setOnClickListener(click);
    target.mBtnConfirm.setOnClickListener(click);
    // Returns target.onTouch's result as it is, so a true result consumes the touch before the
    // field's own touch handling.
    View.OnTouchListener touch = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    };
    target.mEtOldPwd.setOnTouchListener(touch);
    target.mEtNewPwd.setOnTouchListener(touch);
    target.mEtPicValidCode.setOnTouchListener(touch);
    // Each field gets its own watcher instance calling a different handler, and none of them
    // passes the Editable on.
    target.mEtOldPwd.addTextChangedListener(new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterOldPwdChanged();
      }
    });
    target.mEtNewPwd.addTextChangedListener(new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterNewPwdChanged();
      }
    });
    target.mEtPicValidCode.addTextChangedListener(new AfterTextChanged() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterPicValidCodeChanged();
      }
    });

    // Only the two password drawables are loaded here; they are plain references on the target,
    // and unbind leaves them in place.
    Context context = source.getContext();
    target.mHidePwdDraw = ContextCompat.getDrawable(context, R.drawable.ic_pwd_hide);
    target.mShowPwdDraw = ContextCompat.getDrawable(context, R.drawable.ic_pwd_display);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Click listeners are detached while the fields still hold the views; after the nulling below
    // there would be no reference left to reach them.
    target.mTvRefreshCodeView.setOnClickListener(null);
    target.mIvValidCodeView.setOnClickListener(null);
    target.mBtnConfirm.setOnClickListener(null);
    target.mTitleBar = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mNewPwdLayout = null;
    target.mEtPicValidCode = null;
    target.mPicValidCodeLayout = null;
    target.mIvValidCodeView = null;
    target.mTvRefreshCodeView = null;
    target.mBtnConfirm = null;
  }

  /** A watcher that acts after each change only. */
  private abstract static class AfterTextChanged implements TextWatcher {
    /**
     * Left empty, so subclasses only have to supply afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  }
}

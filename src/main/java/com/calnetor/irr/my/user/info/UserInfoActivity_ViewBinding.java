/*
 * Connects UserInfoActivity's annotated fields and handlers to views in its layout. The
 * constructor looks up each id in the source view and stores it in the activity's fields. It then
 * attaches text watchers and click listeners that forward to the activity. It keeps the views and
 * watchers it attached so unbind can detach exactly those and clear the activity's references.
 */
package com.calnetor.irr.my.user.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.my.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private UserInfoActivity target;

  /**
   * Kept so unbind can remove exactly these listeners from exactly these views.
   */
  private View nickNameView;
  private TextWatcher nickNameTextWatcher;
  private View goodAtView;
  private TextWatcher goodAtTextWatcher;

  private View profilePictureView;

  private View sexualView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing, and the quoted description names the field or
    // method in the error message.
    target.mIvProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_profile_picture, "field 'mIvProfilePicture'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_nick_name, "field 'mEdtNickName' and method 'onNickNameChanged'");
    target.mEdtNickName = Utils.castView(view, R.id.edt_nick_name, "field 'mEdtNickName'", AppCompatEditText.class);
    nickNameView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback chosen on the
    // activity's handlers.
    nickNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNickNameChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(nickNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_good_at, "field 'mEdtGoodAt' and method 'onGoodAtChanged'");
    target.mEdtGoodAt = Utils.castView(view, R.id.edt_good_at, "field 'mEdtGoodAt'", AppCompatEditText.class);
    goodAtView = view;
    goodAtTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onGoodAtChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(goodAtTextWatcher);
    target.mTvSexualSelection = Utils.findRequiredViewAsType(source, R.id.tv_sexual_selection, "field 'mTvSexualSelection'", TextView.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_picture, "method 'onViewClicked'");
    profilePictureView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sexual, "method 'onViewClicked'");
    sexualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call fails here rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it holds no views after unbinding.
    target.mIvProfilePicture = null;
    target.mEdtNickName = null;
    target.mEdtGoodAt = null;
    target.mTvSexualSelection = null;
    target.mRlName = null;

    ((TextView) nickNameView).removeTextChangedListener(nickNameTextWatcher);
    nickNameTextWatcher = null;
    nickNameView = null;
    ((TextView) goodAtView).removeTextChangedListener(goodAtTextWatcher);
    goodAtTextWatcher = null;
    goodAtView = null;
    profilePictureView.setOnClickListener(null);
    profilePictureView = null;
    sexualView.setOnClickListener(null);
    sexualView = null;
  }
}

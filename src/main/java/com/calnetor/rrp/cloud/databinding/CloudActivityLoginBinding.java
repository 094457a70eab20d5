/*
 * Gives typed access to the views of the login screen layout. Its root is a RelativeLayout holding
 * password and verification-code login areas, account, password and phone inputs with clear icons,
 * a privacy checkbox with protocol text, error and label texts, and the login actions. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or pass an already inflated view straight to bind. bind must find all 29 child views by ID
 * before the private constructor runs, so every public field is non-null once an instance exists,
 * and no field changes after that.
 */
package com.calnetor.rrp.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.TagsTextViewNoSkin;
import com.calnetor.rrp.cloud.R;
import com.calnetor.rrp.cloud.user.common.view.UserRelativeTopView;

/**
 * Implementing ViewBinding lets generic screen code reach the layout root through getRoot without
 * knowing which fields this class has.
 */
public final class CloudActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnWechatLogin;

  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  /**
   * Two separate containers are held here, one for password login and one for code login. This
   * class only stores the references and never changes their visibility.
   */
  @NonNull
  public final ConstraintLayout clPasswordLoginContent;

  @NonNull
  public final ConstraintLayout clValidCodeLoginContent;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * Unlike etAccount and etPassword, this field is typed as plain EditText, so any EditText
   * subclass with this ID in the layout binds without a cast failure.
   */
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final ImageView ivClearMobile;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final RelativeLayout rlCbPrivacyContainer;

  /**
   * Typed as the module's own UserRelativeTopView, so the view with this ID must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final UserRelativeTopView rlHeader;

  @NonNull
  public final TextView tvAccountError;

  @NonNull
  public final TextView tvAccountTopLabel;

  @NonNull
  public final AppCompatTextView tvChangeLoginMethod;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final TextView tvInputPrompt;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TagsTextViewNoSkin tvProtocol;

  @NonNull
  public final View viewDividerLeft;

  @NonNull
  public final View viewDividerRight;

  @NonNull
  public final View viewDividerTop;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup returned
   * non-null. Many parameters share a type (TextView, ImageView, View), so swapping two of them in
   * the call would still compile but would bind views to the wrong fields.
   */
  private CloudActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnWechatLogin, @NonNull AppCompatCheckBox cbPrivacy,
      @NonNull ConstraintLayout clPasswordLoginContent,
      @NonNull ConstraintLayout clValidCodeLoginContent, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPassword, @NonNull EditText etPhoneNumber,
      @NonNull FrameLayout flContent, @NonNull ImageView ivArrow, @NonNull ImageView ivClearAccount,
      @NonNull ImageView ivClearMobile, @NonNull ImageView ivClearPwd,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llPrivacy,
      @NonNull RelativeLayout rlCbPrivacyContainer, @NonNull UserRelativeTopView rlHeader,
      @NonNull TextView tvAccountError, @NonNull TextView tvAccountTopLabel,
      @NonNull AppCompatTextView tvChangeLoginMethod, @NonNull TextView tvError,
      @NonNull AppCompatTextView tvForgetPassword, @NonNull TextView tvInputPrompt,
      @NonNull AppCompatTextView tvLogin, @NonNull TextView tvPasswordLabel,
      @NonNull TextView tvPhoneLabel, @NonNull TagsTextViewNoSkin tvProtocol,
      @NonNull View viewDividerLeft, @NonNull View viewDividerRight, @NonNull View viewDividerTop) {
    // Each final field is assigned exactly once here. To bind a freshly inflated layout, create a
    // new binding object.
    this.rootView = rootView;
    this.btnWechatLogin = btnWechatLogin;
    this.cbPrivacy = cbPrivacy;
    this.clPasswordLoginContent = clPasswordLoginContent;
    this.clValidCodeLoginContent = clValidCodeLoginContent;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.flContent = flContent;
    this.ivArrow = ivArrow;
    this.ivClearAccount = ivClearAccount;
    this.ivClearMobile = ivClearMobile;
    this.ivClearPwd = ivClearPwd;
    this.ivLogo = ivLogo;
    this.llPrivacy = llPrivacy;
    this.rlCbPrivacyContainer = rlCbPrivacyContainer;
    this.rlHeader = rlHeader;
    this.tvAccountError = tvAccountError;
    this.tvAccountTopLabel = tvAccountTopLabel;
    this.tvChangeLoginMethod = tvChangeLoginMethod;
    this.tvError = tvError;
    this.tvForgetPassword = tvForgetPassword;
    this.tvInputPrompt = tvInputPrompt;
    this.tvLogin = tvLogin;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvProtocol = tvProtocol;
    this.viewDividerLeft = viewDividerLeft;
    this.viewDividerRight = viewDividerRight;
    this.viewDividerTop = viewDividerTop;
  }

  /**
   * Returns the same view that bind received, already cast to RelativeLayout, so callers can pass
   * it to setContentView or addView directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater cannot resolve the root's
   * layout_* attributes, and the caller is responsible for attaching getRoot.
   */
  @NonNull
  public static CloudActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static CloudActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout params, so the
    // returned view is always the layout root. Attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.cloud_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens only in bind, so both inflate overloads fail the same way when the layout
    // lacks a view.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not just a fresh inflate. Lookups run in
   * field order, so if both et_account and tv_login were absent, the message names et_account,
   * because its check comes first.
   */
  @NonNull
  public static CloudActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed check breaks out of this labeled block while id still holds the ID that failed.
    // The success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_wechat_login;
      // findChildViewById returns null when no view with this ID is found in the subtree. The
      // result is assigned to the declared type, so a view with this ID but an unrelated class
      // throws ClassCastException here instead of yielding null.
      AppCompatTextView btnWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      AppCompatCheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_password_login_content;
      ConstraintLayout clPasswordLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordLoginContent == null) {
        break missingId;
      }

      id = R.id.cl_valid_code_login_content;
      ConstraintLayout clValidCodeLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (clValidCodeLoginContent == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      ImageView ivClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear_mobile;
      ImageView ivClearMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMobile == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      ImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_cb_privacy_container;
      RelativeLayout rlCbPrivacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCbPrivacyContainer == null) {
        break missingId;
      }

      id = R.id.rl_header;
      UserRelativeTopView rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_account_error;
      TextView tvAccountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountError == null) {
        break missingId;
      }

      id = R.id.tv_account_top_label;
      TextView tvAccountTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTopLabel == null) {
        break missingId;
      }

      id = R.id.tv_change_login_method;
      AppCompatTextView tvChangeLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginMethod == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_input_prompt;
      TextView tvInputPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPrompt == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_password_label;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TagsTextViewNoSkin tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.view_divider_left;
      View viewDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLeft == null) {
        break missingId;
      }

      id = R.id.view_divider_right;
      View viewDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerRight == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 29 lookups pass. A root of any other
      // type throws ClassCastException at this point, not the missing-view error.
      return new CloudActivityLoginBinding((RelativeLayout) rootView, btnWechatLogin, cbPrivacy,
          clPasswordLoginContent, clValidCodeLoginContent, etAccount, etPassword, etPhoneNumber,
          flContent, ivArrow, ivClearAccount, ivClearMobile, ivClearPwd, ivLogo, llPrivacy,
          rlCbPrivacyContainer, rlHeader, tvAccountError, tvAccountTopLabel, tvChangeLoginMethod,
          tvError, tvForgetPassword, tvInputPrompt, tvLogin, tvPasswordLabel, tvPhoneLabel,
          tvProtocol, viewDividerLeft, viewDividerRight, viewDividerTop);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the XML ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract. The message is the
    // fixed prefix followed by that resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

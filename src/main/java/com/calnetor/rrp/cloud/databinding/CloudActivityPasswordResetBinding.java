/*
 * Gives typed access to the password-reset screen layout. Its ConstraintLayout root holds a title
 * bar, the mobile number with its label, a verification-code input with a send-code text, two
 * password inputs each with a clear icon, three password hint texts and four dividers. Both
 * inflate overloads delegate to bind, which looks up all 17 child views in field order and throws
 * naming the first missing one. Only after every lookup succeeds does the private constructor
 * store them, so every public field is non-null once an instance exists.
 */
package com.calnetor.rrp.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.rrp.cloud.R;
import com.calnetor.rrp.cloud.user.common.view.VerifyCodeEditText;

/**
 * Implementing ViewBinding lets generic screen code get the ConstraintLayout root through getRoot.
 */
public final class CloudActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  /**
   * Four plain View dividers are bound only by ID. Any View subclass with the matching ID
   * satisfies the lookup.
   */
  @NonNull
  public final View divider01;

  @NonNull
  public final View divider02;

  @NonNull
  public final View divider03;

  @NonNull
  public final View divider04;

  /**
   * Typed as the module's VerifyCodeEditText, so the layout view with ID etCode must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final VerifyCodeEditText etCode;

  @NonNull
  public final AppCompatEditText etPassword01;

  @NonNull
  public final AppCompatEditText etPassword02;

  @NonNull
  public final AppCompatImageView ivClear01;

  @NonNull
  public final AppCompatImageView ivClear02;

  @NonNull
  public final AppCompatTextView tvCodeLabel;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvMobileLabel;

  /**
   * The three hint views are numbered fields of one type. Code that updates them by position
   * depends on the 1, 2, 3 ordering kept in the constructor call.
   */
  @NonNull
  public final AppCompatTextView tvPwdHint1;

  @NonNull
  public final AppCompatTextView tvPwdHint2;

  @NonNull
  public final AppCompatTextView tvPwdHint3;

  @NonNull
  public final AppCompatTextView tvSendCode;

  /**
   * Private and called only from bind. Eleven of the eighteen parameters are AppCompatTextView,
   * AppCompatEditText or AppCompatImageView in numbered pairs or triples, so reordering the call
   * would compile yet bind the wrong views.
   */
  private CloudActivityPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull View divider01, @NonNull View divider02,
      @NonNull View divider03, @NonNull View divider04, @NonNull VerifyCodeEditText etCode,
      @NonNull AppCompatEditText etPassword01, @NonNull AppCompatEditText etPassword02,
      @NonNull AppCompatImageView ivClear01, @NonNull AppCompatImageView ivClear02,
      @NonNull AppCompatTextView tvCodeLabel, @NonNull AppCompatTextView tvMobile,
      @NonNull AppCompatTextView tvMobileLabel, @NonNull AppCompatTextView tvPwdHint1,
      @NonNull AppCompatTextView tvPwdHint2, @NonNull AppCompatTextView tvPwdHint3,
      @NonNull AppCompatTextView tvSendCode) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.divider01 = divider01;
    this.divider02 = divider02;
    this.divider03 = divider03;
    this.divider04 = divider04;
    this.etCode = etCode;
    this.etPassword01 = etPassword01;
    this.etPassword02 = etPassword02;
    this.ivClear01 = ivClear01;
    this.ivClear02 = ivClear02;
    this.tvCodeLabel = tvCodeLabel;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvPwdHint1 = tvPwdHint1;
    this.tvPwdHint2 = tvPwdHint2;
    this.tvPwdHint3 = tvPwdHint3;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved by the inflater, and the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for the following addView call.
    View root = inflater.inflate(R.layout.cloud_activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudActivityPasswordResetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each check that finds null leaves id holding that ID and breaks out. The return inside the
    // block means the code after the block runs only for a missing view.
    missingId: {
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.divider01;
      View divider01 = ViewBindings.findChildViewById(rootView, id);
      if (divider01 == null) {
        break missingId;
      }

      id = R.id.divider02;
      View divider02 = ViewBindings.findChildViewById(rootView, id);
      if (divider02 == null) {
        break missingId;
      }

      id = R.id.divider03;
      View divider03 = ViewBindings.findChildViewById(rootView, id);
      if (divider03 == null) {
        break missingId;
      }

      id = R.id.divider04;
      View divider04 = ViewBindings.findChildViewById(rootView, id);
      if (divider04 == null) {
        break missingId;
      }

      // ID names here mix camelCase (etCode, ivClear01, tvMobile) with snake_case (et_password_01,
      // tv_pwd_hint_1). Each R.id name must match the layout's android:id exactly, while the field
      // names are camelCase either way.
      id = R.id.etCode;
      VerifyCodeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password_01;
      AppCompatEditText etPassword01 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword01 == null) {
        break missingId;
      }

      id = R.id.et_password_02;
      AppCompatEditText etPassword02 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword02 == null) {
        break missingId;
      }

      id = R.id.ivClear01;
      AppCompatImageView ivClear01 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear01 == null) {
        break missingId;
      }

      id = R.id.ivClear02;
      AppCompatImageView ivClear02 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear02 == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      AppCompatTextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      AppCompatTextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint_1;
      AppCompatTextView tvPwdHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdHint1 == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint_2;
      AppCompatTextView tvPwdHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdHint2 == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint_3;
      AppCompatTextView tvPwdHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdHint3 == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      AppCompatTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 17 lookups pass, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new CloudActivityPasswordResetBinding((ConstraintLayout) rootView, commonTitleBar,
          divider01, divider02, divider03, divider04, etCode, etPassword01, etPassword02,
          ivClear01, ivClear02, tvCodeLabel, tvMobile, tvMobileLabel, tvPwdHint1, tvPwdHint2,
          tvPwdHint3, tvSendCode);
    }
    // The numeric ID is resolved to its full resource name so the thrown message names the XML ID,
    // for example the tvSendCode entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

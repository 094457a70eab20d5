/*
 * Holds typed references to the views of the account security layout: a LinearLayoutCompat root
 * and fifteen required children. inflate() builds the layout and hands it to bind(), which looks
 * up each child by id and stops at the first one missing, turning it into a NullPointerException
 * that names the resource. Once constructed, every public field is final and non-null, so callers
 * can use them without checks.
 */
package com.calnetor.rrp.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.rrp.cloud.R;

public final class CloudActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout bindMobileLayout;

  @NonNull
  public final ConstraintLayout bindWechatLayout;

  @NonNull
  public final AppCompatTextView btnResetPwd;

  @NonNull
  public final ConstraintLayout clDeregisterLayout;

  /**
   * Bound from the id common_title_bar, the only id in this layout not spelled the same as its
   * field.
   */
  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final AppCompatImageView ivMobile;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final AppCompatTextView tvBindStatus;

  @NonNull
  public final AppCompatTextView tvDeregisterDesc;

  @NonNull
  public final AppCompatTextView tvDeregisterTitle;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvMobileLabel;

  @NonNull
  public final AppCompatTextView tvWeChat;

  @NonNull
  public final AppCompatTextView tvWeChatLabel;

  @NonNull
  public final AppCompatTextView tvWeChatStatus;

  /**
   * Private, so instances come only from bind() after every view has been found.
   */
  private CloudActivityAccountSecurityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout bindMobileLayout, @NonNull ConstraintLayout bindWechatLayout,
      @NonNull AppCompatTextView btnResetPwd, @NonNull ConstraintLayout clDeregisterLayout,
      @NonNull DYTitleBar commonTitleBar, @NonNull AppCompatImageView ivMobile,
      @NonNull AppCompatImageView ivWechat, @NonNull AppCompatTextView tvBindStatus,
      @NonNull AppCompatTextView tvDeregisterDesc, @NonNull AppCompatTextView tvDeregisterTitle,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvMobileLabel,
      @NonNull AppCompatTextView tvWeChat, @NonNull AppCompatTextView tvWeChatLabel,
      @NonNull AppCompatTextView tvWeChatStatus) {
    this.rootView = rootView;
    this.bindMobileLayout = bindMobileLayout;
    this.bindWechatLayout = bindWechatLayout;
    this.btnResetPwd = btnResetPwd;
    this.clDeregisterLayout = clDeregisterLayout;
    this.commonTitleBar = commonTitleBar;
    this.ivMobile = ivMobile;
    this.ivWechat = ivWechat;
    this.tvBindStatus = tvBindStatus;
    this.tvDeregisterDesc = tvDeregisterDesc;
    this.tvDeregisterTitle = tvDeregisterTitle;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvWeChat = tvWeChat;
    this.tvWeChatLabel = tvWeChatLabel;
    this.tvWeChatStatus = tvWeChatStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand still gives it the parent's
    // layout params; passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.cloud_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so after a break id names the view that was
    // missing.
    int id;
    // Views are looked up one at a time in field order; the first absent one ends the block and
    // later ones are never searched. For example, if ivWechat is missing, control leaves the block
    // with id set to R.id.ivWechat.
    missingId: {
      id = R.id.bindMobileLayout;
      ConstraintLayout bindMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindMobileLayout == null) {
        break missingId;
      }

      id = R.id.bindWechatLayout;
      ConstraintLayout bindWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindWechatLayout == null) {
        break missingId;
      }

      id = R.id.btnResetPwd;
      AppCompatTextView btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.clDeregisterLayout;
      ConstraintLayout clDeregisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDeregisterLayout == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      AppCompatImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tvBindStatus;
      AppCompatTextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tvDeregisterDesc;
      AppCompatTextView tvDeregisterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeregisterDesc == null) {
        break missingId;
      }

      id = R.id.tvDeregisterTitle;
      AppCompatTextView tvDeregisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeregisterTitle == null) {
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

      id = R.id.tvWeChat;
      AppCompatTextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.tvWeChatLabel;
      AppCompatTextView tvWeChatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatLabel == null) {
        break missingId;
      }

      // Last check: once it passes, all fifteen children exist and the binding can be built.
      id = R.id.tvWeChatStatus;
      AppCompatTextView tvWeChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; a root of another type
      // throws ClassCastException here.
      return new CloudActivityAccountSecurityBinding((LinearLayoutCompat) rootView, bindMobileLayout,
          bindWechatLayout, btnResetPwd, clDeregisterLayout, commonTitleBar, ivMobile, ivWechat,
          tvBindStatus, tvDeregisterDesc, tvDeregisterTitle, tvMobile, tvMobileLabel, tvWeChat,
          tvWeChatLabel, tvWeChatStatus);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

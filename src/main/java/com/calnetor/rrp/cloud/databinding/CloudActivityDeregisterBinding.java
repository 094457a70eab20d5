/*
 * Binds the views of the cloud_activity_deregister layout to typed final fields, so callers can
 * reach them without doing their own id lookups. Callers either inflate the layout, which hands
 * off to bind, or pass an already inflated root straight to bind. bind finds the thirteen child
 * views in a fixed order and builds the binding only when every one is found; the constructor only
 * stores them. A missing view is reported as a NullPointerException naming its resource, and a
 * root that is not a ConstraintLayout fails at the cast.
 */
package com.calnetor.rrp.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class CloudActivityDeregisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivTopTitleBg;

  @NonNull
  public final ConstraintLayout llCodeContainer;

  @NonNull
  public final AppCompatTextView tvBtnGet;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneLabel;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CloudActivityDeregisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull AppCompatEditText etCode,
      @NonNull ImageView ivClearCode, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivTopTitleBg, @NonNull ConstraintLayout llCodeContainer,
      @NonNull AppCompatTextView tvBtnGet, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPhoneLabel,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etCode = etCode;
    this.ivClearCode = ivClearCode;
    this.ivImage = ivImage;
    this.ivTopTitleBg = ivTopTitleBg;
    this.llCodeContainer = llCodeContainer;
    this.tvBtnGet = tvBtnGet;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityDeregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityDeregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment is always false here and done below, so the inflater returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.cloud_activity_deregister, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing a required id fails here, possibly after the
    // root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static CloudActivityDeregisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      // findChildViewById searches only the descendants of rootView, so the root itself never
      // matches any of these ids.
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_top_title_bg;
      AppCompatImageView ivTopTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_code_container;
      ConstraintLayout llCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCodeContainer == null) {
        break missingId;
      }

      id = R.id.tv_btn_get;
      AppCompatTextView tvBtnGet = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGet == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      AppCompatTextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a ConstraintLayout, this throws
      // ClassCastException even though every child was found.
      return new CloudActivityDeregisterBinding((ConstraintLayout) rootView, commonTitleBar,
          etCode, ivClearCode, ivImage, ivTopTitleBg, llCodeContainer, tvBtnGet, tvCancel,
          tvConfirm, tvNickname, tvPhone, tvPhoneLabel, tvTips);
    }
    // Reached only through a break, with id still holding the id that failed. For example, if
    // tv_confirm is absent, the first eight lookups succeed, id is R.id.tv_confirm, and
    // getResourceName returns a name of the form package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

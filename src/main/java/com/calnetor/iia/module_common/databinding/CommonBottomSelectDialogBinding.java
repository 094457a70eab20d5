/*
 * Wraps the common_bottom_select_dialog layout, a ConstraintLayout with a ShadowLayout, a
 * LinearLayout container, a close image and two text views, in an object with typed references.
 * Both inflate methods end in bind, which looks up five children in a fixed order and throws
 * naming the first one that is missing. The public rootView field and the private rootView_
 * returned by getRoot hold the same cast ConstraintLayout.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

public final class CommonBottomSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout commonLlContainer;

  @NonNull
  public final ShadowLayout commonSlContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Holds the same object as rootView_, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonBottomSelectDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout commonLlContainer, @NonNull ShadowLayout commonSlContainer,
      @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.commonLlContainer = commonLlContainer;
    this.commonSlContainer = commonSlContainer;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CommonBottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView below is called on it.
    // Passing parent to the inflater with false leaves attachment to that one step.
    View root = inflater.inflate(R.layout.common_bottom_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomSelectDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.common_ll_container;
      LinearLayout commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      id = R.id.common_sl_container;
      ShadowLayout commonSlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonSlContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before tv_cancel and
      // tv_title are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonBottomSelectDialogBinding((ConstraintLayout) rootView, commonLlContainer,
          commonSlContainer, ivClose, rootView_, tvCancel, tvTitle);
    }
    // Example: if common_ll_container, common_sl_container and iv_close exist but tv_cancel does
    // not, id holds R.id.tv_cancel and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

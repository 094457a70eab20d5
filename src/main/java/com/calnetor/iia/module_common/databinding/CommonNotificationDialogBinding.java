/*
 * Binds a dialog layout made of a ConstraintLayout root with two image views, iv_close and
 * iv_notify_bg. The inflate overloads build the root and call bind, which checks both ids in order
 * and either returns the binding or throws naming the first missing view.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNotifyBg;

  private CommonNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivNotifyBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNotifyBg = ivNotifyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the root take parent's layout params; addView then attaches
    // it once, requiring a non-null parent.
    View root = inflater.inflate(R.layout.common_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNotificationDialogBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The search covers the root's descendants only, not the root view itself.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only if iv_close was found; with both missing, the message names iv_close because
      // the break happens first.
      id = R.id.iv_notify_bg;
      AppCompatImageView ivNotifyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyBg == null) {
        break missingId;
      }

      return new CommonNotificationDialogBinding((ConstraintLayout) rootView, ivClose, ivNotifyBg);
    }
    // getResourceName turns the failing int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

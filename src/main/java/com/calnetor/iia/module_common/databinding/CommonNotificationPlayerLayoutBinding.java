/*
 * Binds a player layout with a RelativeLayout root holding seven children: close, cover, next,
 * play and previous image views plus subtitle and title text views. The inflate overloads create
 * the root and call bind, which looks up each child in a fixed order and either builds the binding
 * from all seven or throws an exception naming the first id it could not find. Because the
 * constructor is private and reached only from bind, every public field in a returned binding is
 * non-null.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonNotificationPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayerClose;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final ImageView ivPlayerNext;

  @NonNull
  public final ImageView ivPlayerPlay;

  @NonNull
  public final ImageView ivPlayerPrevious;

  @NonNull
  public final TextView tvPlayerSubTitle;

  @NonNull
  public final TextView tvPlayerTitle;

  private CommonNotificationPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayerClose, @NonNull ImageView ivPlayerCover,
      @NonNull ImageView ivPlayerNext, @NonNull ImageView ivPlayerPlay,
      @NonNull ImageView ivPlayerPrevious, @NonNull TextView tvPlayerSubTitle,
      @NonNull TextView tvPlayerTitle) {
    this.rootView = rootView;
    this.ivPlayerClose = ivPlayerClose;
    this.ivPlayerCover = ivPlayerCover;
    this.ivPlayerNext = ivPlayerNext;
    this.ivPlayerPlay = ivPlayerPlay;
    this.ivPlayerPrevious = ivPlayerPrevious;
    this.tvPlayerSubTitle = tvPlayerSubTitle;
    this.tvPlayerTitle = tvPlayerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNotificationPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNotificationPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the root is attached by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_notification_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNotificationPlayerLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ivPlayerClose;
      // Lookups search the root's descendants, not the root itself, and each one leaves the block
      // as soon as its view is absent.
      ImageView ivPlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerClose == null) {
        break missingId;
      }

      id = R.id.ivPlayerCover;
      ImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.ivPlayerNext;
      ImageView ivPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerNext == null) {
        break missingId;
      }

      id = R.id.ivPlayerPlay;
      ImageView ivPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayerPrevious;
      ImageView ivPlayerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPrevious == null) {
        break missingId;
      }

      // Example: if the five image views are present but tvPlayerSubTitle is not, id holds
      // tvPlayerSubTitle at the break, the message names it, and tvPlayerTitle is never searched.
      id = R.id.tvPlayerSubTitle;
      TextView tvPlayerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerTitle;
      TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new CommonNotificationPlayerLayoutBinding((RelativeLayout) rootView, ivPlayerClose,
          ivPlayerCover, ivPlayerNext, ivPlayerPlay, ivPlayerPrevious, tvPlayerSubTitle,
          tvPlayerTitle);
    }
    // The id left by the last assignment before the break is the one converted to a resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

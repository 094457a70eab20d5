/*
 * Binds the common_toast_blue_bottom_cell layout to a RelativeLayout root, an image view for
 * closing and a text view for the content. inflate always passes the new root to bind. bind then
 * requires both ids among the root's children before it builds the binding; otherwise it throws.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonToastBlueBottomCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed AppCompatImageView despite its tv prefix, so only image view methods apply to it.
   */
  @NonNull
  public final AppCompatImageView tvRightTopClose;

  @NonNull
  public final AppCompatTextView tvToastContent;

  private CommonToastBlueBottomCellBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView tvRightTopClose, @NonNull AppCompatTextView tvToastContent) {
    this.rootView = rootView;
    this.tvRightTopClose = tvRightTopClose;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastBlueBottomCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastBlueBottomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the returned view as the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_toast_blue_bottom_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastBlueBottomCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first missing view breaks out, and id then holds that view's
    // id.
    missingId: {
      id = R.id.tv_right_top_close;
      AppCompatImageView tvRightTopClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTopClose == null) {
        break missingId;
      }

      id = R.id.tv_toast_content;
      AppCompatTextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found.
      return new CommonToastBlueBottomCellBinding((RelativeLayout) rootView, tvRightTopClose,
          tvToastContent);
    }
    // The message carries the resource name of the id, which is easier to find in the layout than
    // the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common_simple_dialog layout to a ConstraintLayout root and three required child views.
 * Whether the view is built by inflate or given from outside, it passes through bind, which checks
 * each id and then fills the final fields. The caller must not use a partially bound dialog,
 * because a missing id ends in an exception before any instance exists.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatTextView tvNoHint;

  private CommonSimpleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivContent,
      @NonNull AppCompatTextView tvNoHint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.tvNoHint = tvNoHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached by the inflater;
    // attaching happens explicitly, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.common_simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSimpleDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so when a view is missing the break leaves id set to that
    // view's id for the error below.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_no_hint;
      AppCompatTextView tvNoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHint == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails here with ClassCastException, after
      // all three lookups succeed.
      return new CommonSimpleDialogBinding((ConstraintLayout) rootView, ivClose, ivContent,
          tvNoHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

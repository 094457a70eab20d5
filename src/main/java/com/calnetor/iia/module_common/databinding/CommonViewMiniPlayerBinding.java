/*
 * Binds the common_view_mini_player layout to a ConstraintLayout root, two image buttons and two
 * circular cover images from the CircleImageView library. inflate always ends in bind. bind finds
 * the four required children by id in order and throws, naming the first absent one, instead of
 * returning a partial binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommonViewMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnControl;

  /**
   * Cover and shade are separate CircleImageView instances under distinct ids.
   */
  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final CircleImageView ivCoverShade;

  private CommonViewMiniPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnControl,
      @NonNull CircleImageView ivCover, @NonNull CircleImageView ivCoverShade) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnControl = btnControl;
    this.ivCover = ivCover;
    this.ivCoverShade = ivCoverShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView by hand keeps the layout root as the returned view;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_view_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewMiniPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Buttons are checked before covers; the first null breaks out with id still naming that view.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_control;
      AppCompatImageView btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_shade;
      CircleImageView ivCoverShade = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverShade == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children are found.
      return new CommonViewMiniPlayerBinding((ConstraintLayout) rootView, btnClose, btnControl,
          ivCover, ivCoverShade);
    }
    // Only reached by a break, so id is always the id of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

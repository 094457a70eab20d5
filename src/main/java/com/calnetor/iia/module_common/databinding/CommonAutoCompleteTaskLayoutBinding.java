/*
 * Wraps the common_auto_complete_task_layout layout, a ConstraintLayout holding an image view, a
 * CircularProgressView and a ShadowLayout, in an object with typed references. Both inflate
 * methods end in bind, which looks up the three children in a fixed order and throws naming the
 * first one it cannot find. The root appears twice: the private rootView_ returned by getRoot and
 * the public rootView field hold the same cast ConstraintLayout.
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

import com.calnetor.common_view.widget.progress.CircularProgressView;
import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

public final class CommonAutoCompleteTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView civImage;

  @NonNull
  public final CircularProgressView cpvProgress;

  /**
   * Same object as rootView_, exposed publicly. bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slImageParent;

  private CommonAutoCompleteTaskLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView civImage, @NonNull CircularProgressView cpvProgress,
      @NonNull ConstraintLayout rootView, @NonNull ShadowLayout slImageParent) {
    this.rootView_ = rootView_;
    this.civImage = civImage;
    this.cpvProgress = cpvProgress;
    this.rootView = rootView;
    this.slImageParent = slImageParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CommonAutoCompleteTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAutoCompleteTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_auto_complete_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAutoCompleteTaskLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.civ_image;
      AppCompatImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }

      id = R.id.cpv_progress;
      CircularProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // sl_image_parent is looked up, so that error comes ahead of a missing-view error for it.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sl_image_parent;
      ShadowLayout slImageParent = ViewBindings.findChildViewById(rootView, id);
      if (slImageParent == null) {
        break missingId;
      }

      return new CommonAutoCompleteTaskLayoutBinding((ConstraintLayout) rootView, civImage,
          cpvProgress, rootView_, slImageParent);
    }
    // Example: with civ_image present but cpv_progress missing, id still holds R.id.cpv_progress
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

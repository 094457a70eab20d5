/*
 * Gives typed access to the home_item_function_custom_edit layout, whose ConstraintLayout root
 * holds an icon frame with an image, and five text views. inflate creates the views without
 * attaching them, adds the root to parent only on request, and calls bind. bind resolves the seven
 * IDs in a fixed order and either returns a filled binding or throws, naming the first ID not
 * found.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.home.R;

public final class HomeItemFunctionCustomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text fields below are plain TextView, so bind accepts any TextView subclass under their
   * IDs.
   */
  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvIconText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTag;

  /**
   * Private constructor; bind supplies all seven children, each already checked against null.
   */
  private HomeItemFunctionCustomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIconContainer, @NonNull ImageView ivIcon, @NonNull TextView tvAction,
      @NonNull TextView tvIconText, @NonNull TextView tvName, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.flIconContainer = flIconContainer;
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
    this.tvIconText = tvIconText;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFunctionCustomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFunctionCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; passing false keeps the returned view the
    // item root, which addView then attaches if asked.
    View root = inflater.inflate(R.layout.home_item_function_custom_edit, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, since addView is called on
    // it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFunctionCustomEditBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when one returns null the break exits with id naming
    // that view; fl_icon_container is checked first, tv_tag last.
    missingId: {
      id = R.id.fl_icon_container;
      FrameLayout flIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_icon_text;
      TextView tvIconText = ViewBindings.findChildViewById(rootView, id);
      if (tvIconText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to ConstraintLayout here,
      // failing with ClassCastException for another root class.
      return new HomeItemFunctionCustomEditBinding((ConstraintLayout) rootView, flIconContainer,
          ivIcon, tvAction, tvIconText, tvName, tvSubtitle, tvTag);
    }
    // getResourceName converts the stored numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of search_item_column_layout to typed fields: a circular avatar image, name and
 * intro texts, and a checked text view named btnFollow, all under a ConstraintLayout root. Both
 * inflate overloads lead to bind. bind looks up four children by id and stops at the first absent
 * one, throwing a NullPointerException with that id's resource name. The finished object holds
 * only final references.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SearchItemColumnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A checked text view, so besides its text it carries a checked state that callers can set and
   * read.
   */
  @NonNull
  public final AppCompatCheckedTextView btnFollow;

  /**
   * Same instance as the root; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout columnLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvColumnIntro;

  @NonNull
  public final AppCompatTextView tvColumnName;

  private SearchItemColumnLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatCheckedTextView btnFollow,
      @NonNull final ConstraintLayout columnLayout, @NonNull final CircleImageView ivAvatar,
      @NonNull final AppCompatTextView tvColumnIntro, @NonNull final AppCompatTextView tvColumnName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.columnLayout = columnLayout;
    this.ivAvatar = ivAvatar;
    this.tvColumnIntro = tvColumnIntro;
    this.tvColumnName = tvColumnName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true; inflation itself never
   * attaches, so root stays the item view.
   */
  @NonNull
  public static SearchItemColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_column_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemColumnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first lookup runs before the root cast, so a root of the wrong type throws
    // ClassCastException only after btnFollow has been found.
    missingId: {
      id = R.id.btnFollow;
      AppCompatCheckedTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      ConstraintLayout columnLayout = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvColumnIntro;
      AppCompatTextView tvColumnIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnIntro == null) {
        break missingId;
      }

      id = R.id.tvColumnName;
      AppCompatTextView tvColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnName == null) {
        break missingId;
      }

      return new SearchItemColumnLayoutBinding((ConstraintLayout) rootView, btnFollow, columnLayout,
          ivAvatar, tvColumnIntro, tvColumnName);
    }
    // Uses the id recorded just before the failed lookup; if btnFollow is the absent view, its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

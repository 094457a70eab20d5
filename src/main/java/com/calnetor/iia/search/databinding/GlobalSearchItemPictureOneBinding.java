/*
 * Binds the global_search_item_picture_one layout: a frame container, an image view and five text
 * views for index, source and release date with their titles. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the seven children in a fixed order and throws a
 * NullPointerException naming the first missing id. A returned binding therefore has every field
 * set, and callers fill the views through these fields. The root stays private and is exposed only
 * by getRoot.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemPictureOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a child, so it is a separate container inside the root, unlike bindings whose
   * container field is the root itself.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCellIndex;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvReleaseDateTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceTitle;

  private GlobalSearchItemPictureOneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivImage,
      @NonNull TextView tvCellIndex, @NonNull TextView tvReleaseDate,
      @NonNull TextView tvReleaseDateTitle, @NonNull TextView tvSource,
      @NonNull TextView tvSourceTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivImage = ivImage;
    this.tvCellIndex = tvCellIndex;
    this.tvReleaseDate = tvReleaseDate;
    this.tvReleaseDateTitle = tvReleaseDateTitle;
    this.tvSource = tvSource;
    this.tvSourceTitle = tvSourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemPictureOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemPictureOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater set layout params suited to it; attaching is left to the
    // explicit addView, which runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.global_search_item_picture_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemPictureOneBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Seven lookups run in order from fl_container to tv_source_title, and the first null breaks
    // out with id still set to that view. For example, if tv_source and tv_release_date are both
    // missing, the message names tv_release_date because it is checked earlier.
    missingId: {
      id = R.id.fl_container;
      // findChildViewById is generic and its result is cast at this assignment, so a view with
      // this id that is not a FrameLayout throws a ClassCastException before the null check.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cell_index;
      TextView tvCellIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCellIndex == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_release_date_title;
      TextView tvReleaseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_title;
      TextView tvSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      // The cast of the root happens only here, after all lookups, so a root that is not a
      // LinearLayout passes every check and then throws a ClassCastException.
      return new GlobalSearchItemPictureOneBinding((LinearLayout) rootView, flContainer, ivImage,
          tvCellIndex, tvReleaseDate, tvReleaseDateTitle, tvSource, tvSourceTitle);
    }
    // Turns the failing numeric id into its package:type/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

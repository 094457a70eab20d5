/*
 * Binds the two views of search_item_empty_video_layout, an image view and a hint text view, under
 * a ConstraintLayout root. Both inflate overloads lead to bind. bind looks the two views up by id
 * in order and throws a NullPointerException naming the first missing id's resource. The root is
 * cast only when the object is constructed, after both lookups have succeeded.
 */
package com.calnetor.iia.search.databinding;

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

import com.calnetor.iia.search.R;

public final class SearchItemEmptyVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyVideo;

  @NonNull
  public final AppCompatTextView tvEmptyHint;

  private SearchItemEmptyVideoLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ivEmptyVideo, @NonNull final AppCompatTextView tvEmptyHint) {
    this.rootView = rootView;
    this.ivEmptyVideo = ivEmptyVideo;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemEmptyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static SearchItemEmptyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_empty_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemEmptyVideoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets either failed lookup break out with id still set, so one throw site
    // serves both views.
    missingId: {
      id = R.id.iv_empty_video;
      AppCompatImageView ivEmptyVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyVideo == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      AppCompatTextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type that still holds both children fails with
      // ClassCastException rather than the missing-view message.
      return new SearchItemEmptyVideoLayoutBinding((ConstraintLayout) rootView, ivEmptyVideo,
          tvEmptyHint);
    }
    // Converts the recorded int id into its resource name; if both views are absent,
    // iv_empty_video is the one reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the global_search_activity_picture_one_detail layout. inflate builds the view tree,
 * optionally adds it to a parent, then hands it to bind. bind looks up four child views by id and
 * stores them in final fields along with the FrameLayout root. A binding is only built when all
 * four views are found; otherwise bind throws before construction. Callers then reach the views
 * through the public fields instead of repeated findViewById calls.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchActivityPictureOneDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvWatchSource;

  private GlobalSearchActivityPictureOneDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull TextView tvIndex,
      @NonNull TextView tvWatchSource) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.tvIndex = tvIndex;
    this.tvWatchSource = tvWatchSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityPictureOneDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityPictureOneDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below. So attachToParent
    // true with a null parent fails when addView is called.
    View root = inflater.inflate(R.layout.global_search_activity_picture_one_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityPictureOneDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_save;
      // The generic lookup casts to ImageView, so a view with this id but another type raises
      // ClassCastException.
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_watch_source;
      TextView tvWatchSource = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchSource == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout.
      return new GlobalSearchActivityPictureOneDetailBinding((FrameLayout) rootView, ivSave,
          ivShare, tvIndex, tvWatchSource);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // iv_save and iv_share exist but tv_index does not, the message names tv_index and
    // tv_watch_source is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds global_search_activity_research_data_picture, whose FrameLayout root holds a share icon, a
 * PhotoView, a title text and a watch-source text. inflate creates the tree, optionally attaches
 * it, and calls bind. bind resolves the four children in a fixed order and fails on the first one
 * missing. The returned binding's public final fields give callers direct access to those views.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class GlobalSearchActivityResearchDataPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchSource;

  private GlobalSearchActivityResearchDataPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShare, @NonNull PhotoView photoView, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchSource) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.photoView = photoView;
    this.tvTitle = tvTitle;
    this.tvWatchSource = tvWatchSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityResearchDataPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityResearchDataPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.global_search_activity_research_data_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityResearchDataPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run iv_share, photo_view, tv_title, tv_watch_source. This order decides which id
      // the error reports when several are missing.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // A view with this id that is not a PhotoView causes a ClassCastException rather than the
      // missing-view error.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_source;
      TextView tvWatchSource = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchSource == null) {
        break missingId;
      }

      return new GlobalSearchActivityResearchDataPictureBinding((FrameLayout) rootView, ivShare,
          photoView, tvTitle, tvWatchSource);
    }
    // For example, if only photo_view is absent, the break after its lookup leaves id set to
    // R.id.photo_view. That resource name then appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

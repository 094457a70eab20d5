/*
 * Binds the video_live_item_layout tree: a FrameLayout root wrapping one LiveCardView found under
 * live_view. inflate creates the tree and passes it to bind, which builds an instance only if that
 * view is present.
 */
package com.calnetor.iia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.video.R;
import com.calnetor.iia.video.pages.live.view.LiveCardView;

public final class VideoLiveItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for every instance, because bind throws before construction when live_view is absent.
   */
  @NonNull
  public final LiveCardView liveView;

  private VideoLiveItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LiveCardView liveView) {
    this.rootView = rootView;
    this.liveView = liveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_live_item_layout, parent, false);
    // parent has to be non-null when attachToParent is true, or addView throws
    // NullPointerException. The returned root is always the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveItemLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.live_view;
    LiveCardView liveView = ViewBindings.findChildViewById(rootView, id);
    if (liveView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast comes after the lookup, so a wrong root type is detected only once live_view has
    // been found.
    return new VideoLiveItemLayoutBinding((FrameLayout) rootView, liveView);
  }
}

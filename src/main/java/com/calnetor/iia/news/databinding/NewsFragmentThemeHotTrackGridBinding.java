/*
 * Binds a grid fragment layout that shows a recycler view and a status view under a FrameLayout
 * root. inflate builds the tree and passes it to bind. bind finds both children by id and returns
 * them in final fields, or throws a NullPointerException naming the first one not found.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.news.R;

public final class NewsFragmentThemeHotTrackGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  /**
   * Found beside the recycler view under the same FrameLayout, and which of the two is visible is
   * not set here.
   */
  @NonNull
  public final StatusView commonStatusView;

  private NewsFragmentThemeHotTrackGridBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull StatusView commonStatusView) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonStatusView = commonStatusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentThemeHotTrackGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentThemeHotTrackGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned, with layout params from parent
    // when one is given.
    View root = inflater.inflate(R.layout.news_fragment_theme_hot_track_grid, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since attachToParent being true leads straight to this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentThemeHotTrackGridBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // common_recyclerview is checked before common_status_view, so it is the id named when both
      // are absent.
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      // The FrameLayout cast follows both lookups, so a root of another type fails here with a
      // ClassCastException.
      return new NewsFragmentThemeHotTrackGridBinding((FrameLayout) rootView, commonRecyclerview,
          commonStatusView);
    }
    // id holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

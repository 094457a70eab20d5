/*
 * Binds the announce_activity_common_data_search_result layout: a LinearLayout holding a title
 * bar, a FrameLayout content area and a divider. Both inflate overloads create the tree and pass
 * it to bind. bind finds the three views in order and stores them, or throws naming the first one
 * that is absent.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.announce.R;

public final class AnnounceActivityCommonDataSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View viewDivider;

  private AnnounceActivityCommonDataSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull FrameLayout flContent,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.flContent = flContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceActivityCommonDataSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceActivityCommonDataSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. The explicit addView below does the
    // attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.announce_activity_common_data_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceActivityCommonDataSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With common_title_bar found but fl_content missing, id still equals R.id.fl_content at the
    // break, and view_divider is not looked up.
    missingId: {
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new AnnounceActivityCommonDataSearchResultBinding((LinearLayout) rootView,
          commonTitleBar, flContent, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

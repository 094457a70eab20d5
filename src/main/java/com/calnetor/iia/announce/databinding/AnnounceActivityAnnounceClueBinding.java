/*
 * Binds the views of the announce_activity_announce_clue layout: it inflates that layout or takes
 * a root that is already inflated, finds the pull-to-refresh container and the divider under it,
 * and keeps both, with the root, in final fields. Both inflate overloads end in bind. Every
 * instance therefore comes from one lookup pass, which either finds every view or throws.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;

public final class AnnounceActivityAnnounceClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshFrameLayout commonPullToRefresh;

  @NonNull
  public final View viewDivider;

  private AnnounceActivityAnnounceClueBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshFrameLayout commonPullToRefresh, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.commonPullToRefresh = commonPullToRefresh;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceActivityAnnounceClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceActivityAnnounceClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. Attaching happens next and needs a non-null parent when
    // attachToParent is true, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.announce_activity_announce_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceActivityAnnounceClueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if the pull-to-refresh view is present but view_divider is missing, the message
    // names view_divider.
    missingId: {
      id = R.id.common_pull_to_refresh;
      PullToRefreshFrameLayout commonPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (commonPullToRefresh == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view exception.
      return new AnnounceActivityAnnounceClueBinding((LinearLayout) rootView, commonPullToRefresh,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

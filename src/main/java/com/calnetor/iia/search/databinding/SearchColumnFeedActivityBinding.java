/*
 * Binds an activity layout with a search bar over two frame containers, one for history and one
 * for the list. inflate passes the root to bind, which looks up fl_history, fl_list and search_bar
 * in that order and builds the binding only if all three exist. Otherwise it throws with the first
 * missing id's name.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.search.R;

public final class SearchColumnFeedActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final DYSearchBar searchBar;

  private SearchColumnFeedActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHistory, @NonNull FrameLayout flList, @NonNull DYSearchBar searchBar) {
    this.rootView = rootView;
    this.flHistory = flHistory;
    this.flList = flList;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchColumnFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchColumnFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added below only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_column_feed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchColumnFeedActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it on the failing id. If fl_list is
    // absent, fl_history has already succeeded and the message names fl_list.
    int id;
    missingId: {
      id = R.id.fl_history;
      FrameLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      DYSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the type getRoot returns.
      return new SearchColumnFeedActivityBinding((RelativeLayout) rootView, flHistory, flList,
          searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the search_item_join_team_layout view tree so callers reach its banner view and root
 * layout through typed fields instead of repeated id lookups. Either inflate overload creates the
 * tree and hands it to bind. bind resolves the banner by id, casts the root and builds the
 * immutable holder, and it can also be called directly on a tree inflated elsewhere.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView;
import com.calnetor.iia.search.R;

public final class SearchItemJoinTeamLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleBannerView bannerView;

  /**
   * Same object as the root view: bind assigns it from the cast of rootView, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout searchBannerLayout;

  private SearchItemJoinTeamLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleBannerView bannerView, @NonNull ConstraintLayout searchBannerLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.searchBannerLayout = searchBannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemJoinTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemJoinTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent only for the root's layout parameters without
    // adding the root to it. The add happens below only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.search_item_join_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemJoinTeamLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.banner_view;
      SimpleBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      ConstraintLayout searchBannerLayout = (ConstraintLayout) rootView;

      return new SearchItemJoinTeamLayoutBinding((ConstraintLayout) rootView, bannerView,
          searchBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the home_fragment_recommend_v2 layout: a RelativeLayout root with a
 * pull-to-refresh frame, a load-more recycler view, a status view and an update-count text view
 * among its descendants. Each inflate creates the views and passes the root to bind. bind looks up
 * the four required IDs in order and either builds the binding or throws, naming the first ID it
 * did not find.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.UpdateCountTextView;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToLoadMoreRecyclerView;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.home.R;

public final class HomeFragmentRecommendV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshFrameLayout commonPullToRefresh;

  @NonNull
  public final PullToLoadMoreRecyclerView commonRecyclerview;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final UpdateCountTextView tvUpdateTips;

  /**
   * Private, so bind is the only way to get an instance, and every reference it receives has
   * already been checked against null.
   */
  private HomeFragmentRecommendV2Binding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshFrameLayout commonPullToRefresh,
      @NonNull PullToLoadMoreRecyclerView commonRecyclerview,
      @NonNull StatusView commonStatusView, @NonNull UpdateCountTextView tvUpdateTips) {
    this.rootView = rootView;
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonRecyclerview = commonRecyclerview;
    this.commonStatusView = commonStatusView;
    this.tvUpdateTips = tvUpdateTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRecommendV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentRecommendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by addView below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.home_fragment_recommend_v2, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRecommendV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing ID; common_pull_to_refresh
    // is checked first and is reported first if several are absent.
    missingId: {
      id = R.id.common_pull_to_refresh;
      PullToRefreshFrameLayout commonPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (commonPullToRefresh == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      PullToLoadMoreRecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      UpdateCountTextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to RelativeLayout here, so a different root
      // class throws ClassCastException only after the children were found.
      return new HomeFragmentRecommendV2Binding((RelativeLayout) rootView, commonPullToRefresh,
          commonRecyclerview, commonStatusView, tvUpdateTips);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

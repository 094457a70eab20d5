/*
 * Binds the views of the balance_award_winning_qa_fragment resource, whose root is a
 * CoordinatorLayout. inflate creates the tree and passes it to bind. bind looks up five required
 * children in turn: the app bar, the pull-to-refresh frame, the load-more list, the status view
 * and the update-tips text. Only when all five are found does it build the binding. Unlike the
 * ShadowLayout-rooted bindings, no public field aliases the root, which is reached only through
 * getRoot.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.UpdateCountTextView;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToLoadMoreRecyclerView;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.balance.R;
import com.google.android.material.appbar.AppBarLayout;

public final class BalanceAwardWinningQaFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PullToRefreshFrameLayout commonPullToRefresh;

  @NonNull
  public final PullToLoadMoreRecyclerView commonRecyclerview;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final UpdateCountTextView tvUpdateTips;

  /**
   * bind is the only caller, so each argument has already been found and checked. The fields are
   * final and keep these references for the binding's lifetime.
   */
  private BalanceAwardWinningQaFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PullToRefreshFrameLayout commonPullToRefresh,
      @NonNull PullToLoadMoreRecyclerView commonRecyclerview,
      @NonNull StatusView commonStatusView, @NonNull UpdateCountTextView tvUpdateTips) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonRecyclerview = commonRecyclerview;
    this.commonStatusView = commonStatusView;
    this.tvUpdateTips = tvUpdateTips;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceAwardWinningQaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceAwardWinningQaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When called with no parent, the layout_ attributes on the XML root get no parent to build
    // layout parameters from until the root is added to a container.
    View root = inflater.inflate(R.layout.balance_award_winning_qa_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceAwardWinningQaFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order written, so the exception names the first absent id. For
      // example, with both app_bar and tv_update_tips missing, it reports app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      // The root cast comes last, after all children are found. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException here rather than the missing-view
      // exception.
      return new BalanceAwardWinningQaFragmentBinding((CoordinatorLayout) rootView, appBar,
          commonPullToRefresh, commonRecyclerview, commonStatusView, tvUpdateTips);
    }
    // getResourceName turns the failing int id into its full resource name for the message. id
    // still holds the value from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

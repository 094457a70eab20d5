/*
 * Binds the latest questings fragment layout: a CoordinatorLayout root that holds an app bar, a
 * pull-to-refresh container, a load-more recycler view, a status view and an update-tips text
 * view. inflate inflates the layout and passes the root to bind. bind looks up the five children
 * one by one and builds the binding only when all are found, so the fragment can use every field
 * without null checks.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.UpdateCountTextView;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToLoadMoreRecyclerView;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.balance.R;
import com.google.android.material.appbar.AppBarLayout;

public final class BalanceLatestQuestingsFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * The fields are public and final, assigned once by the private constructor; instances come
     * only from inflate or bind.
     */
    public final AppBarLayout appBar;

    public final PullToRefreshFrameLayout commonPullToRefresh;

    public final PullToLoadMoreRecyclerView commonRecyclerview;

    public final StatusView commonStatusView;

    public final UpdateCountTextView tvUpdateTips;

    private BalanceLatestQuestingsFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBar,
            PullToRefreshFrameLayout commonPullToRefresh,
            PullToLoadMoreRecyclerView commonRecyclerview, StatusView commonStatusView,
            UpdateCountTextView tvUpdateTips) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.commonPullToRefresh = commonPullToRefresh;
        this.commonRecyclerview = commonRecyclerview;
        this.commonStatusView = commonStatusView;
        this.tvUpdateTips = tvUpdateTips;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attach, the root gets no layout params from a container and stays
     * detached; the caller must put getRoot() into a hierarchy, for example by returning it as the
     * fragment's view.
     */
    public static BalanceLatestQuestingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalanceLatestQuestingsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the view is added at most once, by addView below.
        // If attachToParent is true, parent must not be null, or that call throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.balance_latest_questings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceLatestQuestingsFragmentBinding bind(View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // The lookups follow field order and stop at the first failure: if common_recyclerview
            // and tv_update_tips are both missing, the message names common_recyclerview and the
            // last two lookups never happen.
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

            // The cast assumes the layout's root is a CoordinatorLayout and throws
            // ClassCastException for any other root, even after every child lookup has succeeded.
            return new BalanceLatestQuestingsFragmentBinding((CoordinatorLayout) rootView, appBar,
                    commonPullToRefresh, commonRecyclerview, commonStatusView, tvUpdateTips);
        }
        // id still holds the failed lookup, and getResourceName turns it into a name such as
        // package:id/common_status_view, so the exception shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a layout whose root is a PullToRefreshFrameLayout and hands out the same instance through
 * getRoot and commonPullToRefresh. bind does no id search. It rejects null and casts the given
 * view, so it works only on a view of that type.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;

public final class CommonMergeRecyclerViewRefreshBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshFrameLayout rootView;

  @NonNull
  public final PullToRefreshFrameLayout commonPullToRefresh;

  private CommonMergeRecyclerViewRefreshBinding(@NonNull PullToRefreshFrameLayout rootView,
      @NonNull PullToRefreshFrameLayout commonPullToRefresh) {
    this.rootView = rootView;
    this.commonPullToRefresh = commonPullToRefresh;
  }

  @Override
  @NonNull
  public PullToRefreshFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeRecyclerViewRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root created without any parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeRecyclerViewRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached, with parent supplying only layout parameters. addView below runs
    // for attachToParent true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.common_merge_recycler_view_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeRecyclerViewRefreshBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the commonPullToRefresh field, so both names point to one view. A root
    // of another type fails this cast with ClassCastException.
    PullToRefreshFrameLayout commonPullToRefresh = (PullToRefreshFrameLayout) rootView;

    return new CommonMergeRecyclerViewRefreshBinding((PullToRefreshFrameLayout) rootView, commonPullToRefresh);
  }
}

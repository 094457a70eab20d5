/*
 * Binds the views of activity_org_history. inflate inflates the layout, adds it to the parent if
 * asked, and hands the root to bind, which looks up each child by id. The title bar is required.
 * The refresh layout may be absent: it is @Nullable and no check follows its lookup.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.fund.R;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;

/**
 * Holds the views of activity_org_history: the title bar and the refresh layout that holds the list.
 */
public final class ActivityOrgHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @Nullable
  public final PullToRefreshFrameLayout commonPullToRefresh;

  /**
   * Private, so instances come only from bind, after the required view has been found.
   */
  private ActivityOrgHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DYTitleBar commonTitleBar,
      @Nullable PullToRefreshFrameLayout commonPullToRefresh) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.commonPullToRefresh = commonPullToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards. This way the parent still
    // supplies the layout params, while bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_org_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed required lookup break out with id still holding the missing
    // view's id, which the exception below then names.
    missingId: {
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.common_pull_to_refresh;
      PullToRefreshFrameLayout commonPullToRefresh = ViewBindings.findChildViewById(rootView, id);

      // The root is cast to ConstraintLayout, so the layout's root view must be one.
      return new ActivityOrgHistoryBinding((ConstraintLayout) rootView, commonTitleBar, commonPullToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

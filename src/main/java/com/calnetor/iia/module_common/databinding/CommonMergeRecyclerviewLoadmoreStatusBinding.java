/*
 * Binds a FrameLayout root that holds a PullToLoadMoreRecyclerView and a StatusView, each looked
 * up by id under the root. The inflate overloads create a detached root, add it to parent only on
 * request, and pass it to bind. bind fails fast by naming the first id that has no matching view.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToLoadMoreRecyclerView;
import com.calnetor.iia.module_common.view.statusview.StatusView;

public final class CommonMergeRecyclerviewLoadmoreStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullToLoadMoreRecyclerView commonRecyclerview;

  @NonNull
  public final StatusView commonStatusView;

  private CommonMergeRecyclerviewLoadmoreStatusBinding(@NonNull FrameLayout rootView,
      @NonNull PullToLoadMoreRecyclerView commonRecyclerview, @NonNull StatusView commonStatusView) {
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
  public static CommonMergeRecyclerviewLoadmoreStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stands alone without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeRecyclerviewLoadmoreStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. When attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_merge_recyclerview_loadmore_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeRecyclerviewLoadmoreStatusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so a break reports exactly the view that was
    // missing. The list view is checked before the status view.
    missingId: {
      id = R.id.common_recyclerview;
      // The lookup result is assigned as PullToLoadMoreRecyclerView. A view with this id but of
      // another class fails here with ClassCastException rather than with the missing-view
      // message.
      PullToLoadMoreRecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must also be a FrameLayout, or the cast
      // throws.
      return new CommonMergeRecyclerviewLoadmoreStatusBinding((FrameLayout) rootView,
          commonRecyclerview, commonStatusView);
    }
    // getResourceName yields package:id/name, so a missing list gives "Missing required view with
    // ID: <package>:id/common_recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout root that holds a RecyclerView and a StatusView, both found by id under that
 * root. Both inflate overloads build a detached root, optionally add it to parent, then hand it to
 * bind. bind throws naming the first id it cannot find.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.statusview.StatusView;

public final class CommonMergeRecyclerViewStatusViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final StatusView commonStatusView;

  private CommonMergeRecyclerViewStatusViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull StatusView commonStatusView) {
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
  public static CommonMergeRecyclerViewStatusViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeRecyclerViewStatusViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root detached while parent still supplies layout parameters. The root is
    // added afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_merge_recycler_view_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeRecyclerViewStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. common_recyclerview
    // is checked first, so if both views are absent only it is named.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new CommonMergeRecyclerViewStatusViewBinding((FrameLayout) rootView, commonRecyclerview,
          commonStatusView);
    }
    // For example, a missing status view gives "Missing required view with ID:
    // <package>:id/common_status_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

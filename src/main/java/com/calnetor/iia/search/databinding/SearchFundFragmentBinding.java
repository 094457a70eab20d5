/*
 * Binds a fragment layout with a FrameLayout root that serves as the container, holding a result
 * RecyclerView and a status view. bind requires rv_result and status_view and throws naming
 * whichever is missing first.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.search.R;

public final class SearchFundFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final StatusView statusView;

  private SearchFundFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView rvResult,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rvResult = rvResult;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.search_fund_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFundFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as flContainer instead of being looked up, because the lookup helper
      // searches only the root's descendants, so flContainer and getRoot() are the same object.
      // The cast comes before any id is set, so a non-FrameLayout root fails with
      // ClassCastException, not the missing-view error.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // If rv_result was found but status_view is absent, id holds R.id.status_view for the
      // message.
      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new SearchFundFragmentBinding((FrameLayout) rootView, flContainer, rvResult,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

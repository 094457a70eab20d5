/*
 * Inflates the dy_fund_activity_top_org_search layout, or binds an already inflated root, and
 * keeps typed references to its search bar, container and list. Both inflate overloads hand the
 * root to bind. bind checks the three ids in order and throws with the first missing id's name
 * instead of returning a holder with a null field.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.fund.R;

/**
 * Holds the views of dy_fund_activity_top_org_search: the search bar, the history container and the result list.
 */
public final class DyFundActivityTopOrgSearchBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep a LinearLayout as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYSearchBar searchBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvContent;

  private DyFundActivityTopOrgSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DYSearchBar searchBar,
      @NonNull FrameLayout flContainer,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.flContainer = flContainer;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundActivityTopOrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundActivityTopOrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is added to parent by hand, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dy_fund_activity_top_org_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundActivityTopOrgSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id the exception names when more than one view is
      // absent.
      id = R.id.search_bar;
      DYSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups returned non-null views.
      return new DyFundActivityTopOrgSearchBinding((LinearLayout) rootView, searchBar, flContainer, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

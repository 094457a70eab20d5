/*
 * Binds the announce_stock_search_activity layout: a LinearLayout root with a RelativeLayout
 * header, a DYSearchBar and a TextView. bind looks up rl_header_layout, search_bar and
 * tv_clear_history in that order and throws a NullPointerException naming the first absent id.
 * Otherwise it builds the binding. Both inflate methods end in bind.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.announce.R;

public final class AnnounceStockSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHeaderLayout;

  /**
   * Typed DYSearchBar, so the view under search_bar must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DYSearchBar searchBar;

  @NonNull
  public final TextView tvClearHistory;

  private AnnounceStockSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHeaderLayout, @NonNull DYSearchBar searchBar,
      @NonNull TextView tvClearHistory) {
    this.rootView = rootView;
    this.rlHeaderLayout = rlHeaderLayout;
    this.searchBar = searchBar;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceStockSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceStockSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root for bind's cast. The parent, if any,
    // only shapes the root's layout params until addView below attaches the view.
    View root = inflater.inflate(R.layout.announce_stock_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceStockSearchActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // If search_bar and tv_clear_history are both missing, only search_bar is reported, since it
    // is checked second.
    missingId: {
      id = R.id.rl_header_layout;
      RelativeLayout rlHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      DYSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      // All three lookups have succeeded when this runs; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new AnnounceStockSearchActivityBinding((LinearLayout) rootView, rlHeaderLayout,
          searchBar, tvClearHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

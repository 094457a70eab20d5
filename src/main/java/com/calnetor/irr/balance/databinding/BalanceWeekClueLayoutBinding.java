/*
 * Gives typed access to the balance_week_clue_layout tree: a ConstraintLayout root with a
 * RecyclerView and three AppCompatTextView children. inflate creates the tree and passes its root
 * to bind. bind resolves these four children by id and builds the holder only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceWeekClueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCheckAllFeedList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvStockFeedContainerTitle;

  private BalanceWeekClueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCheckAllFeedList, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvStockFeedContainerTitle) {
    this.rootView = rootView;
    this.btnCheckAllFeedList = btnCheckAllFeedList;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvStockFeedContainerTitle = tvStockFeedContainerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceWeekClueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceWeekClueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the value returned to bind. A true
    // attachToParent adds root to parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.balance_week_clue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceWeekClueLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break exits with the failed id. For example, if
    // recyclerView is missing, id equals R.id.recyclerView and the message ends with that id's
    // resource name; tv_empty and the later ids are never checked.
    missingId: {
      id = R.id.btn_check_all_feed_list;
      AppCompatTextView btnCheckAllFeedList = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAllFeedList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_stock_feed_container_title;
      AppCompatTextView tvStockFeedContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockFeedContainerTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even though all four children were found.
      return new BalanceWeekClueLayoutBinding((ConstraintLayout) rootView, btnCheckAllFeedList,
          recyclerView, tvEmpty, tvStockFeedContainerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

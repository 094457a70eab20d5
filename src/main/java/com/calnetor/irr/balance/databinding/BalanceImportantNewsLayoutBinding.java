/*
 * Binds the news list layout, whose root is a ConstraintLayout, to a RecyclerView and two text
 * views. The inflate overloads pass the inflated root to bind. bind checks each id in order and
 * throws on the first one it cannot find, so a returned instance always has all three views set.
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

public final class BalanceImportantNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvStockFeedContainerTitle;

  private BalanceImportantNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvStockFeedContainerTitle) {
    this.rootView = rootView;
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
  public static BalanceImportantNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceImportantNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached only by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.balance_important_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceImportantNewsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported: if recyclerView and tv_empty were
      // both missing, only R.id.recyclerView would appear in the message.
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

      // This is reached only after all three lookups returned views. The cast assumes bind was
      // given a ConstraintLayout root.
      return new BalanceImportantNewsLayoutBinding((ConstraintLayout) rootView, recyclerView,
          tvEmpty, tvStockFeedContainerTitle);
    }
    // Resolves the last id assigned before the break into its resource name, which the exception
    // message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

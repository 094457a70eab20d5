/*
 * Gives typed access to the views of global_search_aviation_simple_item: its LinearLayout root, a
 * bottom line and four TextViews. inflate builds the view hierarchy and hands the root to bind.
 * bind finds every child by id and returns only when all are present; otherwise it throws, so no
 * field of a returned binding is null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchAviationSimpleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Same object as rootView: bind stores the root, cast to LinearLayout, in both fields, so this
   * is not a separate child view.
   */
  @NonNull
  public final LinearLayout llBulkCommodityProductItem;

  @NonNull
  public final TextView tvItem0;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  private GlobalSearchAviationSimpleItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout llBulkCommodityProductItem,
      @NonNull TextView tvItem0, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItem3) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.llBulkCommodityProductItem = llBulkCommodityProductItem;
    this.tvItem0 = tvItem0;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchAviationSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the root sits in no container until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchAviationSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true value
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.global_search_aviation_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchAviationSimpleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each records its id first; the first null breaks out with
    // id still holding that lookup's value.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top view is not a
      // LinearLayout, and this happens before any later child lookup.
      LinearLayout llBulkCommodityProductItem = (LinearLayout) rootView;

      id = R.id.tv_item_0;
      TextView tvItem0 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem0 == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      return new GlobalSearchAviationSimpleItemBinding((LinearLayout) rootView, bottomLine,
          llBulkCommodityProductItem, tvItem0, tvItem1, tvItem2, tvItem3);
    }
    // getResourceName resolves the id that was being looked up when the block was left, giving a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

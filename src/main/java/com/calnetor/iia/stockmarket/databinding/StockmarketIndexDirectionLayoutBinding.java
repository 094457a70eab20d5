/*
 * Wraps the inflated stockmarket_index_direction_layout: a ConstraintLayout root that holds a
 * title, a subtitle, two labels and a RecyclerView. Both inflate overloads end in bind. bind
 * checks each child by id and either returns the filled binding or throws a NullPointerException
 * that names the first absent id.
 */
package com.calnetor.iia.stockmarket.databinding;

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

import com.calnetor.iia.stockmarket.R;

public final class StockmarketIndexDirectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the one cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * bind only confirms that the list view exists and has the right type; it sets up neither an
   * adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvLabel01;

  @NonNull
  public final AppCompatTextView tvLabel02;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private StockmarketIndexDirectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvLabel01, @NonNull AppCompatTextView tvLabel02,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.recyclerView = recyclerView;
    this.tvLabel01 = tvLabel01;
    this.tvLabel02 = tvLabel02;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketIndexDirectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps unresolved XML layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketIndexDirectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out here so that inflate returns the layout root; with true it would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.stockmarket_index_direction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketIndexDirectionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root of any class other than ConstraintLayout throws ClassCastException here, before the
      // children are checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // R.id values are shared by every layout in the module, but the search stays inside
      // rootView, so a recyclerView id in another layout cannot be picked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_label_02;
      AppCompatTextView tvLabel02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel02 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new StockmarketIndexDirectionLayoutBinding((ConstraintLayout) rootView, clContent,
          recyclerView, tvLabel01, tvLabel02, tvSubtitle, tvTitle);
    }
    // id is the failed lookup, because each assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

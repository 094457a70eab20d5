/*
 * Binds the global_search_item_midia_product layout and exposes its LinearLayout root plus three
 * text views for product name, release date and ticket. Callers use one of the inflate overloads,
 * which delegate to bind, or call bind on an already inflated root. bind casts the root, then
 * looks up the three TextViews in order and throws a NullPointerException naming the first id it
 * cannot find. A fully built binding always has every field non-null.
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

public final class GlobalSearchItemMidiaProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: this is the root itself cast to LinearLayout, the same instance returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout llProductionContainer;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvTicket;

  private GlobalSearchItemMidiaProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProductionContainer, @NonNull TextView tvProductName,
      @NonNull TextView tvReleaseDate, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.llProductionContainer = llProductionContainer;
    this.tvProductName = tvProductName;
    this.tvReleaseDate = tvReleaseDate;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMidiaProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMidiaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can compute layout params; attaching happens
    // separately so the root is added only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.global_search_item_midia_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMidiaProductBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The root is cast first, so a root of any other view type fails with a ClassCastException
      // before any child is searched for.
      LinearLayout llProductionContainer = (LinearLayout) rootView;

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      return new GlobalSearchItemMidiaProductBinding((LinearLayout) rootView, llProductionContainer,
          tvProductName, tvReleaseDate, tvTicket);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

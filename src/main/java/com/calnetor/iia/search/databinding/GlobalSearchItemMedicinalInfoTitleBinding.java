/*
 * Binds the global_search_item_medicinal_info_title layout, exposing its root, date text and
 * divider as final fields. The inflate overloads inflate the layout and pass the new root to bind.
 * bind resolves each required child in a fixed order and fails fast on the first one missing. The
 * resulting object only holds references, so it adds no state beyond the view tree it was bound
 * to.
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

public final class GlobalSearchItemMedicinalInfoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root LinearLayout rather than naming a child, so changes made through this field
   * also affect what getRoot returns.
   */
  @NonNull
  public final LinearLayout llMainCarHeader;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewDivider;

  private GlobalSearchItemMedicinalInfoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainCarHeader, @NonNull TextView tvDate,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llMainCarHeader = llMainCarHeader;
    this.tvDate = tvDate;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMedicinalInfoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMedicinalInfoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params on the root;
    // the addView call then attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_item_medicinal_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMedicinalInfoTitleBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Lookups run tv_date first, then view_divider. If both are absent the exception names
    // tv_date; if only view_divider is absent it names view_divider.
    missingId: {
      LinearLayout llMainCarHeader = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new GlobalSearchItemMedicinalInfoTitleBinding((LinearLayout) rootView, llMainCarHeader,
          tvDate, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

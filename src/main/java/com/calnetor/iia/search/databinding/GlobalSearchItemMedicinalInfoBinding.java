/*
 * Binds the global_search_item_medicinal_info layout so callers reach its root and bottom line
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind checks that the one required child exists and throws a
 * NullPointerException naming it if not. bind can also be called directly on a tree inflated
 * elsewhere, as long as its root is a LinearLayout.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemMedicinalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root to LinearLayout and stores it in both fields, so
   * this is not a separate child view.
   */
  @NonNull
  public final LinearLayout llMainCarHeader;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemMedicinalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainCarHeader, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.llMainCarHeader = llMainCarHeader;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMedicinalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMedicinalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false defers
    // attaching to the explicit addView below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.global_search_item_medicinal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMedicinalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      LinearLayout llMainCarHeader = (LinearLayout) rootView;

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new GlobalSearchItemMedicinalInfoBinding((LinearLayout) rootView, llMainCarHeader,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

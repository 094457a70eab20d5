/*
 * Binds the search_item_theme_layout row, a ConstraintLayout root with a divider view and a
 * keyword text view. bind resolves dividerView before tvKeyword, so when both are missing the
 * error names dividerView. The holder is built only once both are found.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class SearchItemThemeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods. The only guarantee is that a
   * view with the dividerView id exists.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView tvKeyword;

  private SearchItemThemeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull AppCompatTextView tvKeyword) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root comes back without a parent, and whoever holds the
    // binding must add it somewhere.
    View root = inflater.inflate(R.layout.search_item_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemThemeLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      AppCompatTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure is the cast of the root to
      // ConstraintLayout.
      return new SearchItemThemeLayoutBinding((ConstraintLayout) rootView, dividerView, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the global_search_west_medical_product_header layout and exposes an ImageView
 * and a plain View under a LinearLayout root. Both inflate overloads end in bind, which finds the
 * two IDs in order and returns an instance or throws naming the first missing one.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchWestMedicalProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as plain View, so any view type carrying view_line_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewLineBottom;

  private GlobalSearchWestMedicalProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchWestMedicalProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchWestMedicalProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.global_search_west_medical_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchWestMedicalProductHeaderBinding bind(@NonNull View rootView) {
    int id;
    // iv_arrow is checked before view_line_bottom, so if both are missing the error names
    // iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new GlobalSearchWestMedicalProductHeaderBinding((LinearLayout) rootView, ivArrow,
          viewLineBottom);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

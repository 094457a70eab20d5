/*
 * Binds the global_search_item_main_car_model_header layout, which has no required children. The
 * only field, llMainCarHeader, is the LinearLayout root itself. inflate creates the tree and
 * passes it to bind, which needs only a non-null root of the right type.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemMainCarModelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout instance as rootView.
   */
  @NonNull
  public final LinearLayout llMainCarHeader;

  private GlobalSearchItemMainCarModelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainCarHeader) {
    this.rootView = rootView;
    this.llMainCarHeader = llMainCarHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMainCarModelHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMainCarModelHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but does not attach, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.global_search_item_main_car_model_header, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMainCarModelHeaderBinding bind(@NonNull View rootView) {
    // No child lookup happens that would otherwise fail on a null root, so null is rejected
    // explicitly with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llMainCarHeader = (LinearLayout) rootView;

    return new GlobalSearchItemMainCarModelHeaderBinding((LinearLayout) rootView, llMainCarHeader);
  }
}

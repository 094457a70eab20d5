/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, only the root via
 * getRoot. Both inflate overloads end in bind, which checks no IDs.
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

public final class GlobalSearchActivityMainCarModelMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchActivityMainCarModelMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityMainCarModelMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityMainCarModelMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root rather than parent; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.global_search_activity_main_car_model_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityMainCarModelMoreBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only thing stopping a null root from
    // producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GlobalSearchActivityMainCarModelMoreBinding((LinearLayout) rootView);
  }
}

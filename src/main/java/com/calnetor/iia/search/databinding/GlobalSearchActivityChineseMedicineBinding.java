/*
 * Wraps a layout whose only exposed view is its root LinearLayout. inflate creates the view tree
 * and passes it to bind, which checks for null and casts the root without looking up any child
 * ids.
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

public final class GlobalSearchActivityChineseMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchActivityChineseMedicineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityChineseMedicineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityChineseMedicineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.global_search_activity_chinese_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityChineseMedicineBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null root fails with the message "rootView"
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new GlobalSearchActivityChineseMedicineBinding((LinearLayout) rootView);
  }
}

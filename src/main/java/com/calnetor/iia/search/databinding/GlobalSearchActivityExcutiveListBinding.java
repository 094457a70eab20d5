/*
 * Exposes a single field, the root LinearLayout of its layout. inflate builds the tree and calls
 * bind, which throws on a null root and otherwise casts it, performing no child lookups.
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

public final class GlobalSearchActivityExcutiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchActivityExcutiveListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityExcutiveListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityExcutiveListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.global_search_activity_excutive_list, parent, false);
    // Passing true together with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityExcutiveListBinding bind(@NonNull View rootView) {
    // Guards the cast below, reporting "rootView" when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new GlobalSearchActivityExcutiveListBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the LinearLayout root of global_search_fragment_type_sales; the binding looks up no child
 * views. inflate loads the layout and passes it to bind, which only checks and casts the root.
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

public final class GlobalSearchFragmentTypeSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchFragmentTypeSalesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchFragmentTypeSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchFragmentTypeSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.global_search_fragment_type_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchFragmentTypeSalesBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only input check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new GlobalSearchFragmentTypeSalesBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the LinearLayout root of global_search_fragment_works_detail; the binding exposes no child
 * view fields. Both inflate overloads lead to bind, which rejects a null root and casts it.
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

public final class GlobalSearchFragmentWorksDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchFragmentWorksDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchFragmentWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchFragmentWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.global_search_fragment_works_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchFragmentWorksDetailBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
    return new GlobalSearchFragmentWorksDetailBinding((LinearLayout) rootView);
  }
}

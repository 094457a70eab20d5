/*
 * Wraps the root LinearLayout of the global_search_activity_personinfo_detail layout so callers
 * can inflate or bind it and reach the root through getRoot. No child views are bound, so bind
 * only checks the root for null and casts it.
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

public final class GlobalSearchActivityPersoninfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchActivityPersoninfoDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static GlobalSearchActivityPersoninfoDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityPersoninfoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is a separate
    // addView step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_activity_personinfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityPersoninfoDetailBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with an explicit
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new GlobalSearchActivityPersoninfoDetailBinding((LinearLayout) rootView);
  }
}

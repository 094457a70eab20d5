/*
 * Exposes only the root LinearLayout of its layout. inflate creates the tree and forwards it to
 * bind, which rejects a null root and casts it, with no child lookups.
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

public final class GlobalSearchActivityCommodityMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchActivityCommodityMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityCommodityMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityCommodityMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a supplied parent only produces layout params for the root.
    View root = inflater.inflate(R.layout.global_search_activity_commodity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityCommodityMoreBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" on null, even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw a ClassCastException.
    return new GlobalSearchActivityCommodityMoreBinding((LinearLayout) rootView);
  }
}

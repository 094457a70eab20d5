/*
 * Binds a title item made only of a LinearLayout root, which is also exposed as llMainCarHeader.
 * inflate always passes the root to bind. Because no child is looked up, bind only null-checks the
 * root and casts it.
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

public final class GlobalSearchItemUpperMedicineTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainCarHeader;

  private GlobalSearchItemUpperMedicineTitleBinding(@NonNull LinearLayout rootView,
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
  public static GlobalSearchItemUpperMedicineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemUpperMedicineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the title root is returned rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.global_search_item_upper_medicine_title, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemUpperMedicineTitleBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, so the only checks are this explicit null test and
    // the cast below, which throws ClassCastException for a non-LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same root object.
    LinearLayout llMainCarHeader = (LinearLayout) rootView;

    return new GlobalSearchItemUpperMedicineTitleBinding((LinearLayout) rootView, llMainCarHeader);
  }
}

/*
 * Binds a header layout that exposes only its LinearLayout root. inflate always passes the
 * inflated view to bind. bind checks it for null and casts it, with no child lookups.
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

public final class GlobalSearchMainOperHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchMainOperHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchMainOperHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchMainOperHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the header root is returned, with layout params taken from the parent.
    View root = inflater.inflate(R.layout.global_search_main_oper_head, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchMainOperHeadBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check and the cast below are the only
    // validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GlobalSearchMainOperHeadBinding((LinearLayout) rootView);
  }
}

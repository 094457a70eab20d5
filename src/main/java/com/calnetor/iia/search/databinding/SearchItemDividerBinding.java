/*
 * Wraps the root of search_item_divider, a layout with no id-referenced children, so the binding
 * carries only the inflated view and accepts a root of any View type.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class SearchItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SearchItemDividerBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds afterwards, so root is the divider itself; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemDividerBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup or cast touches rootView; without it a null would be
    // stored and surface only where getRoot's result is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchItemDividerBinding(rootView);
  }
}

/*
 * Wraps the root of search_item_divider_layout as a plain View; there are no child fields, so
 * binding succeeds for any non-null root whatever its type.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class SearchItemDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SearchItemDividerLayoutBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root; the later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemDividerLayoutBinding bind(@NonNull View rootView) {
    // The only validation bind does: a null root fails at once, with the parameter name as the
    // message, instead of yielding a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchItemDividerLayoutBinding(rootView);
  }
}

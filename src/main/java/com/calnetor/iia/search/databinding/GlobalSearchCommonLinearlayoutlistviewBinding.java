/*
 * Wraps global_search_common_linearlayoutlistview, whose root is a LinearLayoutListView with no
 * bound children. bind only checks and casts the root, so it never fails over a missing child id.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

public final class GlobalSearchCommonLinearlayoutlistviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutListView rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayoutListView llContainer;

  private GlobalSearchCommonLinearlayoutlistviewBinding(@NonNull LinearLayoutListView rootView,
      @NonNull LinearLayoutListView llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayoutListView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchCommonLinearlayoutlistviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchCommonLinearlayoutlistviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_common_linearlayoutlistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchCommonLinearlayoutlistviewBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView. The @NonNull annotation on
    // the parameter does not itself stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw a ClassCastException.
    LinearLayoutListView llContainer = (LinearLayoutListView) rootView;

    return new GlobalSearchCommonLinearlayoutlistviewBinding((LinearLayoutListView) rootView,
        llContainer);
  }
}

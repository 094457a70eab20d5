/*
 * Binds search_item_history_content_layout, whose root is an AutoLineFeedLayout from the shared
 * common_view widgets. bind only null-checks and casts the root and performs no child lookups, so
 * the only ways it can fail are a null root (NullPointerException) or a root of another type
 * (ClassCastException).
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.common_view.widget.AutoLineFeedLayout;
import com.calnetor.iia.search.R;

/**
 * The layout's root is the AutoLineFeedLayout itself, so rootView and searchAfl are the same object.
 */
public final class SearchItemHistoryContentLayoutBinding implements ViewBinding {
  @NonNull
  private final AutoLineFeedLayout rootView;

  @NonNull
  public final AutoLineFeedLayout searchAfl;

  private SearchItemHistoryContentLayoutBinding(@NonNull final AutoLineFeedLayout rootView,
      @NonNull final AutoLineFeedLayout searchAfl) {
    this.rootView = rootView;
    this.searchAfl = searchAfl;
  }

  @Override
  @NonNull
  public AutoLineFeedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true; the inflated root is
   * attached only after inflation.
   */
  @NonNull
  public static SearchItemHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_history_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHistoryContentLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java, so the cast below would let a null
    // root through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AutoLineFeedLayout searchAfl = (AutoLineFeedLayout) rootView;

    return new SearchItemHistoryContentLayoutBinding((AutoLineFeedLayout) rootView, searchAfl);
  }
}

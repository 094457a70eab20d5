/*
 * Binds the single required child of the global_search_item_aviation_simple_header layout, a
 * ListenerHorizontalScrollView with id hsv_scrollView, under a LinearLayout root. Because there is
 * only one lookup, bind checks it directly and throws at once if it is absent, with no labelled
 * block.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.search.R;

public final class GlobalSearchItemAviationSimpleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListenerHorizontalScrollView hsvScrollView;

  private GlobalSearchItemAviationSimpleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ListenerHorizontalScrollView hsvScrollView) {
    this.rootView = rootView;
    this.hsvScrollView = hsvScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemAviationSimpleHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemAviationSimpleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches afterwards, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.global_search_item_aviation_simple_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemAviationSimpleHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.hsv_scrollView;
    ListenerHorizontalScrollView hsvScrollView = ViewBindings.findChildViewById(rootView, id);
    // A null result means the layout lacks hsv_scrollView; the exception message carries that id's
    // full resource name.
    if (hsvScrollView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new GlobalSearchItemAviationSimpleHeaderBinding((LinearLayout) rootView, hsvScrollView);
  }
}

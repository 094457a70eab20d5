/*
 * Wraps one search-result row whose root is a LinearLayout holding a single horizontal scroll view
 * found by its id. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an existing view to bind directly. bind looks the child up and fails
 * at once if it is absent, so a constructed binding always has both fields set.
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

public final class GlobalSearchItemChineseMedicalBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListenerHorizontalScrollView hsvScrollView;

  private GlobalSearchItemChineseMedicalBidBinding(@NonNull LinearLayout rootView,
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
  public static GlobalSearchItemChineseMedicalBidBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicalBidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching, so attaching happens only once, below. attachToParent may be true only when
    // parent is non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.global_search_item_chinese_medical_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicalBidBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.hsv_scrollView;
      ListenerHorizontalScrollView hsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvScrollView == null) {
        break missingId;
      }

      return new GlobalSearchItemChineseMedicalBidBinding((LinearLayout) rootView, hsvScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

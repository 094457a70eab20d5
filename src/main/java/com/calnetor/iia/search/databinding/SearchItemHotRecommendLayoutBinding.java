/*
 * Binds search_item_hot_recommend_layout, whose root is itself an AppCompatTextView. The binding
 * exposes that one text view both as the root and as tvHistoryLabel, so bind performs no child
 * lookups and has no missing-view path.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class SearchItemHotRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same instance as rootView, so text set through either reference shows in the same view.
   */
  @NonNull
  public final AppCompatTextView tvHistoryLabel;

  private SearchItemHotRecommendLayoutBinding(@NonNull final AppCompatTextView rootView,
      @NonNull final AppCompatTextView tvHistoryLabel) {
    this.rootView = rootView;
    this.tvHistoryLabel = tvHistoryLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static SearchItemHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_hot_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHotRecommendLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below accepts null; without this check a null root would
    // become a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView tvHistoryLabel = (AppCompatTextView) rootView;

    return new SearchItemHotRecommendLayoutBinding((AppCompatTextView) rootView, tvHistoryLabel);
  }
}

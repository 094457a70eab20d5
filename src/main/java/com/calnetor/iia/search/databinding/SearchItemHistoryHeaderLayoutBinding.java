/*
 * Binds search_item_history_header_layout: a ConstraintLayout root holding an image view
 * ivClearHistory and a text view tvHistoryLabel. Both inflate overloads lead to bind. bind looks
 * up the two children by id, and on the first absent one throws a NullPointerException carrying
 * that id's resource name. Instances hold only final references set once in the private
 * constructor.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class SearchItemHistoryHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClearHistory;

  @NonNull
  public final AppCompatTextView tvHistoryLabel;

  private SearchItemHistoryHeaderLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ivClearHistory,
      @NonNull final AppCompatTextView tvHistoryLabel) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
    this.tvHistoryLabel = tvHistoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHistoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true; inflation passes false,
   * so root is the header view itself.
   */
  @NonNull
  public static SearchItemHistoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_history_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHistoryHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order matters only for the error: if both views are absent, the message names
    // ivClearHistory because it is checked first.
    missingId: {
      id = R.id.ivClearHistory;
      AppCompatImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryLabel;
      AppCompatTextView tvHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLabel == null) {
        break missingId;
      }

      // Cast only after both children are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing view.
      return new SearchItemHistoryHeaderLayoutBinding((ConstraintLayout) rootView, ivClearHistory,
          tvHistoryLabel);
    }
    // getResourceName throws Resources.NotFoundException instead if the recorded id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

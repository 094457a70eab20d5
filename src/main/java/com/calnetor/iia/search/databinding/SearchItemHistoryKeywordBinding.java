/*
 * Binds search_item_history_keyword, a FrameLayout root wrapping a single text view,
 * searchTvHistoryKeyword. Both inflate overloads lead to bind. bind looks that child up by id and,
 * if it is absent, throws a NullPointerException naming the id's resource; otherwise it casts the
 * root and builds the binding.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class SearchItemHistoryKeywordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView searchTvHistoryKeyword;

  private SearchItemHistoryKeywordBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView searchTvHistoryKeyword) {
    this.rootView = rootView;
    this.searchTvHistoryKeyword = searchTvHistoryKeyword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it directly.
   */
  @NonNull
  public static SearchItemHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_history_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHistoryKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // Even with one lookup, the labelled block keeps the shared throw path: the break leaves id
    // set to search_tv_history_keyword for the message.
    missingId: {
      id = R.id.search_tv_history_keyword;
      AppCompatTextView searchTvHistoryKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchTvHistoryKeyword == null) {
        break missingId;
      }

      // The root cast happens only here, so a non-FrameLayout root that has the child fails with
      // ClassCastException.
      return new SearchItemHistoryKeywordBinding((FrameLayout) rootView, searchTvHistoryKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

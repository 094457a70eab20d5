/*
 * Binds the search-history block: a LinearLayout root, also exposed as llHistroyContainer, a title
 * container and a clear-history text view. inflate always ends in bind. bind first finds
 * ll_historyTitle, then reuses the root for the container, then finds tv_clear_history. Whichever
 * lookup fails first decides the id named in the exception.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchMainHistroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llHistoryTitle;

  @NonNull
  public final LinearLayout llHistroyContainer;

  @NonNull
  public final TextView tvClearHistory;

  private GlobalSearchMainHistroyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llHistoryTitle, @NonNull LinearLayout llHistroyContainer,
      @NonNull TextView tvClearHistory) {
    this.rootView = rootView;
    this.llHistoryTitle = llHistoryTitle;
    this.llHistroyContainer = llHistroyContainer;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchMainHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchMainHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, so the returned view is the history root.
    View root = inflater.inflate(R.layout.global_search_main_histroy, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchMainHistroyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_historyTitle;
      // The title container must be a descendant of the root; a null result breaks out with id
      // still set to ll_historyTitle.
      RelativeLayout llHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTitle == null) {
        break missingId;
      }

      // The root carries the container's id, and findChildViewById does not match the root, so the
      // container comes from a cast and is the same object as rootView.
      LinearLayout llHistroyContainer = (LinearLayout) rootView;

      id = R.id.tv_clear_history;
      // A null result here breaks out with id set to tv_clear_history, because the cast above did
      // not change id.
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      return new GlobalSearchMainHistroyBinding((LinearLayout) rootView, llHistoryTitle,
          llHistroyContainer, tvClearHistory);
    }
    // Turns the id of the first missing child into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

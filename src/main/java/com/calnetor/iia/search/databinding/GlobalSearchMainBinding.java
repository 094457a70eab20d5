/*
 * Binds the main search screen layout: a LinearLayout root that must contain a DYSearchBar with id
 * search_bar. inflate always delegates to bind. bind looks up the search bar among the root's
 * descendants and throws with its resource name if it is not found.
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

import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.search.R;

public final class GlobalSearchMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYSearchBar searchBar;

  private GlobalSearchMainBinding(@NonNull LinearLayout rootView,
      @NonNull DYSearchBar searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the screen's root view is returned; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.global_search_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_bar;
      // The result is assigned to DYSearchBar without an explicit cast, so the view at search_bar
      // must be of that type.
      DYSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast requires the screen's root to be a LinearLayout.
      return new GlobalSearchMainBinding((LinearLayout) rootView, searchBar);
    }
    // Only a failed search-bar lookup leads here; its full resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the global_search_menu_search_searchcache_item layout, whose root is a
 * RelativeLayout holding an ImageView and a TextView. Inflation goes through the three-argument
 * inflate. It inflates without attaching, optionally adds the root to the parent, and then calls
 * bind. bind looks up both children and constructs the binding only when both exist.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchMenuSearchSearchcacheItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both public view fields are final and set once in the private constructor, so the references
   * stay fixed for the binding's lifetime.
   */
  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final TextView searchHistorydata;

  private GlobalSearchMenuSearchSearchcacheItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchDelete, @NonNull TextView searchHistorydata) {
    this.rootView = rootView;
    this.searchDelete = searchDelete;
    this.searchHistorydata = searchHistorydata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchMenuSearchSearchcacheItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchMenuSearchSearchcacheItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below. A null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.global_search_menu_search_searchcache_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchMenuSearchSearchcacheItemBinding bind(@NonNull View rootView) {
    int id;
    // search_delete is looked up first, so when both views are absent the exception names
    // search_delete, not search_historydata.
    missingId: {
      id = R.id.search_delete;
      ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.search_historydata;
      TextView searchHistorydata = ViewBindings.findChildViewById(rootView, id);
      if (searchHistorydata == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new GlobalSearchMenuSearchSearchcacheItemBinding((RelativeLayout) rootView,
          searchDelete, searchHistorydata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds global_search_activity_tab_viewpage, a LinearLayout whose only required child is a
 * DYTabLayout. inflate creates the tree and hands it to bind. bind finds the tab layout by id and
 * throws if it is absent, so a returned binding always holds it.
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

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.search.R;

public final class GlobalSearchActivityTabViewpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  private GlobalSearchActivityTabViewpageBinding(@NonNull LinearLayout rootView,
      @NonNull DYTabLayout modulecommonTablayout) {
    this.rootView = rootView;
    this.modulecommonTablayout = modulecommonTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityTabViewpageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityTabViewpageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent shape the root's layout params. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_activity_tab_viewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityTabViewpageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.modulecommon_tablayout;
      // The assignment casts the found view to DYTabLayout. A different view type under this id
      // throws ClassCastException.
      DYTabLayout modulecommonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTablayout == null) {
        break missingId;
      }

      return new GlobalSearchActivityTabViewpageBinding((LinearLayout) rootView,
          modulecommonTablayout);
    }
    // There is only one lookup, so the message always names modulecommon_tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the global_search_mainoper_cell_item layout: a LinearLayout
 * root holding four TextViews, held in the fields below. Callers either inflate the layout, which
 * then calls bind, or pass an existing view to bind directly. Both paths end in the private
 * constructor, so every instance has all four views present and non-null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchMainoperCellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostProportion;

  @NonNull
  public final TextView tvIncoming;

  @NonNull
  public final TextView tvProportion;

  private GlobalSearchMainoperCellItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCost, @NonNull TextView tvCostProportion, @NonNull TextView tvIncoming,
      @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvCostProportion = tvCostProportion;
    this.tvIncoming = tvIncoming;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchMainoperCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the caller
    // must add the returned root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchMainoperCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the next step, because passing true here would make inflate return the parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.global_search_mainoper_cell_item, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so
    // callers that want attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchMainoperCellItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id set to the first view
    // not found. For example, if tv_cost is found but tv_cost_proportion is not, id holds
    // R.id.tv_cost_proportion and the exception names it.
    missingId: {
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_proportion;
      TextView tvCostProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvCostProportion == null) {
        break missingId;
      }

      id = R.id.tv_incoming;
      TextView tvIncoming = ViewBindings.findChildViewById(rootView, id);
      if (tvIncoming == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new GlobalSearchMainoperCellItemBinding((LinearLayout) rootView, tvCost,
          tvCostProportion, tvIncoming, tvProportion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

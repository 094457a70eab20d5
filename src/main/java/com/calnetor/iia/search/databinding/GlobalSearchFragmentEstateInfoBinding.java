/*
 * Binds the global_search_fragment_estate_info layout, whose root is a ScrollView, to six
 * TextViews and one ExpandableTextView. inflate loads the layout, optionally attaches it, and
 * passes the root to bind. bind looks up the seven required children in a fixed order and creates
 * the binding only if none is missing. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id. Callers then read the public fields and use getRoot as the
 * content view.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;

public final class GlobalSearchFragmentEstateInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvBuildingArea;

  @NonNull
  public final TextView tvFloorArea;

  @NonNull
  public final TextView tvGreeningRate;

  @NonNull
  public final TextView tvOwnershipPeriod;

  @NonNull
  public final ExpandableTextView tvPeripheralMatching;

  @NonNull
  public final TextView tvPlotRatio;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private GlobalSearchFragmentEstateInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvBuildingArea, @NonNull TextView tvFloorArea,
      @NonNull TextView tvGreeningRate, @NonNull TextView tvOwnershipPeriod,
      @NonNull ExpandableTextView tvPeripheralMatching, @NonNull TextView tvPlotRatio,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.tvBuildingArea = tvBuildingArea;
    this.tvFloorArea = tvFloorArea;
    this.tvGreeningRate = tvGreeningRate;
    this.tvOwnershipPeriod = tvOwnershipPeriod;
    this.tvPeripheralMatching = tvPeripheralMatching;
    this.tvPlotRatio = tvPlotRatio;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchFragmentEstateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchFragmentEstateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the ScrollView root, not parent.
    // Parent, if any, only contributes layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.global_search_fragment_estate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchFragmentEstateInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each missing view breaks to the throw with id holding its id, so no later lookup runs.
    // Example: if tv_greeningRate is absent, tv_buildingArea and tv_floorArea are found, the break
    // leaves id as R.id.tv_greeningRate, and the message names that id.
    missingId: {
      id = R.id.tv_buildingArea;
      TextView tvBuildingArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingArea == null) {
        break missingId;
      }

      id = R.id.tv_floorArea;
      TextView tvFloorArea = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorArea == null) {
        break missingId;
      }

      id = R.id.tv_greeningRate;
      TextView tvGreeningRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeningRate == null) {
        break missingId;
      }

      id = R.id.tv_ownershipPeriod;
      TextView tvOwnershipPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnershipPeriod == null) {
        break missingId;
      }

      id = R.id.tv_peripheralMatching;
      // The target type is inferred from this assignment. If the view under this id exists but is
      // not an ExpandableTextView, the assignment throws ClassCastException instead of taking the
      // null branch.
      ExpandableTextView tvPeripheralMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvPeripheralMatching == null) {
        break missingId;
      }

      id = R.id.tv_plotRatio;
      TextView tvPlotRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotRatio == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a ScrollView for this cast
      // to succeed.
      return new GlobalSearchFragmentEstateInfoBinding((ScrollView) rootView, tvBuildingArea,
          tvFloorArea, tvGreeningRate, tvOwnershipPeriod, tvPeripheralMatching, tvPlotRatio,
          tvProjectName);
    }
    // Resource name lookup makes the error identify the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

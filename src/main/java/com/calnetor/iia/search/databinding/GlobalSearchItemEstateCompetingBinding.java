/*
 * Binds a competing-estate row: a LinearLayout root holding a location icon and text views for
 * average price, city area and name. inflate creates the tree and passes it to bind, which finds
 * the four children by id in a fixed order. bind builds the binding only when all four are
 * present. A missing child ends the search at once and raises a NullPointerException carrying its
 * resource name.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

/**
 * Each public child field is final and non-null once the private constructor runs. bind is the
 * only caller of that constructor and calls it only after every lookup succeeds.
 */
public final class GlobalSearchItemEstateCompetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvCityArea;

  @NonNull
  public final TextView tvName;

  private GlobalSearchItemEstateCompetingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocation, @NonNull TextView tvAvgPrice, @NonNull TextView tvCityArea,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvAvgPrice = tvAvgPrice;
    this.tvCityArea = tvCityArea;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemEstateCompetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemEstateCompetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_item_estate_competing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemEstateCompetingBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block turns any failed lookup into a jump to the shared error path below. For
    // example, with iv_location present but tv_avgPrice absent, id is left as R.id.tv_avgPrice and
    // neither tv_cityArea nor tv_name is searched.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_avgPrice;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_cityArea;
      TextView tvCityArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCityArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GlobalSearchItemEstateCompetingBinding((LinearLayout) rootView, ivLocation,
          tvAvgPrice, tvCityArea, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

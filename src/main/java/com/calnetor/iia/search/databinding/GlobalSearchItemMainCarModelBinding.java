/*
 * Binds the global_search_item_main_car_model layout, whose LinearLayout root doubles as
 * llSeniorManagerHeader. Three TextViews and a line View are resolved by id in bind. inflate
 * builds the tree and passes it to bind. The constructor is reached only after every lookup
 * succeeds, so a binding always holds all six references.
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

/**
 * rootView and llSeniorManagerHeader refer to the same LinearLayout instance.
 */
public final class GlobalSearchItemMainCarModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeniorManagerHeader;

  @NonNull
  public final TextView tvValue01;

  @NonNull
  public final TextView tvValue02;

  @NonNull
  public final TextView tvValue03;

  @NonNull
  public final View vLine;

  private GlobalSearchItemMainCarModelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeniorManagerHeader, @NonNull TextView tvValue01,
      @NonNull TextView tvValue02, @NonNull TextView tvValue03, @NonNull View vLine) {
    this.rootView = rootView;
    this.llSeniorManagerHeader = llSeniorManagerHeader;
    this.tvValue01 = tvValue01;
    this.tvValue02 = tvValue02;
    this.tvValue03 = tvValue03;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMainCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMainCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to create LayoutParams. Attaching is handled by addView so that
    // bind sees the layout's root.
    View root = inflater.inflate(R.layout.global_search_item_main_car_model, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMainCarModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout llSeniorManagerHeader = (LinearLayout) rootView;

      // The values are checked 01, 02, 03 and then v_line. If tv_value_02 and v_line are both
      // absent, the message names tv_value_02.
      id = R.id.tv_value_01;
      TextView tvValue01 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue01 == null) {
        break missingId;
      }

      id = R.id.tv_value_02;
      TextView tvValue02 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue02 == null) {
        break missingId;
      }

      id = R.id.tv_value_03;
      TextView tvValue03 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue03 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new GlobalSearchItemMainCarModelBinding((LinearLayout) rootView,
          llSeniorManagerHeader, tvValue01, tvValue02, tvValue03, vLine);
    }
    // Turns the id that failed into its full name, such as package:id/tv_value_02, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

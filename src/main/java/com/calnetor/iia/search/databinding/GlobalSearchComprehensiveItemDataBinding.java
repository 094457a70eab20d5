/*
 * Binds global_search_comprehensive_item_data: a LinearLayout root holding two value TextViews and
 * a bottom line. Callers inflate it or pass an existing root to bind. bind searches for the three
 * children in order and throws naming the first missing one, so a returned binding always has all
 * three.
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

public final class GlobalSearchComprehensiveItemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue01;

  @NonNull
  public final TextView tvValue02;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchComprehensiveItemDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvValue01, @NonNull TextView tvValue02, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvValue01 = tvValue01;
    this.tvValue02 = tvValue02;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchComprehensiveItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchComprehensiveItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be read for that parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.global_search_comprehensive_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchComprehensiveItemDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_value_01 and v_bottom_line are both absent, the exception names tv_value_01, because
    // the lookups stop at the first break.
    missingId: {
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

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a root that is not a
      // LinearLayout throws a ClassCastException here.
      return new GlobalSearchComprehensiveItemDataBinding((LinearLayout) rootView, tvValue01,
          tvValue02, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the global_search_item_month_operate layout, exposing three value text views and a line
 * view as final fields. The inflate overloads inflate the layout and delegate to bind. bind finds
 * each child in order and throws a NullPointerException naming the first id that is absent. Unlike
 * several sibling bindings, no field aliases the root here, so the root is reachable only through
 * getRoot.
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

public final class GlobalSearchItemMonthOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue01;

  @NonNull
  public final TextView tvValue02;

  @NonNull
  public final TextView tvValue03;

  @NonNull
  public final View vLine;

  private GlobalSearchItemMonthOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvValue01, @NonNull TextView tvValue02, @NonNull TextView tvValue03,
      @NonNull View vLine) {
    this.rootView = rootView;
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
  public static GlobalSearchItemMonthOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMonthOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.global_search_item_month_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMonthOperateBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // The root is cast to LinearLayout only when the binding is built at the end, so a root of
    // another type gets through all four lookups and then fails with a ClassCastException.
    missingId: {
      id = R.id.tv_value_01;
      // findChildViewById is generic and its result is cast to TextView here, so a view carrying
      // this id but of a different class throws a ClassCastException rather than returning null.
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

      // Checked last, so if tv_value_02 and v_line are both absent the message names tv_value_02,
      // not v_line.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new GlobalSearchItemMonthOperateBinding((LinearLayout) rootView, tvValue01, tvValue02,
          tvValue03, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

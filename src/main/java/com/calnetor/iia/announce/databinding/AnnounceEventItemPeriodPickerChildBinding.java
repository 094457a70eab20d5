/*
 * Gives typed access to the announce_event_item_period_picker_child layout: two TextViews, tvName
 * and tvYear, and a plain View vLine, all under a RelativeLayout root. The inflate overloads
 * create the tree and call bind. bind resolves tv_name, tv_year and v_line in that order and
 * throws on the first one that is absent, so a returned binding always has all three set.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventItemPeriodPickerChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private AnnounceEventItemPeriodPickerChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvYear, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvYear = tvYear;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemPeriodPickerChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemPeriodPickerChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's RelativeLayout root for bind; parent must be
    // non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.announce_event_item_period_picker_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemPeriodPickerChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The three lookups stop at the first failure. For example, a layout with tv_name but no
    // tv_year breaks with id set to R.id.tv_year, and v_line is never searched.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, as getRoot is typed to it; any other root type
      // throws ClassCastException here.
      return new AnnounceEventItemPeriodPickerChildBinding((RelativeLayout) rootView, tvName, tvYear,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the global_search_item_media_product_header layout. Its LinearLayout root doubles as
 * llHeaderContainer, alongside two TextViews found by id. inflate creates the tree and routes it
 * through bind, which casts the root first and then checks tv_date_ and tv_ticket in that order,
 * throwing a NullPointerException for the first one missing.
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
 * rootView and llHeaderContainer refer to the same LinearLayout.
 */
public final class GlobalSearchItemMediaProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTicket;

  private GlobalSearchItemMediaProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderContainer, @NonNull TextView tvDate,
      @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.llHeaderContainer = llHeaderContainer;
    this.tvDate = tvDate;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMediaProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMediaProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams. The root is attached below when requested, so bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.global_search_item_media_product_header, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMediaProductHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before the missing-id checks.
      LinearLayout llHeaderContainer = (LinearLayout) rootView;

      // tv_date_ is checked before tv_ticket, so when both are missing the message names tv_date_.
      id = R.id.tv_date_;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      return new GlobalSearchItemMediaProductHeaderBinding((LinearLayout) rootView,
          llHeaderContainer, tvDate, tvTicket);
    }
    // id still holds the id that failed, which is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one commodity row: a LinearLayout root that also serves as the item field, with name, last
 * price, previous price and change rate text views and a separator line found by id. inflate
 * builds the row and routes it to bind. bind reuses the root for the item field, then looks up the
 * five children in order. It either returns a complete binding or throws with the name of the
 * first missing id.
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

public final class GlobalSearchItemCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBulkCommodityProductItem;

  @NonNull
  public final TextView tvChangeRate;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrevPrice;

  @NonNull
  public final View vLine;

  private GlobalSearchItemCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBulkCommodityProductItem, @NonNull TextView tvChangeRate,
      @NonNull TextView tvLastPrice, @NonNull TextView tvName, @NonNull TextView tvPrevPrice,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llBulkCommodityProductItem = llBulkCommodityProductItem;
    this.tvChangeRate = tvChangeRate;
    this.tvLastPrice = tvLastPrice;
    this.tvName = tvName;
    this.tvPrevPrice = tvPrevPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is created detached and gets no layout params from a container. Use
    // the three-argument form when the row will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_item_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemCommodityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the item layout is the root, so the item field and getRoot
      // both return this same view.
      LinearLayout llBulkCommodityProductItem = (LinearLayout) rootView;

      // Lookups run in declaration order. If both tv_change_rate and tv_name are absent, the
      // exception names tv_change_rate, the first one checked.
      id = R.id.tv_change_rate;
      TextView tvChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRate == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_prev_price;
      TextView tvPrevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevPrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new GlobalSearchItemCommodityBinding((LinearLayout) rootView,
          llBulkCommodityProductItem, tvChangeRate, tvLastPrice, tvName, tvPrevPrice, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

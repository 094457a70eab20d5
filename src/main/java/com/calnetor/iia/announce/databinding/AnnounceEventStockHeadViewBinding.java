/*
 * Binds the header layout announce_event_stock_head_view, a RelativeLayout holding five TextViews
 * for change price, change ratio, code, name and price. Both inflate overloads end in bind. bind
 * finds the five children under the root in that order and throws on the first one missing, so all
 * fields are non-null in a constructed instance.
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

public final class AnnounceEventStockHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvChangeRatio;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the views without checking them. Only bind calls it, after every lookup has returned a
   * view.
   */
  private AnnounceEventStockHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChangePrice, @NonNull TextView tvChangeRatio, @NonNull TextView tvCode,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvChangePrice = tvChangePrice;
    this.tvChangeRatio = tvChangeRatio;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventStockHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventStockHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root, and attaching is done by hand when
    // asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_stock_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical field order. For a layout lacking both tv_code and tv_price, the
   * message names tv_code, the third lookup, and tv_price is never checked.
   */
  @NonNull
  public static AnnounceEventStockHeadViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_change_price;
      TextView tvChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_change_ratio;
      TextView tvChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRatio == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new AnnounceEventStockHeadViewBinding((RelativeLayout) rootView, tvChangePrice,
          tvChangeRatio, tvCode, tvName, tvPrice);
    }
    // id holds the ID whose lookup returned null. Its resource name, such as package:id/tv_name,
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

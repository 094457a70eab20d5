/*
 * Binds item_market_anomaly_content, a LinearLayout root with a label TextView and a content
 * TextView, to final fields. inflate builds the tree and delegates to bind. bind casts the root
 * first and then looks up the two text views, throwing with the first missing view's resource
 * name.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.home.R;

public final class ItemMarketAnomalyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set in bind without any lookup, so it can never be the cause of a missing-view exception.
   */
  @NonNull
  public final LinearLayout llContentItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  private ItemMarketAnomalyContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentItem, @NonNull TextView tvContent,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.llContentItem = llContentItem;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketAnomalyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketAnomalyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. Attaching is done by the branch below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_market_anomaly_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketAnomalyContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is exposed as llContentItem.
      LinearLayout llContentItem = (LinearLayout) rootView;

      // Only two IDs are looked up, tv_content then tv_label. A missing tv_content is reported
      // even when tv_label is also absent.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout both here and above for llContentItem. A root of another
      // type fails with ClassCastException at that earlier cast, before any lookup runs.
      return new ItemMarketAnomalyContentBinding((LinearLayout) rootView, llContentItem, tvContent,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

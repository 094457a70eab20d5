/*
 * Wraps an inflated history-prediction item layout, holding its LinearLayout root and the
 * HistoryPredictionViewPager found inside it. Callers either use an inflate overload, which always
 * ends in bind, or pass an already inflated view straight to bind. bind throws if the pager is
 * absent, so a constructed binding never holds a null field.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.stock.preview.historyprediction.HistoryPredictionViewPager;

public final class AnnounceEventItemStockHistoryPredictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryPredictionViewPager vpContent;

  private AnnounceEventItemStockHistoryPredictionBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryPredictionViewPager vpContent) {
    this.rootView = rootView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the explicit addView below does the attaching. This way inflate returns the layout's own
    // root rather than the parent, and bind relies on getting that root.
    View root = inflater.inflate(R.layout.announce_event_item_stock_history_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vp_content;
      HistoryPredictionViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The given root must be a LinearLayout. Any other view type throws ClassCastException here,
      // after the pager lookup has already succeeded.
      return new AnnounceEventItemStockHistoryPredictionBinding((LinearLayout) rootView, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

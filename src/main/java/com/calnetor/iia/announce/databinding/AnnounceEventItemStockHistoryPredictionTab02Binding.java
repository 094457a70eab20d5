/*
 * Binds the second history-prediction tab layout, exposing its LinearLayout root and a
 * Tab2ChartWrapper. Both inflate overloads end in bind, which builds an instance only if a view is
 * found under R.id.chart_wrapper.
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
import com.calnetor.iia.announce.event.stock.preview.historyprediction.chart.Tab2ChartWrapper;

public final class AnnounceEventItemStockHistoryPredictionTab02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Tab2ChartWrapper chartWrapper;

  private AnnounceEventItemStockHistoryPredictionTab02Binding(@NonNull LinearLayout rootView,
      @NonNull Tab2ChartWrapper chartWrapper) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionTab02Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionTab02Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.announce_event_item_stock_history_prediction_tab_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionTab02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first tab binding expects a PieChartWrapper under this same id. The two layouts are
      // bound separately, so each class checks the id only against its own layout and its own
      // expected type.
      id = R.id.chart_wrapper;
      Tab2ChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException instead of
      // the missing-view exception.
      return new AnnounceEventItemStockHistoryPredictionTab02Binding((LinearLayout) rootView,
          chartWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

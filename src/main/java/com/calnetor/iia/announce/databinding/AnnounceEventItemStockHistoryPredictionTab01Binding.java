/*
 * Holds typed references to the views of the first history-prediction tab layout under a
 * ConstraintLayout root: a pie chart wrapper, bottom and header layouts, three NoticeItemView rows
 * and two text views. The inflate overloads create the view tree and hand it to bind. bind looks
 * each view up by id in a fixed order and builds the binding only when all eight are found. The
 * fields are final and bind throws rather than passing nulls, so code that reads these fields
 * after construction need not null-check them.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.chart.pie.PieChartWrapper;
import com.calnetor.iia.announce.event.common.view.NoticeItemView;

public final class AnnounceEventItemStockHistoryPredictionTab01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChartWrapper chartWrapper;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final NoticeItemView itemNegative;

  @NonNull
  public final NoticeItemView itemNeuter;

  @NonNull
  public final NoticeItemView itemPositive;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private AnnounceEventItemStockHistoryPredictionTab01Binding(@NonNull ConstraintLayout rootView,
      @NonNull PieChartWrapper chartWrapper, @NonNull ConstraintLayout clBottomLayout,
      @NonNull NoticeItemView itemNegative, @NonNull NoticeItemView itemNeuter,
      @NonNull NoticeItemView itemPositive, @NonNull ConstraintLayout llHeader,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.clBottomLayout = clBottomLayout;
    this.itemNegative = itemNegative;
    this.itemNeuter = itemNeuter;
    this.itemPositive = itemPositive;
    this.llHeader = llHeader;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionTab01Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there are no container-derived layout parameters, and attachToParent is
    // false, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionTab01Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout's own ConstraintLayout root rather than the
    // parent, which the cast in bind relies on. When attaching is requested, the addView step does
    // it instead.
    View root = inflater.inflate(R.layout.announce_event_item_stock_history_prediction_tab_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemStockHistoryPredictionTab01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if chart_wrapper through ll_header are found but tv_count is absent, id holds
    // R.id.tv_count at the break. tv_name is never looked up, and the exception message names
    // tv_count.
    missingId: {
      id = R.id.chart_wrapper;
      PieChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.cl_bottom_layout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.item_negative;
      NoticeItemView itemNegative = ViewBindings.findChildViewById(rootView, id);
      if (itemNegative == null) {
        break missingId;
      }

      id = R.id.item_neuter;
      NoticeItemView itemNeuter = ViewBindings.findChildViewById(rootView, id);
      if (itemNeuter == null) {
        break missingId;
      }

      id = R.id.item_positive;
      NoticeItemView itemPositive = ViewBindings.findChildViewById(rootView, id);
      if (itemPositive == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must also be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new AnnounceEventItemStockHistoryPredictionTab01Binding((ConstraintLayout) rootView,
          chartWrapper, clBottomLayout, itemNegative, itemNeuter, itemPositive, llHeader, tvCount,
          tvName);
    }
    // The label and this local share the name missingId but live in separate namespaces.
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

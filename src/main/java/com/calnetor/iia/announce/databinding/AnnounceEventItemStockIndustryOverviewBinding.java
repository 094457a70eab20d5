/*
 * Binds the industry overview item layout. Its LinearLayout root holds a pie chart wrapper, three
 * NoticeItemView rows, a header LinearLayout, four ExpandableTextView fields and one plain
 * TextView. inflate creates the tree and delegates to bind. bind resolves the ten views in the
 * declared order, stops at the first id that has no view, and throws a NullPointerException naming
 * it. A successful bind therefore yields a binding whose ten public view fields are all non-null
 * and final.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.chart.pie.PieChartWrapper;
import com.calnetor.iia.announce.event.common.view.NoticeItemView;
import com.calnetor.iia.module_common.view.ExpandableTextView;

public final class AnnounceEventItemStockIndustryOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChartWrapper chartWrapper;

  @NonNull
  public final NoticeItemView itemNegative;

  @NonNull
  public final NoticeItemView itemNeuter;

  @NonNull
  public final NoticeItemView itemPositive;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ExpandableTextView tvName;

  @NonNull
  public final ExpandableTextView tvPredictCount;

  @NonNull
  public final ExpandableTextView tvStockCount;

  /**
   * Unlike tvName, tvPredictCount, tvStockCount and tvStockRank, this field is a plain TextView,
   * so ExpandableTextView methods are not available on it without a cast.
   */
  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final ExpandableTextView tvStockRank;

  private AnnounceEventItemStockIndustryOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull PieChartWrapper chartWrapper, @NonNull NoticeItemView itemNegative,
      @NonNull NoticeItemView itemNeuter, @NonNull NoticeItemView itemPositive,
      @NonNull LinearLayout llHeader, @NonNull ExpandableTextView tvName,
      @NonNull ExpandableTextView tvPredictCount, @NonNull ExpandableTextView tvStockCount,
      @NonNull TextView tvStockName, @NonNull ExpandableTextView tvStockRank) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.itemNegative = itemNegative;
    this.itemNeuter = itemNeuter;
    this.itemPositive = itemPositive;
    this.llHeader = llHeader;
    this.tvName = tvName;
    this.tvPredictCount = tvPredictCount;
    this.tvStockCount = tvStockCount;
    this.tvStockName = tvStockName;
    this.tvStockRank = tvStockRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemStockIndustryOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root carries no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemStockIndustryOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done separately, so bind still receives the
    // layout's root view.
    View root = inflater.inflate(R.layout.announce_event_item_stock_industry_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemStockIndustryOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout lacking tv_predict_count passes the first six checks and breaks with id
    // set to R.id.tv_predict_count. The remaining three ids are never searched.
    missingId: {
      id = R.id.chart_wrapper;
      PieChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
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
      // The header here must be a LinearLayout, while the first tab binding expects a
      // ConstraintLayout under ll_header. Each binding checks only the type it declares for its
      // own layout.
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ExpandableTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_predict_count;
      ExpandableTextView tvPredictCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      ExpandableTextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_rank;
      ExpandableTextView tvStockRank = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRank == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point. Casting rootView requires it to be a
      // LinearLayout; otherwise ClassCastException is thrown instead of the missing-view
      // exception.
      return new AnnounceEventItemStockIndustryOverviewBinding((LinearLayout) rootView, chartWrapper,
          itemNegative, itemNeuter, itemPositive, llHeader, tvName, tvPredictCount, tvStockCount,
          tvStockName, tvStockRank);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
